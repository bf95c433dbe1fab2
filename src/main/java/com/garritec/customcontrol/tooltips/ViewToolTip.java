/*
 * Builds a tooltip fluently: every setter writes straight into one TooltipView and returns the
 * builder, so calls can be chained in any order before show. show pads the view for the arrow and
 * shadow, adds it to the anchor's root view, and places it under the anchor once its size is known
 * at the first pre-draw. onDraw paints the rounded bubble with an arrow aimed at the anchor's
 * centre. close removes the view, after a fade when an animation is set.
 */
package com.garritec.customcontrol.tooltips;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A tooltip bubble shown over the screen next to an anchor view, built fluently:
 * {@code ViewToolTip.on(view).position(Position.BOTTOM).text("...").show()}. The bubble points at
 * the anchor with an arrow and holds either a text or a custom view.
 */
public class ViewToolTip {

    private final TooltipView tooltipView;

    private ViewToolTip(View anchor) {
        tooltipView = new TooltipView(anchor);
    }

    public static ViewToolTip on(View anchor) {
        return new ViewToolTip(anchor);
    }

    /**
     * The side of the anchor the bubble goes to. BOTTOM, under the anchor, is the one side offered.
     */
    public ViewToolTip position(Position position) {
        return this;
    }

    public ViewToolTip customView(View customView) {
        tooltipView.setContent(customView);
        return this;
    }

    /**
     * The new text view takes the colour set so far. A later textColor call recolours it, so
     * either order works.
     */
    public ViewToolTip text(CharSequence text) {
        TextView textView = new TextView(tooltipView.getContext());
        textView.setText(text);
        textView.setTextColor(tooltipView.textColor);
        tooltipView.setContent(textView);
        return this;
    }

    public ViewToolTip textColor(int textColor) {
        tooltipView.textColor = textColor;
        if (tooltipView.getChildCount() > 0 && tooltipView.getChildAt(0) instanceof TextView) {
            ((TextView) tooltipView.getChildAt(0)).setTextColor(textColor);
        }
        return this;
    }

    public ViewToolTip color(int color) {
        tooltipView.bubblePaint.setColor(color);
        return this;
    }

    public ViewToolTip corner(int corner) {
        tooltipView.corner = corner;
        return this;
    }

    /**
     * Room kept around the bubble for its shadow, across and down, in pixels.
     */
    public ViewToolTip shadowDetails(int shadowWidth, int shadowHeight) {
        // These are only used when withShadow is true; otherwise show and onDraw treat both as 0.
        tooltipView.shadowWidth = shadowWidth;
        tooltipView.shadowHeight = shadowHeight;
        return this;
    }

    public ViewToolTip withShadow(boolean withShadow) {
        tooltipView.withShadow = withShadow;
        return this;
    }

    /**
     * Width of the bubble in pixels; 0 fits it to its content.
     */
    public ViewToolTip toolTipWidth(int width) {
        tooltipView.toolTipWidth = width;
        return this;
    }

    public ViewToolTip clickToHide(boolean clickToHide) {
        tooltipView.clickToHide = clickToHide;
        return this;
    }

    /**
     * The duration is in milliseconds, as postDelayed takes it, and is counted from show.
     */
    public ViewToolTip autoHide(boolean autoHide, long duration) {
        tooltipView.autoHide = autoHide;
        tooltipView.duration = duration;
        return this;
    }

    public ViewToolTip animation(FadeTooltipAnimation animation) {
        tooltipView.animation = animation;
        return this;
    }

    public TooltipView show() {
        tooltipView.show();
        return tooltipView;
    }

    public enum Position {
        BOTTOM
    }

    /**
     * Fades the bubble in when it shows and out when it closes.
     */
    public static class FadeTooltipAnimation {

        private final long fadeDuration;

        public FadeTooltipAnimation(long fadeDuration) {
            this.fadeDuration = fadeDuration;
        }

        void animateEnter(View view) {
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(fadeDuration).setListener(null);
        }

        void animateExit(View view, Animator.AnimatorListener listener) {
            view.animate().alpha(0f).setDuration(fadeDuration).setListener(listener);
        }
    }

    /**
     * The bubble: drawn under its content, with the arrow on the anchor's side. It is added to the
     * anchor's root view while it shows.
     */
    public static class TooltipView extends FrameLayout {

        /**
         * The arrow is ARROW_SIZE pixels tall and twice that wide at its base, and the same height
         * is kept free above the bubble.
         */
        private static final int ARROW_SIZE = 15;
        private static final int PADDING = 20;

        private final View anchor;
        private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path bubblePath = new Path();
        private int textColor = Color.BLACK;
        private int corner;
        private int shadowWidth = 5, shadowHeight = 5;
        private boolean withShadow;
        private int toolTipWidth;
        private boolean clickToHide;
        private boolean autoHide;
        private long duration;
        private FadeTooltipAnimation animation;

        TooltipView(View anchor) {
            super(anchor.getContext());
            this.anchor = anchor;
            // FrameLayout skips onDraw by default; without this only the content would appear,
            // never the bubble.
            setWillNotDraw(false);
            bubblePaint.setColor(Color.WHITE);
            bubblePaint.setStyle(Paint.Style.FILL);
        }

