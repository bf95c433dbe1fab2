/*
 * Draws a standard normal bell curve across the view's width with a thick baseline under it. It
 * marks the average rank with a vertical line and a label, and the user's rank with a double
 * circle and a label. init samples the density at whole steps from -3 to 3, smooths the samples
 * into cubic Bezier segments, and stores the knots and control points that onDraw later maps to
 * pixels. Ranks 0 to 100 map linearly onto that span, so rank 50 sits at the peak. The draw steps
 * share one line paint and one text paint, and each step resets color, size and stroke width
 * before drawing.
 */
package com.garritec.customcontrol.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.garritec.R;

public class OverallPerformancePercentileGraph extends View {

    /**
     * Width of the curve in standard deviations, so the curve spans -3 to 3 and its sample knots
     * sit at x 0 to 6.
     */
    private final static int X_RANGE_DEFAULT = 6;
    private final static int X_RANGE = X_RANGE_DEFAULT;
    /**
     * Pixels by which every curve point is lifted above the bottom edge, applied in translateY.
     */
    private final static float Y_BOTTOM_MARGIN = 20f;
    /**
     * Pixel headroom that getMagnitude_Y keeps above the curve's peak.
     */
    private final static float Y_TOP_MARGIN = 170f;

    private PercentileData data;

    private Paint textPaint = new Paint();
    private Paint linePaint = new Paint();
    private Paint circlePaint = new Paint();

    private DisplayMetrics dm;

    /**
     * Knots of the curve, plus the first and second Bezier control point of each segment between
     * neighbouring knots, so each control array is one shorter than the knots.
     */
    private PointF[] originalPoints;
    private PointF[] controlPoints1;
    private PointF[] controlPoints2;

    /**
     * Each constructor starts with both ranks at 0, so a fresh view marks both at the left edge
     * until init is called with real data.
     */
    public OverallPerformancePercentileGraph(Context context) {
        super(context);
        init(new PercentileData(0, 0, "th", "th"));
    }

