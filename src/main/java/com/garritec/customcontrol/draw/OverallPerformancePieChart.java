/*
 * Draws a ring chart of percentage entries with the focused entry's percent and label in the
 * centre, and lets a tap move focus to another slice. init builds one stroke paint per entry,
 * coloured by whether that entry is focused. Each onDraw recomputes the bounding box and every
 * entry's cumulative end angle, then draws the arcs and the centre text. A press compares its
 * clockwise angle from the top with those stored angles, flips the isFocused flags on the entries
 * themselves and calls init again to rebuild paints and redraw.
 */
package com.garritec.customcontrol.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garritec.R;

public class OverallPerformancePieChart extends View {

    /**
     * Placeholder array shared by every instance until init runs: one focused 100% entry and an
     * unconfigured paint, whose angle field setUp also writes.
     */
    private final static ChartData[] TSUDO_DATAS = {new ChartData(100, "tsudo", 0, 0, true)};
    private final static Paint[] TSUDO_PAINTS = {new Paint()};

    private ChartData[] datas = TSUDO_DATAS;
    private Paint[] paints = TSUDO_PAINTS;
    private Paint valuePaint = new Paint();
    private Paint typePaint = new Paint();
    private float totalPercent;
    private RectF circleBox;

    /**
     * Index of the entry shown in the centre; init sets it to the last entry flagged focused and
     * leaves it unchanged if none is.
     */
    private int currentFocused;

    public OverallPerformancePieChart(Context context) {
        super(context);
    }

    public OverallPerformancePieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverallPerformancePieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OverallPerformancePieChart(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Keeps the caller's array as given, so the view later writes each entry's angle and focus
     * flag back into those objects.
     */
    public void init(ChartData[] datas) {
        this.datas = datas;
        paints = new Paint[datas.length];
        for (int i = 0; i < datas.length; i++) {
            ChartData data = datas[i];
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);

            if (data.isFocused) {
                currentFocused = i;
                paint.setColor(data.colorFocused);
            } else {
                paint.setColor(data.colorAccent);
            }
            paints[i] = paint;
        }
        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        valuePaint.setColor(getResources().getColor(R.color.perform_pie_valuePaint));
        valuePaint.setTextAlign(Paint.Align.CENTER);

        typePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        typePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        typePaint.setColor(getResources().getColor(R.color.perform_pie_typePaint));
        typePaint.setTextAlign(Paint.Align.CENTER);
        postInvalidate();
    }

    private void setUp() {
        int width = getWidth();
        int height = getHeight();

        // The box side is the larger view dimension minus 20 px padding per edge; for example, 400
        // by 300 gives a box from (20, -30) to (380, 330).
        float radius = Math.max(getWidth(), getHeight());
        float boundX = width / 2f;
        float boundY = height / 2f;
        float padding = 20f;
        circleBox = new RectF(
                boundX - radius / 2 + padding,
                boundY - radius / 2 + padding,
                boundX + radius / 2 - padding,
                boundY + radius / 2 - padding
        );

        float startTouchAngel = 0;
        totalPercent = 0;
        // Stores each entry's cumulative end angle, truncated to whole degrees, for touch lookup;
        // for example, 25 and 75 give 90 and 360.
        for (ChartData data : datas) {
            float angel = (data.percent / 100 * 360);
            totalPercent = totalPercent + data.percent;
            startTouchAngel = angel + startTouchAngel;
            data.angel = (int) startTouchAngel;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        setUp();
        drawArc(canvas);
        drawText(canvas);
    }

    private void drawArc(Canvas canvas) {

        float startAngel = 0;

        // A zero total draws a single grey full ring, so no sweep is divided by zero.
        if (totalPercent == 0) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(getResources().getColor(R.color.perform_unused_accent));
            paint.setStrokeWidth(getWidth() / 20f);
            canvas.drawArc(circleBox, startAngel, 360, false, paint);
        } else {
            for (int i = 0; i < datas.length; i++) {
                ChartData data = datas[i];
                // The sweep is the entry's share of the total, so the entries need not add up to
                // 100; the * 100 / 100 cancels out.
                float sweepAngle = data.percent / totalPercent * 100 / 100 * 360;
                Paint paint = paints[i];
                paint.setStrokeWidth(getWidth() / 20f);
                // Android measures angles clockwise from 3 o'clock, so 270 starts at the top;
                // starting 1 degree late and sweeping 1 degree less leaves a gap before each
                // slice.
                canvas.drawArc(circleBox, 270 + startAngel + 1, sweepAngle - 1, false, paint);
                startAngel = startAngel + sweepAngle;
            }
        }
    }

    private void drawText(Canvas canvas){
        float typeSize = getWidth() / 10f;
        if (totalPercent == 0) {
            typePaint.setTextSize(typeSize);
            canvas.drawText("No Data", getWidth() / 2f, getHeight() / 2f + typeSize / 2, typePaint);
        }else {
            ChartData data = datas[currentFocused];
            // The percent is truncated, so 66.7 shows as 66%, and text must be non-empty or
            // charAt(0) throws.
            String percent = (int) (data.percent) + "%";
            String type = Character.toUpperCase(data.text.charAt(0)) + data.text.substring(1);

            float percentSize = getWidth() / 5f;
            valuePaint.setTextSize(percentSize);
            typePaint.setTextSize(typeSize);

            canvas.drawText(percent, getWidth() / 2f, getHeight() / 2f - percentSize / 6, valuePaint);
            canvas.drawText(type, getWidth() / 2f, getHeight() / 2f + percentSize / 1.5f, typePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the initial press is handled: it picks the first entry whose end angle lies beyond
        // the pressed angle, and if none does, focus stays where it was.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            int current = currentFocused;
            for (int i = 0; i < datas.length; i++) {
                ChartData data = datas[i];
                if (getAngle(x, y) < data.angel) {
                    current = i;
                    break;
                }
            }
            // Clearing the old flag before setting the new one keeps the flag set when the already
            // focused slice is pressed again.
            datas[currentFocused].isFocused = false;
            datas[current].isFocused = true;
            init(datas);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Converts a point to degrees clockwise from the top around the box centre: atan2 in screen
     * coordinates turns clockwise from 3 o'clock, adding 90 moves zero to the top, and negatives
     * wrap, giving 0 up to under 360; a point straight left of centre gives 270.
     */
    private float getAngle(float x, float y) {
        float centerX = circleBox.centerX();
        float centerY = circleBox.centerY();
        float angle = (float) (Math.toDegrees(Math.atan2(y - centerY, x - centerX)));
        angle = angle + 90;
        if (angle < 0)
            angle = angle + 360;
        else if (angle > 360)
            angle = angle - 360;
        return angle;
    }

    /**
     * percent is on a 0 to 100 scale, angel is written by setUp, and isFocused is changed by
     * presses.
     */
    public static class ChartData{
        private float percent;
        private int colorFocused;
        private String text;
        private int colorAccent;
        private boolean isFocused;
        private int angel;

        public ChartData(float percent, String text, int colorFocused, int colorAccent, boolean isFocused) {
            this.percent = percent;
            this.colorFocused = colorFocused;
            this.colorAccent = colorAccent;
            this.text = text;
            this.isFocused = isFocused;
        }

    }
}
