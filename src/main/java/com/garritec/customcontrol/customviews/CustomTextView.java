/*
 * An AppCompatTextView that, beyond the standard constructors, lets code swap its typeface at run
 * time by family name.
 */
package com.garritec.customcontrol.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view. Its face can be switched by font family name (R.string.roboto_regular,
 * R.string.roboto_light).
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The face is always built with Typeface.NORMAL, so any bold or italic style the view had is
     * replaced by a plain one.
     */
    public void setCustomTypeface(String fontFamily) {
        setTypeface(Typeface.create(fontFamily, Typeface.NORMAL));
    }
}
