/*
 * Draws a semicircular score gauge: a grey track, a highlighted sweep that grows with an animated
 * phase, and score labels below it. showValue turns the raw value into a sweep angle, then either
 * starts the ObjectAnimator or jumps straight to the finished state. The animator drives setPhase,
 * whose invalidate makes onDraw redraw both arcs and call drawText. mPhase is the shared 0..1
 * progress that scales both the arc sweep and the counting score text. drawText picks a phone or
 * tablet layout from the flag passed to showValue.
 */
package com.garritec.customcontrol.draw;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.garritec.R;
import com.garritec.util.CommonUtils;

import java.text.DecimalFormat;

public class PerformanceArc extends View {
	/**
	 * Full sweep in degrees for the current value; the drawn sweep is this times mPhase.
	 */
	private float mAngle = 0;
	private float mPhase = 0;
	private int mValue = 0, usmleScore = 0;
	private ObjectAnimator mDrawAnimator;
	/**
	 * 16dp converted to pixels, used as the arc thickness for both paints.
	 */
	private float strokePercent = CommonUtils.convertDpToPixel(getResources(), 16);
	Paint bgPaint, hlPaint, textPaint;
	private DecimalFormat formatValue = new DecimalFormat("###");
	RectF rt = null;
	private boolean isTablet;

	public PerformanceArc(Context context) {
		super(context);
		init();
	}

