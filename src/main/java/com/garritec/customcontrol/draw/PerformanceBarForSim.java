/*
 * Draws a rounded horizontal progress bar: a full-width track, and a filled bar whose length is a
 * percentage of the view width scaled by an animated phase. The track's colour depends on the
 * tablet and test-ended flags. showValue stores the value and flags, then either runs the
 * ObjectAnimator, which calls setPhase on each frame, or sets the phase to 1 and redraws. The
 * filled bar's colour comes from CommonUtils, looked up by the description given to showValue.
 */
package com.garritec.customcontrol.draw;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.garritec.R;
import com.garritec.config.QbankApplication;
import com.garritec.util.CommonUtils;

import java.text.DecimalFormat;

public class PerformanceBarForSim extends View {
    /**
     * Denominator for the value, so the value is read as a percentage of the view width.
     */
    private int totalCount = 100;
    private float startAngle = 0, mAngle = 0, mPhase = 0;
    private ObjectAnimator mDrawAnimator;

    private RectF rect;
    private int mPercentileValue = 0;
    private String unit = "%";
    /**
     * 25dp in pixels; it shapes the track only until onDraw resets the paint.
     */
    private float strokePercent = CommonUtils.convertDpToPixel(getResources(), 25);

    private int animation_duration = 1000;

    private DecimalFormat formatValue = new DecimalFormat("###");
    Paint defaultPaint;
    private int width, height;
    private boolean isTablet;
    private boolean isNclexTestEnded;

    private String description;
    private Context context;
    private QbankApplication qbankApplication;

    public PerformanceBarForSim(Context context) {
        super(context);
        this.context = context;
        qbankApplication = CommonUtils.getApplicationContext(context);
        init();
    }

    public PerformanceBarForSim(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        qbankApplication = CommonUtils.getApplicationContext(context);
        init();
    }

    public PerformanceBarForSim(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        qbankApplication = CommonUtils.getApplicationContext(context);
        init();
    }

    /* creating painter objects */
    private void init() {
        defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        defaultPaint.setStrokeWidth(strokePercent);
        defaultPaint.setStyle(Paint.Style.STROKE);
        defaultPaint.setStrokeCap(Paint.Cap.ROUND);
        defaultPaint.setColor(ContextCompat.getColor(context, R.color.transparent_background_20_per));
        // "phase" binds to setPhase and getPhase, animating mPhase from 0 to 1 over 1000ms unless
        // setAnimDuration changes it.
        mDrawAnimator = ObjectAnimator.ofFloat(this, "phase", mPhase, 1).setDuration(animation_duration);
        mDrawAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    /* value in 0..100 range */
    public void showValue(boolean isTablet, int val, int maxValue, String description, boolean animate, boolean isNclexTestEnded) {
        // A zero value becomes 1, so a filled bar is still drawn.
        mPercentileValue = val == 0 ? 1 : val;
        this.isTablet = isTablet;
        this.isNclexTestEnded = isNclexTestEnded;

        if (animate) {
            startAnim();
        } else {
            mPhase = 1;
            invalidate();
        }
        this.description = description;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        height = getHeight();

        rect = new RectF(0, 0, width, height);

        if (isTablet) {
            defaultPaint.setColor(ContextCompat.getColor(context, R.color.text_light_gray));
        } else {
            if (isNclexTestEnded) {
                defaultPaint.setColor(ContextCompat.getColor(context, R.color.text_dark_gray));
            } else {
                defaultPaint.setColor(ContextCompat.getColor(context, R.color.transparent_background_20_per));
            }
        }
        canvas.drawRoundRect(rect, 50, 50, defaultPaint);

        if (mPercentileValue != 0) {
            // Values up to 7 are raised to 7 and written back to the field, giving a minimum
            // length; on a 400px view that is 28px.
            if (mPercentileValue <= 7) {
                mPercentileValue = 7;
            }
            // With width 400 and value 30 this is 120px; the drawn length is mPhase times that, so
            // 60px at phase 0.5.
            int okPercentageWidth = (width * mPercentileValue / totalCount);
            // reset returns the paint to its defaults, including fill style and no anti-aliasing.
            // onDraw only sets the colour at its start, so later frames draw the track with these
            // defaults too.
            defaultPaint.reset();
            int colorCode = CommonUtils.getNclexSimColorCode(context, description);
            defaultPaint.setColor(colorCode);
            // mPhase stays within 0..1 here, so this holds whenever the full bar width is at least
            // 1px.
            if (mPhase <= okPercentageWidth) {
                rect = new RectF(0, 0, mPhase * okPercentageWidth, height);
                canvas.drawRoundRect(rect, 50, 50, defaultPaint);
            }
        }
    }

    public void startAnim() {
        // Each run restarts from an empty bar.
        mPhase = 0;
        mDrawAnimator.start();
    }

    public void setUnit(String u) {
        unit = u;
    }

    /* for animation translating */
    public float getPhase() {
        return mPhase;
    }

    public void setPhase(float phase) {
        this.mPhase = phase;
        invalidate();
    }

    public void setAnimDuration(int dur) {
        mDrawAnimator.setDuration(dur);
    }
}
