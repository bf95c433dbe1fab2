/*
 * Draws a circular progress indicator in three layers: a filled inner disc, a stroked arc whose
 * sweep shows the value as a share of a maximum, and the value with its unit as centred text.
 * showValue sets the sweep and the text value, then starts the ObjectAnimator or jumps to phase 1.
 * The animator calls setPhase, which invalidates, so onDraw redraws all three layers scaled by
 * mPhase. The arc's bounding square is computed on the first draw and kept afterwards.
 */
package com.garritec.customcontrol.draw;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.garritec.R;
import com.garritec.util.CommonUtils;

import java.text.DecimalFormat;

public class PerformanceCircle extends View {

    // attributes
    private Paint arcPaint, innerCirclePaint, textPaint;
    private String unit = "%";
    /**
     * 270° is the 12 o'clock position, so by default the arc starts at the top and grows
     * clockwise.
     */
    private float startAngle = 270, mAngle = 0, mPhase = 0;
    private float mValue = 0;
    private ObjectAnimator mDrawAnimator;

    // other local vars
    private DecimalFormat formatValue = new DecimalFormat("###,###,###,##0");
    private RectF circleBox = new RectF();
    /**
     * Never reset to false, so circleBox keeps the size from the first draw even if the view is
     * later resized.
     */
    private boolean boxSetup = false;
    StringBuilder sb = null;

    /* View constructors */
    public PerformanceCircle(Context context) {
        super(context);
        init();
    }

    public PerformanceCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PerformanceCircle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /* creating painter objects */
    private void init() {
        boxSetup = false;

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(CommonUtils.convertDpToPixel(getResources(), 5));

        innerCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerCirclePaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(50);

        // The animator exists only on Honeycomb and later; startAnim, setAnimDuration and animated
        // showValue calls depend on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mDrawAnimator = ObjectAnimator.ofFloat(this, "phase", mPhase, 1).setDuration(3000);
            mDrawAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // set up the arc bounds once
        if (!boxSetup) {
            boxSetup = true;
            setupBox();
        }

        // draw inner circle
        drawInnerCircle(canvas);

        // draw value arc
        drawValue(canvas);

        // draw text
        drawText(canvas);
    }

    /* draw circle */
    private void drawInnerCircle(Canvas canvas) {
        // The disc radius is 75% of half the smaller side; a 300x200 view gives 75px.
        canvas.drawCircle(getWidth() / 2,
                getHeight() / 2,            // cx, cy
                getRadius() / 100 * 75,     // radius
                innerCirclePaint);          // Paint
    }

    /* draw value */
    private void drawValue(Canvas canvas) {
        float val = mAngle * mPhase;
        canvas.drawArc(circleBox, startAngle, val, false, arcPaint);
    }

    /* draw value as text */
    private void drawText(Canvas canvas) {
        // The builder is reused across frames and emptied after each draw, so text never piles up.
        if (sb == null) {
            sb = new StringBuilder();
        }

        sb.append(formatValue.format(mValue * mPhase)).append(unit);
        canvas.drawText(
                sb.toString(),            // text
                getWidth() / 2,        // x
                getHeight() / 2 + textPaint.descent(),    // y
                textPaint);       // paint

        sb.setLength(0);            // clear string builder
    }

    private void setupBox() {
        int width = getWidth();
        int height = getHeight();
        float diameter = getDiameter();

        float centerX = width / 2;
        float centerY = height / 2;
        float radius = diameter / 2.0f;

        // Insets the square by 10px per side; a 300x200 view gives diameter 200, centre (150,100)
        // and box (60,10,240,190).
        circleBox = new RectF(centerX - radius + 10, centerY - radius + 10, centerX + radius - 10, centerY + radius - 10);
    }

    /* value in 0..100 range */
    public void showValue(float val, float maxValue, boolean animate) {
        // For example, val 45 of maxValue 60 gives 75%, a 270° sweep. maxValue must be nonzero,
        // since float division by zero yields an infinite or undefined angle.
        mAngle = calcAngle(val / maxValue * 100);
        mValue = val;

        if (animate) {
            startAnim();
        } else {
            mPhase = 1;
            invalidate();
        }
    }

    public void setUnit(String u) {
        unit = u;
    }

    public float getValue() {
        return mValue;
    }

    public void startAnim() {
        // Restarting from 0 makes each run sweep from an empty arc.
        mPhase = 0;
        mDrawAnimator.start();
    }

    public void setAnimDuration(int val) {
        mDrawAnimator.setDuration(val);
    }

    public float getDiameter() {
        return Math.min(getWidth(), getHeight());
    }

    public float getRadius() {
        return getDiameter() / 2.0f;
    }

    /* percentage in 0..100 => angle in 0..360 range */
    private float calcAngle(float val) {
        return val / 100f * 360.0f;
    }

    public void setStartAngle(float _startAngle) {
        startAngle = _startAngle;
    }

    /* for animation translating */
    public float getPhase() {
        return mPhase;
    }

    public void setPhase(float phase) {
        this.mPhase = phase;
        invalidate();
    }

    /* sets the animating line color */
    public void setColor(int color) {
        // Arc and disc share one colour; the arc lies beyond the disc's 75% radius, so both stay
        // visible.
        arcPaint.setColor(color);
        innerCirclePaint.setColor(color);
    }

    public void setTextSize(float size) {
        // The size is given in dp and converted to pixels, replacing the raw 50px set in init.
        textPaint.setTextSize(CommonUtils.convertDpToPixel(getResources(), size));
    }

    public void showOnlyArc(int color) {
        arcPaint.setColor(color);
        // Gives the disc the transparent background colour so that only the arc stands out.
        innerCirclePaint.setColor(getResources().getColor(R.color.transparent_background));
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setTextTypeface(Typeface textTypeface) {
        textPaint.setTypeface(textTypeface);
    }
}
