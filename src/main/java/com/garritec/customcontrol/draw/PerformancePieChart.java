/*
 * Custom view that draws a pie from a list of PieChartHelper slices handed in through setDate.
 * onDraw first sums the percents, then gives each slice its share of 360 degrees. Each slice
 * starts where the one before it ended.
 */
package com.garritec.customcontrol.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Filled pie of the correct, incorrect and omitted shares, drawn clockwise from the top. The
 * slices share the full circle in proportion to their percents, so rounded percents that do not
 * add up to 100 still close the circle. With no slices nothing is drawn.
 */
public class PerformancePieChart extends View {

    private ArrayList<PieChartHelper> slices = new ArrayList<>();
    private Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PerformancePieChart(Context context) {
        super(context);
    }

    public PerformancePieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PerformancePieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Keeps the caller's list itself rather than a copy, and requests a redraw so the new slices
     * appear.
     */
    public void setDate(ArrayList<PieChartHelper> slices) {
        this.slices = slices;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = 0;
        for (PieChartHelper slice : slices) {
            total += slice.percent;
        }
        if (total == 0) {
            return;
        }
        // The largest square centred in the view.
        float diameter = Math.min(getWidth(), getHeight());
        // For a 300 by 200 view the diameter is 200, and the box runs from 50 to 250 across and
        // from 0 to 200 down.
        RectF box = new RectF((getWidth() - diameter) / 2f, (getHeight() - diameter) / 2f,
                (getWidth() + diameter) / 2f, (getHeight() + diameter) / 2f);
        // Android measures arc angles clockwise from three o'clock, so 270 degrees is twelve
        // o'clock.
        float startAngle = 270;
        slicePaint.setStyle(Paint.Style.FILL);
        for (PieChartHelper slice : slices) {
            // Three slices of 33 sum to 99, so each sweeps 33/99 of 360, exactly 120 degrees.
            float sweepAngle = slice.percent / total * 360;
            slicePaint.setColor(slice.color);
            canvas.drawArc(box, startAngle, sweepAngle, true, slicePaint);
            startAngle += sweepAngle;
        }
    }
}