	public PerformanceArc(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PerformanceArc(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		bgPaint.setColor(getResources().getColor(R.color.perform_unused_accent));
		bgPaint.setStyle(Paint.Style.STROKE);
		bgPaint.setStrokeCap(Paint.Cap.ROUND);

		hlPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		hlPaint.setColor(getResources().getColor(R.color.acolor));
		hlPaint.setStrokeWidth(strokePercent);
		hlPaint.setStyle(Paint.Style.STROKE);
		hlPaint.setStrokeCap(Paint.Cap.ROUND);

		// The "phase" property name makes the animator call setPhase and getPhase by reflection,
		// moving mPhase from 0 to 1 over 3 seconds unless setAnimDuration changes it.
		mDrawAnimator = ObjectAnimator.ofFloat(this, "phase", mPhase, 1)
				.setDuration(3000);
		mDrawAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(getResources().getColor(R.color.set_seq_text_color_night_mode));
		textPaint.setTextSize(60);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int l = 150;
		int t = 50;

		int w = getWidth() - 150;
		// The oval is twice the view height, so only its upper half falls inside the view and the
		// arc reads as a semicircle.
		int h = getHeight() * 2 - 200;

		rt = new RectF(l, t, w, h);
		// drawText narrows bgPaint to 2px for the divider line, so the track width has to be
		// restored on every frame before drawing.
		bgPaint.setStrokeWidth(strokePercent);
		// Angles run clockwise from 3 o'clock, so the 170° track starting at 185° spans the top of
		// the oval, from just above its left end to just above its right end.
		canvas.drawArc(rt, 185, 170, false, bgPaint);
		float val = mAngle * mPhase;
		canvas.drawArc(rt, 185, val, false, hlPaint);
		drawText(canvas);
	}

	public void showValue(boolean isTablet, int val, int upmleScore,
			float radius, int border, int smallLetters, boolean animate) {
		mValue = val;
		// The first division is integer math, so the percent is truncated before radius scales it.
		// For val 600, smallLetters 200, border 800 and radius 100: 400*100/600 = 66, then
		// 66/100*100 = 66, and calcAngle gives 118.8°. A border equal to smallLetters throws
		// ArithmeticException.
		mAngle = calcAngle((val - smallLetters) * 100 / (border - smallLetters)
				/ radius * 100);
		this.usmleScore = upmleScore;
		this.isTablet = isTablet;

		if (animate) {
			startAnim();
		} else {
			// Without animation the phase is set to its end value, so the full arc and the final
			// score appear on the next draw.
			mPhase = 1;
			invalidate();
		}
	}

	private void drawText(Canvas canvas) {
		if (!isTablet) {
			// rt is built by onDraw, which calls this method last, so it is set by the time this
			// runs.
			float widthBase = rt.right - rt.left;
			textPaint.setColor(getResources().getColor(R.color.set_seq_text_color_night_mode));
			textPaint.setTextSize(CommonUtils.convertDpToPixel(getResources(), 17));
			canvas.drawText("0", rt.left, getHeight() - 40 + textPaint.descent(), textPaint);
			canvas.drawText("800", rt.right, getHeight() - 40 + textPaint.descent(), textPaint);
			canvas.drawText("Assessment", rt.left + widthBase / 2 - 200, getHeight() - 170 + textPaint.descent(), textPaint);
			canvas.drawText("3 Digit", rt.left + widthBase / 2 + 150, getHeight() - 170 + textPaint.descent(), textPaint);
			textPaint.setColor(getResources().getColor(R.color.acolor));
			textPaint.setTextSize(CommonUtils.convertDpToPixel(getResources(), 35));

			// baseline of the score row, measured with the 35dp text size
			float scoreY = getHeight() / 2f + (textPaint.descent() * 2.5f);
			// The score counts up with mPhase; "###" rounds it to a whole number with no grouping.
			canvas.drawText(formatValue.format(mValue * mPhase), rt.left + widthBase / 2 - 180, scoreY, textPaint);

			float scoreXMargin = 150;
			// While the animator runs, a placeholder stands in for the second score, so that score
			// appears only after the count-up.
			if (mDrawAnimator.isRunning()) {
				textPaint.setTextSize(CommonUtils.convertDpToPixel(getResources(), 17));
				canvas.drawText("computing..", rt.left + widthBase / 2 + scoreXMargin + 30, scoreY, textPaint);
			} else {
				textPaint.setTextSize(CommonUtils.convertDpToPixel(getResources(), 35));
				canvas.drawText(String.valueOf(usmleScore), rt.left + widthBase / 2 + scoreXMargin, scoreY, textPaint);
			}

			bgPaint.setStrokeWidth(2);
			canvas.drawLine(getWidth() / 2f, scoreY - 120, getWidth() / 2f, scoreY + 120, bgPaint);
		} else {
			textPaint.setTextSize(CommonUtils.convertDpToPixel(getResources(), 17));
			textPaint.setColor(Color.WHITE);
			canvas.drawText("0", rt.left, getHeight() - 40 + textPaint.descent(), textPaint);

			textPaint.setTextSize(CommonUtils.convertDpToPixel(getResources(), 17));
			textPaint.setColor(Color.WHITE);
			canvas.drawText("800", rt.right, getHeight() - 40 + textPaint.descent(), textPaint);

			textPaint.setTextSize(CommonUtils.convertDpToPixel(getResources(), 17));
			textPaint.setColor(Color.GRAY);
			// The tablet rows sit at multiples of rt.top (50): 150, 200, 250 and 300 pixels down.
			canvas.drawText("Assessment", rt.right / 2 + 25, rt.top + (rt.top * 2), textPaint);

			textPaint.setTextSize(CommonUtils.convertDpToPixel(getResources(), 38));
			textPaint.setColor(Color.WHITE);
			canvas.drawText(formatValue.format(mValue * mPhase), rt.right / 2 + 25, rt.top + (rt.top * 3), textPaint);

			textPaint.setTextSize(CommonUtils.convertDpToPixel(getResources(), 17));
			textPaint.setColor(Color.GRAY);
			canvas.drawText("3 Digit", rt.right / 2 + 25, rt.top + (rt.top * 4), textPaint);

			if (mDrawAnimator.isRunning()) {
				textPaint.setTextSize(CommonUtils.convertDpToPixel(getResources(), 17));
				textPaint.setColor(Color.GRAY);
				canvas.drawText("computing..", rt.right / 2 + 45, rt.top + (rt.top * 5), textPaint);
			} else {
				textPaint.setTextSize(CommonUtils.convertDpToPixel(getResources(), 38));
				textPaint.setColor(Color.WHITE);
				canvas.drawText(String.valueOf(usmleScore), rt.right / 2 + 25, rt.top + (rt.top * 5), textPaint);
			}
		}
	}

	public void startAnim() {
		// Resetting to 0 before starting makes each run begin from an empty arc, even after an
		// earlier run finished at 1.
		mPhase = 0;
		mDrawAnimator.start();
	}

	public float getDiameter() {
		return Math.min(getWidth(), getHeight());
	}

	public float getValue() {
		return mValue;
	}

	public float getPhase() {
		return mPhase;
	}

	public void setPhase(float phrase) {
		this.mPhase = phrase;
		invalidate();
	}

	public void setAnimDuration(int val) {
		mDrawAnimator.setDuration(val);
	}

	private float calcAngle(float val) {
		// Maps a 0..100 percent onto the 180° of the half circle; 50 becomes 90°.
		return val / 100f * 180.0f;
	}
}
