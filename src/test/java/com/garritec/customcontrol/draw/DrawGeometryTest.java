/*
 * Renders each chart drawable and view onto a bitmap-backed Canvas under Robolectric and reads
 * back the recorded draw calls through ShadowCanvas. The assertions check the geometry that
 * follows from the inputs: rectangle edges for bars, start and sweep angles and ovals for arcs and
 * pies, and circle and line positions for the percentile graph. The index given to getDrawnRect,
 * getDrawnArc and the like counts calls of that kind in drawing order.
 */
package com.garritec.customcontrol.draw;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.garritec.R;
import com.garritec.util.QbankEnums.ReportsScoreBarDisplaySelectionEnums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowCanvas.ArcPaintHistoryEvent;
import org.robolectric.shadows.ShadowCanvas.RectPaintHistoryEvent;

@RunWith(RobolectricTestRunner.class)
public class DrawGeometryTest {

  private final Context context = RuntimeEnvironment.getApplication();

  /**
   * A Drawable gets its size from setBounds, while a View needs layout; otherwise both would draw
   * at zero size.
   */
  private static ShadowCanvas draw(Drawable drawable, int width, int height) {
    Canvas canvas = new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
    drawable.setBounds(0, 0, width, height);
    drawable.draw(canvas);
    return Shadow.extract(canvas);
  }

  private static ShadowCanvas draw(View view, int width, int height) {
    Canvas canvas = new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
    view.layout(0, 0, width, height);
    view.draw(canvas);
    return Shadow.extract(canvas);
  }

  /**
   * Only horizontal edges are checked, and the 0.01 tolerance absorbs float rounding.
   */
  private static void assertRect(float left, float right, RectPaintHistoryEvent rect) {
    assertEquals(left, rect.left, 0.01f);
    assertEquals(right, rect.right, 0.01f);
  }

  private static void assertArc(float startAngle, float sweepAngle, ArcPaintHistoryEvent arc) {
    assertEquals(startAngle, arc.startAngle, 0.01f);
    assertEquals(sweepAngle, arc.sweepAngle, 0.01f);
  }

  @Test
  public void barsSplitTheirWidthByTheCounts() {
    ShadowCanvas stacked = draw(new PerformanceBarDrawable(context, 0, 2, 1, 1), 200, 10);
    // The counts 2, 1 and 1 make 4, so at width 200 the three rectangles take 100, 50 and 50, laid
    // end to end.
    assertEquals(3, stacked.getRectPaintHistoryCount());
    assertRect(0, 100, stacked.getDrawnRect(0));
    assertRect(100, 150, stacked.getDrawnRect(1));
    assertRect(150, 200, stacked.getDrawnRect(2));

    Map<ReportsScoreBarDisplaySelectionEnums, Boolean> shown = new HashMap<>();
    shown.put(ReportsScoreBarDisplaySelectionEnums.Correct, false);
    shown.put(ReportsScoreBarDisplaySelectionEnums.Incorrect, true);
    shown.put(ReportsScoreBarDisplaySelectionEnums.Omitted, true);
    ShadowCanvas withoutCorrect = draw(new PerformanceBarDrawable(context, 2, 1, 1, shown), 200, 10);
    // Hiding Correct drops its rectangle but keeps it in the total: each remaining count of 1 is a
    // quarter of 200, so 50 wide, and the shown ones start at the left edge.
    assertRect(0, 50, withoutCorrect.getDrawnRect(0));
    assertRect(50, 100, withoutCorrect.getDrawnRect(1));

    // 45 of 100 across 300 is 135.
    assertRect(0, 135, draw(new PerformanceBarDrawable(context, true, 45, 100), 300, 10).getDrawnRect(0));

    PerformanceBarForSim simBar = new PerformanceBarForSim(context);
    simBar.showValue(false, 45, 100, "High", false, false);
    ShadowCanvas simCanvas = draw(simBar, 300, 20);
    // The first round rect is the full-width track and the second is the 45 percent fill, 135 of
    // 300, painted in the colour matched to "High".
    assertEquals(300, simCanvas.getDrawnRoundRect(0).right, 0.01f);
    assertEquals(135, simCanvas.getDrawnRoundRect(1).right, 0.01f);
    assertEquals(context.getResources().getColor(R.color.nclex_sim_high), simCanvas.getDrawnRoundRect(1).paint.getColor());
  }