        void setContent(View content) {
            // Only one content view is kept, so the last text or customView call wins.
            removeAllViews();
            addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        void show() {
            int shadowX = withShadow ? shadowWidth : 0;
            int shadowY = withShadow ? shadowHeight : 0;
            // With the default 5 px shadow the padding is 25 on the sides and bottom and 40 on
            // top, which also holds the arrow's 15 px. Without a shadow the padding is 20 and 35.
            setPadding(PADDING + shadowX, PADDING + ARROW_SIZE + shadowY, PADDING + shadowX, PADDING + shadowY);
            if (withShadow) {
                // Renders the view in software so the paint's shadow layer is drawn around the
                // bubble shape.
                setLayerType(LAYER_TYPE_SOFTWARE, null);
                // The blur radius is half the smaller shadow size, with a floor of 1. Shadows of 5
                // and 5 blur by 2.5, and shadows of 0 by 1.
                bubblePaint.setShadowLayer(Math.max(1, Math.min(shadowX, shadowY) / 2f), 0, 0, Color.GRAY);
            }
            if (clickToHide) {
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        close();
                    }
                });
            }
            ViewGroup root = (ViewGroup) anchor.getRootView();
            int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            // A fixed width applies only when there is content, which is then stretched to fill
            // the bubble.
            if (toolTipWidth > 0 && getChildCount() > 0) {
                width = toolTipWidth;
                getChildAt(0).getLayoutParams().width = LayoutParams.MATCH_PARENT;
            }
            root.addView(this, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The bubble's size is known only after layout, so placing waits for the first
            // pre-draw. The listener removes itself so later frames do not move the bubble.
            getViewTreeObserver().addOnPreDrawListener(new android.view.ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    getViewTreeObserver().removeOnPreDrawListener(this);
                    placeUnderAnchor();
                    return true;
                }
            });
            if (animation != null) {
                animation.animateEnter(this);
            }
            if (autoHide) {
                // The timer still fires if the bubble was already closed by a tap; close then does
                // nothing.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        close();
                    }
                }, duration);
            }
        }

        /**
         * Centred under the anchor, kept inside the root's width.
         */
        private void placeUnderAnchor() {
            int[] anchorLocation = new int[2];
            int[] rootLocation = new int[2];
            anchor.getLocationInWindow(anchorLocation);
            ((View) getParent()).getLocationInWindow(rootLocation);
            // With the root at 0, an anchor at x 100 that is 80 px wide, and a 200 px bubble, x =
            // 100 + (80 - 200) / 2 = 40.
            float x = anchorLocation[0] - rootLocation[0] + (anchor.getWidth() - getWidth()) / 2f;
            // Clamped to the parent's width, so the bubble never starts left of 0 or runs past the
            // right edge. A bubble wider than the parent starts at 0.
            x = Math.max(0, Math.min(x, ((View) getParent()).getWidth() - getWidth()));
            setX(x);
            // The top edge sits on the anchor's bottom, and the arrow fits in the top padding.
            setY(anchorLocation[1] - rootLocation[1] + anchor.getHeight());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int shadowX = withShadow ? shadowWidth : 0;
            int shadowY = withShadow ? shadowHeight : 0;
            // The bubble body is inset by the shadow on all sides and leaves ARROW_SIZE free above
            // it for the arrow.
            RectF bubble = new RectF(shadowX, ARROW_SIZE + shadowY, getWidth() - shadowX, getHeight() - shadowY);
            // The arrow points up at the anchor's centre.
            int[] anchorLocation = new int[2];
            int[] location = new int[2];
            anchor.getLocationInWindow(anchorLocation);
            getLocationInWindow(location);
            float arrowX = anchorLocation[0] + anchor.getWidth() / 2f - location[0];
            // Keeps the arrow's base clear of the rounded corners. With corner 10 and a bubble
            // from 5 to 205, the tip stays between 30 and 180.
            arrowX = Math.max(bubble.left + corner + ARROW_SIZE, Math.min(arrowX, bubble.right - corner - ARROW_SIZE));
            bubblePath.reset();
            bubblePath.addRoundRect(bubble, corner, corner, Path.Direction.CW);
            // The arrow is a triangle sharing the bubble's top edge, so the two fill as one shape.
            bubblePath.moveTo(arrowX - ARROW_SIZE, bubble.top);
            bubblePath.lineTo(arrowX, bubble.top - ARROW_SIZE);
            bubblePath.lineTo(arrowX + ARROW_SIZE, bubble.top);
            bubblePath.close();
            canvas.drawPath(bubblePath, bubblePaint);
            // Children are drawn after onDraw, so the content lands on top of the bubble.
            super.onDraw(canvas);
        }

        public boolean isShowing() {
            return getParent() != null;
        }

        /**
         * Takes the bubble off the screen. Its content stays in it.
         */
        public void close() {
            // Repeated calls are ignored once the bubble is off the screen.
            if (!isShowing()) return;
            if (animation == null) {
                ((ViewGroup) getParent()).removeView(this);
                return;
            }
            animation.animateExit(this, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    // The parent is checked again because the bubble may have been removed while
                    // it faded.
                    if (getParent() != null) {
                        ((ViewGroup) getParent()).removeView(TooltipView.this);
                    }
                }
            });
        }
    }
}
