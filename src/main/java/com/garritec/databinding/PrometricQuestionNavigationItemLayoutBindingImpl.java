/*
 * Concrete binding for the question-navigation item: a pending-change mask records whether the
 * question (0x1), the color mode (0x2) or everything (0x4) needs refreshing. The question drives
 * the number text and whether the mark view is shown. The color mode chooses white or black text
 * for both text views. The setters and invalidateAll set their bit and request a rebind.
 * executeBindings snapshots and clears the mask under lock, then touches only the views whose
 * inputs changed.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.bean.Question;
import com.garritec.util.QbankEnums;

public class PrometricQuestionNavigationItemLayoutBindingImpl extends PrometricQuestionNavigationItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts and no id-only views, so both tables are null.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PrometricQuestionNavigationItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three binding slots: the root LinearLayout at 0, the question-number text at 1 and the
        // mark text view at 2, as the casts in the next constructor show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PrometricQuestionNavigationItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            );
        // initialize fields
        this.markImgTV.setTag(null);
        this.prometricNavigationQuestionButtonLayout.setTag(null);
        this.questionNumberTxt.setTag(null);
        setRootTag(root);
        // Starts a full bind. With both variables null, the number reads "0", the mark is GONE and
        // both texts are black.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x4, which passes both the 0x5 and 0x6 tests, so every
                // view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts either of the two declared variable ids. Any other id returns false and leaves
        // the binding unchanged.
        if (BR.question == variableId) {
            setQuestion((com.garritec.bean.Question) variable);
        }
        else if (BR.colorMode == variableId) {
            setColorMode((com.garritec.util.QbankEnums.ColorMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuestion(@Nullable Question Question) {
        this.mQuestion = Question;
        synchronized(this) {
            // Bit 0x1 is only in the 0x5 mask, so a new question updates the number and the mark's
            // visibility but not the colors.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }
    public void setColorMode(@Nullable QbankEnums.ColorMode ColorMode) {
        this.mColorMode = ColorMode;
        synchronized(this) {
            // Bit 0x2 is only in the 0x6 mask, so a new color mode recolors the text without
            // re-reading the question.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.colorMode);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask together means setters that run during this bind leave
            // their bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String questionQuestionSequenceString = null;
        int questionQuestionSequence = 0;
        com.garritec.bean.Question question = mQuestion;
        int questionMark = 0;
        int questionMarkInt1ViewVISIBLEViewGONE = 0;
        boolean questionMarkInt1 = false;
        int colorModePrometricDefaultQuestionNumberTxtTextColorWhiteBlack = 0;
        int colorModePrometricDefaultMarkImgTVTextColorWhiteBlack = 0;
        boolean colorModePrometricDefault = false;
        com.garritec.util.QbankEnums.ColorMode colorMode = mColorMode;

        if ((dirtyFlags & 0x5L) != 0) {


            // A null question keeps sequence 0 and mark 0, so the number shows "0" and the mark
            // stays hidden.
            if (question != null) {
                // read question.questionSequence
                questionQuestionSequence = question.getQuestionSequence();
                // read question.mark
                questionMark = question.getMark();
            }
            // read question.questionSequence:String
            questionQuestionSequenceString = java.lang.String.valueOf(questionQuestionSequence);
            // read (question.mark) == (1)
            questionMarkInt1 = (questionMark) == (1);
            // Only a mark of exactly 1 shows the mark view. For example, mark 0 or 2 gives
            // View.GONE, which also removes it from the layout.
            if((dirtyFlags & 0x5L) != 0) {
                if(questionMarkInt1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read (question.mark) == (1) ? View.VISIBLE : View.GONE
                questionMarkInt1ViewVISIBLEViewGONE = ((questionMarkInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {


            // read (colorMode) == (com.garritec.util.QbankEnums.ColorMode.PROMETRIC_DEFAULT_COLOR_SCHEME)
            colorModePrometricDefault = (colorMode) == (com.garritec.util.QbankEnums.ColorMode.PROMETRIC_DEFAULT_COLOR_SCHEME);
            if((dirtyFlags & 0x6L) != 0) {
                if(colorModePrometricDefault) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
                // read (colorMode) == (com.garritec.util.QbankEnums.ColorMode.PROMETRIC_DEFAULT_COLOR_SCHEME) ? @color/text_color_white : @color/black
                colorModePrometricDefaultQuestionNumberTxtTextColorWhiteBlack = ((colorModePrometricDefault) ? (getColorFromResource(questionNumberTxt, R.color.text_color_white)) : (getColorFromResource(questionNumberTxt, R.color.black)));
                // read (colorMode) == (com.garritec.util.QbankEnums.ColorMode.PROMETRIC_DEFAULT_COLOR_SCHEME) ? @color/text_color_white : @color/black
                colorModePrometricDefaultMarkImgTVTextColorWhiteBlack = ((colorModePrometricDefault) ? (getColorFromResource(markImgTV, R.color.text_color_white)) : (getColorFromResource(markImgTV, R.color.black)));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: a question with sequence 12 and mark 1 makes the number read "12" and the
            // mark VISIBLE.
            this.markImgTV.setVisibility(questionMarkInt1ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionNumberTxt, questionQuestionSequenceString);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both text views always get the same color: white for PROMETRIC_DEFAULT_COLOR_SCHEME,
            // black otherwise.
            this.markImgTV.setTextColor(colorModePrometricDefaultMarkImgTVTextColorWhiteBlack);
            this.questionNumberTxt.setTextColor(colorModePrometricDefaultQuestionNumberTxtTextColorWhiteBlack);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): question
        flag 1 (0x2L): colorMode
        flag 2 (0x4L): null
        flag 3 (0x8L): (question.mark) == (1) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): (question.mark) == (1) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): (colorMode) == (com.garritec.util.QbankEnums.ColorMode.PROMETRIC_DEFAULT_COLOR_SCHEME) ? @color/text_color_white : @color/black
        flag 6 (0x40L): (colorMode) == (com.garritec.util.QbankEnums.ColorMode.PROMETRIC_DEFAULT_COLOR_SCHEME) ? @color/text_color_white : @color/black
        flag 7 (0x80L): (colorMode) == (com.garritec.util.QbankEnums.ColorMode.PROMETRIC_DEFAULT_COLOR_SCHEME) ? @color/text_color_white : @color/black
        flag 8 (0x100L): (colorMode) == (com.garritec.util.QbankEnums.ColorMode.PROMETRIC_DEFAULT_COLOR_SCHEME) ? @color/text_color_white : @color/black
    flag mapping end*/
}
