/*
 * Paints a horizontal bar split into coloured segments for correct, incorrect and omitted counts,
 * each as wide as its share of the total. In usage mode (the third constructor) it draws a single
 * segment, sized as a percentage over a maximum range. A map of flags chooses which result
 * categories appear. A hidden category takes no width, so the segments after it shift left.
 */
package com.garritec.customcontrol.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.garritec.R;
import com.garritec.util.QbankEnums;

import java.util.HashMap;
import java.util.Map;

public class PerformanceBarDrawable extends Drawable {

    private Context context;
    /**
     * In usage mode correctCount holds the percentage and totalCount holds the maximum range.
     */
    private int totalCount, correctCount, incorrectCount, omittedCount;
    private Paint backgroundPaint = new Paint();
    /**
     * A fresh map with all three categories shown; the second constructor replaces it with the
     * caller's map.
     */
    private Map<QbankEnums.ReportsScoreBarDisplaySelectionEnums, Boolean> selectedFilterCategoryMap = initializeSelectedFilterCategoryMap();
    private boolean isQbankUsage = false;

    public PerformanceBarDrawable(Context context, int totalCount, int correctCount, int incorrectCount, int omittedCount) {
        this.context = context;
        this.correctCount = correctCount;
        this.incorrectCount = incorrectCount;
        this.omittedCount = omittedCount;
        // The total is always the sum of the three counts, whatever totalCount argument is passed.
        this.totalCount = correctCount + incorrectCount + omittedCount;
    }

    public PerformanceBarDrawable(Context context, int correctCount, int incorrectCount, int omittedCount, Map<QbankEnums.ReportsScoreBarDisplaySelectionEnums, Boolean> selectedFilterCategoryMap) {
        this.context = context;
        this.correctCount = correctCount;
        this.incorrectCount = incorrectCount;
        this.omittedCount = omittedCount;
        this.totalCount = correctCount + incorrectCount + omittedCount;
        this.selectedFilterCategoryMap = selectedFilterCategoryMap;
    }

    public PerformanceBarDrawable(Context context, boolean isQbankUsage, int precentage, int maxRange) {
        this.context = context;
        this.isQbankUsage = isQbankUsage;
        this.totalCount = maxRange;
        this.correctCount = precentage;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.right - bounds.left;
        int height = bounds.bottom - bounds.top;

        if (isQbankUsage) {
            if (correctCount != 0) {
                // Integer math truncates: with width 300, percentage 45 and range 100, the segment
                // is 135px. A zero range with a nonzero percentage throws ArithmeticException.
                int correctWidth = (width * correctCount / totalCount);
                backgroundPaint.setColor(context.getResources().getColor(R.color.cfa_popup_button));
                canvas.drawRect(0, 0, correctWidth, height, backgroundPaint);
            }
        } else if (selectedFilterCategoryMap != null) {
            int correctWidth = 0, incorrectWidth = 0, omittedWidth = 0;
            // Each condition unboxes the map's Boolean first, so the map needs Correct, Incorrect
            // and Omitted keys or a NullPointerException follows. A nonzero count implies a
            // nonzero total, so the divisions never hit zero.
            if (selectedFilterCategoryMap.get(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Correct) && correctCount != 0) {
                // For width 300 with counts 3, 1 and 1, the widths are 180, 60 and 60; truncation
                // can leave a few pixels unpainted at the right.
                correctWidth = (width * correctCount / totalCount);
                backgroundPaint.setColor(context.getResources().getColor(R.color.correct));
                canvas.drawRect(0, 0, correctWidth, height, backgroundPaint);
            }

            if (selectedFilterCategoryMap.get(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Incorrect) && incorrectCount != 0) {
                incorrectWidth = (width * incorrectCount / totalCount);
                backgroundPaint.setColor(context.getResources().getColor(R.color.incorrect));
                // Starts where the correct segment ended, or at 0 when correct was hidden or
                // empty.
                canvas.drawRect(correctWidth, 0, correctWidth + incorrectWidth, height, backgroundPaint);
            }

            if (selectedFilterCategoryMap.get(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Omitted) && omittedCount != 0 && selectedFilterCategoryMap.size() > 2) {
                omittedWidth = (width * omittedCount / totalCount);
                backgroundPaint.setColor(context.getResources().getColor(R.color.performance_bar_omitted_color));
                // Placed after whichever of the first two segments were drawn.
                canvas.drawRect(correctWidth + incorrectWidth, 0, correctWidth + incorrectWidth + omittedWidth, height, backgroundPaint);
            }
        }
    }

    private Map<QbankEnums.ReportsScoreBarDisplaySelectionEnums, Boolean> initializeSelectedFilterCategoryMap() {
        Map<QbankEnums.ReportsScoreBarDisplaySelectionEnums, Boolean> selectedFilterCategoryMap = new HashMap<>();
        selectedFilterCategoryMap.put(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Correct, true);
        selectedFilterCategoryMap.put(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Incorrect, true);
        selectedFilterCategoryMap.put(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Omitted, true);
        return selectedFilterCategoryMap;
    }

    @Override
    public void setAlpha(int i) {
        // not supported
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // not supported
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