  @Test
  public void gaugesTurnTheValueIntoAnArc() {
    PerformanceCircle circle = new PerformanceCircle(context);
    circle.showValue(30, 120, false);
    ShadowCanvas circleCanvas = draw(circle, 200, 200);
    assertEquals(75, circleCanvas.getDrawnCircle(0).radius, 0.01f);
    ArcPaintHistoryEvent valueArc = circleCanvas.getDrawnArc(0);
    // 30 of 120 is a quarter turn, so the sweep is 90, starting at 270, which on Android's
    // clockwise-from-east scale is the top. The oval is inset 10 from each side of the 200 square.
    assertArc(270, 90, valueArc);
    assertEquals(10, valueArc.oval.left, 0.01f);
    assertEquals(190, valueArc.oval.right, 0.01f);

    PerformanceArc arc = new PerformanceArc(context);
    arc.showValue(false, 600, 250, 100, 800, 200, false);
    ShadowCanvas arcCanvas = draw(arc, 600, 400);
    // The track runs from 185 to 355 degrees, and the value arc covers 118.8 of those 170.
    assertArc(185, 170, arcCanvas.getDrawnArc(0));
    assertArc(185, 118.8f, arcCanvas.getDrawnArc(1));
    // The oval's bottom at 600 lies below the 400-high view, so only its upper half shows, which
    // is where angles 185 to 355 fall.
    assertEquals(600, arcCanvas.getDrawnArc(1).oval.bottom, 0.01f);
  }

  @Test
  public void piesShareTheCircleByPercentAndFocusTheTouchedSlice() {
    OverallPerformancePieChart overall = new OverallPerformancePieChart(context);
    overall.init(new OverallPerformancePieChart.ChartData[] {
        new OverallPerformancePieChart.ChartData(25, "correct", 1, 2, true),
        new OverallPerformancePieChart.ChartData(75, "incorrect", 3, 4, false)});
    ShadowCanvas overallCanvas = draw(overall, 400, 400);
    // 25 and 75 percent of 360 are 90 and 270, each drawn 1 degree short and starting 1 degree
    // late, so a gap separates the slices: 271 + 89, then 361 + 269.
    assertArc(271, 89, overallCanvas.getDrawnArc(0));
    assertArc(361, 269, overallCanvas.getDrawnArc(1));
    // Untouched, the second slice is painted with its fourth argument, 4; once the touch focuses
    // it, the colour becomes its third argument, 3.
    assertEquals(4, overallCanvas.getDrawnArc(1).paint.getColor());
    // a touch left of the centre is at 270 degrees from the top, inside the second slice
    overall.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 200, 0));
    assertEquals(3, draw(overall, 400, 400).getDrawnArc(1).paint.getColor());

    PerformancePieChart pie = new PerformancePieChart(context);
    pie.setDate(new ArrayList<>(Arrays.asList(new PieChartHelper(50, 1), new PieChartHelper(30, 2))));
    ShadowCanvas pieCanvas = draw(pie, 300, 200);
    // The values 50 and 30 total 80, so they sweep 225 and 135 degrees, the second starting where
    // the first ends, 270 + 225 = 495.
    assertArc(270, 225, pieCanvas.getDrawnArc(0));
    assertArc(495, 135, pieCanvas.getDrawnArc(1));
    // The circle is a centred square as tall as the view, 200, so it starts (300 - 200) / 2 = 50
    // from the left.
    assertEquals(50, pieCanvas.getDrawnArc(0).oval.left, 0.01f);
  }

  @Test
  public void percentileGraphPlacesTheUserOnTheCurveByRank() {
    OverallPerformancePercentileGraph graph = new OverallPerformancePercentileGraph(context);
    graph.init(new OverallPerformancePercentileGraph.PercentileData(75, 50, "th", "th"));
    ShadowCanvas canvas = draw(graph, 600, 340);
    // Rank 75 lands at 75 percent of the 600 width, 450, and the line drawn from the second value,
    // 50, starts at 50 percent, 300.
    assertEquals(450, canvas.getDrawnCircle(0).centerX, 0.01f);
    assertEquals(300, canvas.getDrawnLine(0).startX, 0.01f);
  }

  @Test
  public void scoreBandsAndTargetBarsFollowTheirScale() {
    ShadowCanvas band = draw(new PerformanceGraphDrawable(context, 600, 500, 350), 600, 20);
    // With 600, 500 and 350 across a 600-wide band, the second rectangle spans 270 to 330 and the
    // third 150 to 300.
    assertRect(270, 330, band.getDrawnRect(1));
    assertRect(150, 300, band.getDrawnRect(2));
    // When both values are 150, the third rectangle shrinks to a 4-wide sliver at the left edge
    // instead of vanishing.
    assertRect(0, 4, draw(new PerformanceGraphDrawable(context, 600, 150, 150), 600, 20).getDrawnRect(2));

    SmartPathPerformanceBarDrawable bar = new SmartPathPerformanceBarDrawable(context);
    bar.init(40, 60, 100);
    ShadowCanvas barCanvas = draw(bar, 200, 10);
    // 40 of 100 across 200 is 80, so the fill ends there, and 60 of 100 gives 120, where a 4-wide
    // marker ends.
    assertRect(0, 80, barCanvas.getDrawnRect(1));
    assertRect(116, 120, barCanvas.getDrawnRect(2));
  }
}
