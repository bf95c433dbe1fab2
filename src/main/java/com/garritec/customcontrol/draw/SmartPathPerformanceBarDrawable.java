/*
 * Custom view that draws three layers across its full size: the track, the value fill from the
 * left edge, and a thin target mark. The numbers arrive through init, which also triggers a
 * redraw.
 */
package com.garritec.customcontrol.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.garritec.R;

/**
 * SmartPath bar: a track, filled to the user's value out of the maximum, with a mark at the
 * target. For example, a score of 40 with target 60 out of 100 on a 200 px bar fills 80 px and
 * marks 120 px.
 */
public class SmartPathPerformanceBarDrawable extends View {

    private static final float TARGET_MARK_WIDTH = 4f;

    private int value, target, maxValue;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SmartPathPerformanceBarDrawable(Context context) {
        super(context);
    }

    public SmartPathPerformanceBarDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartPathPerformanceBarDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Until this is called all three numbers are 0, so only the empty track is drawn.
     */
    public void init(int value, int target, int maxValue) {
        this.value = value;
        this.target = target;
        this.maxValue = maxValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        paint.setColor(getResources().getColor(R.color.smartpath_bar_track));
        canvas.drawRect(0, 0, width, height, paint);
        // A maximum of 0 (nothing to do yet) leaves the track empty.
        if (maxValue <= 0) {
            return;
        }
        paint.setColor(getResources().getColor(R.color.smartpath_bar_value));
        // The value is capped at the maximum, so 150 out of 100 fills the whole width rather than
        // running past it. The float division keeps fractions of a pixel.
        canvas.drawRect(0, 0, width * Math.min(value, maxValue) / (float) maxValue, height, paint);
        float targetX = width * Math.min(target, maxValue) / (float) maxValue;
        paint.setColor(getResources().getColor(R.color.smartpath_bar_target));
        // The mark ends at the target and reaches 4 px to its left, so a target of 60 on a 200 px
        // bar covers 116 to 120 px. A target of 0 gives the mark no width.
        canvas.drawRect(Math.max(0, targetX - TARGET_MARK_WIDTH), 0, targetX, height, paint);
    }
}
