/*
 * Gates both touch entry points of ViewPager on one flag. When the flag is off, the pager neither
 * intercepts its children's touches nor handles its own, so children still get theirs.
 */
package com.garritec.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A view pager whose swiping can be turned off, for example while a page is being edited. Pages
 * can still be changed with setCurrentItem.
 */
public class CustomViewPager extends ViewPager {

    private boolean isPagingEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // && short-circuits, so ViewPager never sees the event while paging is disabled, and
        // returning false leaves the touch unhandled here.
        return isPagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Without this check, a drag that starts on a child could still be intercepted and turned
        // into a swipe.
        return isPagingEnabled && super.onInterceptTouchEvent(event);
    }

    public void setPagingEnabled(boolean isPagingEnabled) {
        this.isPagingEnabled = isPagingEnabled;
    }
}