    public OverallPerformancePercentileGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(new PercentileData(0, 0, "th", "th"));
    }

    public OverallPerformancePercentileGraph(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(new PercentileData(0, 0, "th", "th"));
    }

    /**
     * init can be called again with new data, and it rebuilds the paints and curve points each
     * time; the display metrics read here are what getPixelSize scales by.
     */
    public void init(PercentileData data) {
        dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        this.data = data;

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(30f);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(getResources().getColor(R.color.perform_user_rank_circle));
        // X_RANGE 6 yields seven knots, so there are six segments and six control points of each
        // kind.
        originalPoints = OverallPerformancePercentileUtil.generateSNDCoordinates(X_RANGE);
        controlPoints1 = new PointF[originalPoints.length - 1];
        controlPoints2 = new PointF[originalPoints.length - 1];

        OverallPerformancePercentileUtil.smoothCurvesToBezierSpline(originalPoints, controlPoints1, controlPoints2);
        // postInvalidate schedules the redraw, and the framework permits this call off the UI
        // thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawUnderline(canvas);
        drawSNDCurve(canvas);
        drawUserData(canvas);
    }

    private void drawUnderline(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, getHeight());
        path.lineTo(getWidth(), getHeight());
        linePaint.setColor(getResources().getColor(R.color.perform_percentile_underline));
        linePaint.setStrokeWidth(7);
        canvas.drawPath(path, linePaint);
    }

    private void drawSNDCurve(Canvas canvas) {
        linePaint.setColor(getResources().getColor(R.color.radio_button_gray));
        linePaint.setStrokeWidth(1);

        Path path = new Path();
        float y;
        path.moveTo(translateX(originalPoints[0].x), translateY(originalPoints[0].y));

        // Each cubicTo continues from the previous segment's end, so segment i uses
        // controlPoints1[i] and controlPoints2[i] and ends at knot i + 1.
        for (int i = 0; i < originalPoints.length - 1; i++) {
            y = translateY(controlPoints1[i].y);
            path.cubicTo(
                    translateX(controlPoints1[i].x), y,
                    translateX(controlPoints2[i].x), translateY(controlPoints2[i].y),
                    translateX(originalPoints[i + 1].x), translateY(originalPoints[i + 1].y)
            );
        }
        canvas.drawPath(path, linePaint);
    }

    private void drawUserData(Canvas canvas) {
        float font_18 = getPixelSize(20);
        float font_10 = getPixelSize(15);
        float font_20 = getPixelSize(18);
        float font_12 = getPixelSize(10);
        float line_30 = getPixelSize(15);

        // Because line_30 equals getPixelSize(15), this reduces to font_18, which puts the average
        // rank number the same height above the curve as the user's rank number.
        float avgRankTextMarginY = font_18 + line_30 - getPixelSize(15);
        float avgRankTrailLetterMarginY = avgRankTextMarginY + getPixelSize(15);
        float userRankTrailLetterMarginY = font_18 + getPixelSize(15);

        // The rank is mapped to curve x and then shifted by half the range to get the density
        // argument: rank 50 gives x 3 and density at 0, the peak, while rank 0 gives x 0 and
        // density at -3.
        float avgRankX = translateX(getXByRank(data.avgRank));
        float avgRankY = translateY((float) OverallPerformancePercentileUtil.getSND_Y_Value(getXByRank(data.avgRank) - getHalfSNDRange()));

        linePaint.setStrokeWidth(1);
        linePaint.setColor(getResources().getColor(R.color.perform_avg_rank));
        // The vertical marker runs from line_30 above the curve point down to the bottom edge.
        canvas.drawLine(avgRankX, avgRankY - line_30, avgRankX, getHeight(), linePaint);

        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setColor(getResources().getColor(R.color.perform_avg_rank));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(font_20);
        canvas.drawText(String.valueOf(data.avgRank), avgRankX, avgRankY - avgRankTextMarginY, textPaint);
        textPaint.setTextSize(font_12);
        // The suffix sits to the right of the number and a further 15 scaled units higher.
        canvas.drawText(data.rankTrailingLetters, avgRankX + font_10, avgRankY - avgRankTrailLetterMarginY, textPaint);

        float userRankX = translateX(getXByRank(data.userRank));
        float userRankY = translateY((float) OverallPerformancePercentileUtil.getSND_Y_Value(getXByRank(data.userRank) - getHalfSNDRange()));

        circlePaint.setStrokeWidth(getPixelSize(3));
        circlePaint.setColor(getResources().getColor(R.color.perform_user_rank));
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // A filled dot of radius 5 and an outlined ring of radius 10, both centred on the curve
        // point at the user's rank.
        canvas.drawCircle(userRankX, userRankY, getPixelSize(5), circlePaint);
        circlePaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(userRankX, userRankY, getPixelSize(10), circlePaint);


        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setColor(getResources().getColor(R.color.perform_user_rank));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(font_20);
        canvas.drawText(String.valueOf(data.userRank), userRankX, userRankY - font_18, textPaint);
        textPaint.setTextSize(font_12);
        canvas.drawText(data.rankTrailingLettersOverAllLetters, userRankX + font_10, userRankY - userRankTrailLetterMarginY, textPaint);
    }

    /**
     * Scales by scaledDensity, so sizes follow the user's font scale as well as the screen
     * density.
     */
    private float getPixelSize(int dp) {
        return dp * dm.scaledDensity;
    }

    /**
     * Maps curve x from 0 to 6 onto the view width; for example, a width of 600 gives 100 px per
     * unit.
     */
    private float translateX(float x) {
        return x * getMagnitude_X();
    }

    /**
     * Scales the density to pixels, flips it so larger values go up, then lifts the result by
     * Y_BOTTOM_MARGIN.
     */
    private float translateY(float y) {
        return translateYUpSideDown(y * getMagnitude_Y()) - Y_BOTTOM_MARGIN;
    }

    private float getMagnitude_X() {
        return getWidth() / (float) X_RANGE;
    }

    /**
     * The peak ends up height*height/(height+170) px above the baseline. For height 400, max is
     * about 0.399, margin about 0.170 and the scale about 703.7, so the peak rises about 281 px
     * and about 119 px stay free above it before the 20 px lift.
     */
    private float getMagnitude_Y() {
        float max = (float) OverallPerformancePercentileUtil.getSND_Y_Value(0);
        float ratio = getHeight() / max;
        float margin = Y_TOP_MARGIN / ratio;
        return getHeight() / (max + margin);
    }


    private float translateYUpSideDown(float y) {
        return getHeight() - y;
    }

    private int getHalfSNDRange() {
        return (X_RANGE / 2);
    }

    /**
     * Linear mapping: rank 100 gives 6 and rank 25 gives 1.5, so ranks outside 0 to 100 fall off
     * the drawn span.
     */
    private float getXByRank(int rank) {
        return rank * (float) X_RANGE / 100f;
    }

    /**
     * Holds the two ranks and their suffixes: the view reads the fields directly, drawing
     * rankTrailingLetters beside the average and rankTrailingLettersOverAllLetters beside the
     * user's rank.
     */
    public static class PercentileData {
        int userRank;
        int avgRank;
        String rankTrailingLetters;
        String rankTrailingLettersOverAllLetters;

        public PercentileData(int userRank, int avgRank, String rankTrailingLetters, String rankTrailingLettersOverAllLetters) {
            this.userRank = userRank;
            this.avgRank = avgRank;
            this.rankTrailingLetters = rankTrailingLetters;
            this.rankTrailingLettersOverAllLetters = rankTrailingLettersOverAllLetters;
        }
    }
}
