/*
 * Fills the phone review row from a Question and five flags. Each setter raises its own bit, the
 * observed isExplanationVisible raises bit 0 when toggled, and invalidateAll raises bit 7.
 * executeBindings then updates only the groups of views whose inputs changed, testing masks that
 * join each group's input bits with bit 7. Question values set the texts and the outcome icon,
 * search mode combines with the question for the outcome, the mark and the time, and each
 * permission controls its own view.
 */
package com.garritec.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.bean.Question;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankEnums;

/**
 * The phone row of a review list. The question's values fill the row (slots 1 to 5) and its
 * details (slots 7 to 11); isExplanationVisible opens the details (slot 6). In search mode the
 * outcome and the mark are hidden and the time reads N/A; a written communication question shows
 * no outcome. The topic, system and category show only when allowed.
 */
public class ReviewTestListItemBindingImpl extends ReviewTestListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes; three views are found by id rather than by binding tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These have ids but no expressions, so mapBindings places them in slots 12, 13 and 14.
        sViewsWithIds.put(R.id.questionDetailImg, 12);
        sViewsWithIds.put(R.id.subjectSystemLayout, 13);
        sViewsWithIds.put(R.id.questionAndExplanationBtn, 14);
    }

    public ReviewTestListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: 0 is the row root, 1 to 11 are bound views and 12 to 14 are the id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ReviewTestListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: isExplanationVisible.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            );
        // Clears the tags used during mapping so each view's tag is free.
        this.answerStatusIcon.setTag(null);
        this.categoryText.setTag(null);
        this.corrAvgTxt.setTag(null);
        this.mainDivTxt.setTag(null);
        this.markIcon.setTag(null);
        this.mqIdTxt.setTag(null);
        this.mqTxt.setTag(null);
        this.questionExplanationLayout.setTag(null);
        this.reviewTestLayout.setTag(null);
        this.subDivTxt.setTag(null);
        this.timeSpentTxt.setTag(null);
        this.titleTxt.setTag(null);
        setRootTag(root);
        // The first pass fills the whole row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 7 is part of every mask in executeBindings, so invalidateAll refreshes every
                // group.
                mDirtyFlags = 0x80L;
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
        // Each known id goes to its setter through a cast; an object of the wrong type throws
        // ClassCastException, and an unknown id returns false.
        if (BR.isSearchMode == variableId) {
            setIsSearchMode((Boolean) variable);
        }
        else if (BR.isExplanationVisible == variableId) {
            setIsExplanationVisible((ObservableBoolean) variable);
        }
        else if (BR.question == variableId) {
            setQuestion((Question) variable);
        }
        else if (BR.isTopicAllowed == variableId) {
            setIsTopicAllowed((Boolean) variable);
        }
        else if (BR.isCategoryAllowed == variableId) {
            setIsCategoryAllowed((Boolean) variable);
        }
        else if (BR.isSystemAllowed == variableId) {
            setIsSystemAllowed((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsExplanationVisible(@Nullable ObservableBoolean IsExplanationVisible) {
        // Moves the observer to the new observable before storing it, so toggling the old flag no
        // longer touches this row and toggling the new one raises bit 0.
        updateRegistration(0, IsExplanationVisible);
        this.mIsExplanationVisible = IsExplanationVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isExplanationVisible);
        super.requestRebind();
    }

    @Override
    public void setIsSearchMode(@Nullable Boolean IsSearchMode) {
        // Plain Boolean values are not observed; only another call to the setter rebinds them.
        this.mIsSearchMode = IsSearchMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isSearchMode);
        super.requestRebind();
    }

    @Override
    public void setQuestion(@Nullable Question Question) {
        // Question is not observable, so changes inside the same object show only after
        // setQuestion or invalidateAll.
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }

    @Override
    public void setIsTopicAllowed(@Nullable Boolean IsTopicAllowed) {
        this.mIsTopicAllowed = IsTopicAllowed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isTopicAllowed);
        super.requestRebind();
    }

    @Override
    public void setIsCategoryAllowed(@Nullable Boolean IsCategoryAllowed) {
        this.mIsCategoryAllowed = IsCategoryAllowed;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isCategoryAllowed);
        super.requestRebind();
    }

    @Override
    public void setIsSystemAllowed(@Nullable Boolean IsSystemAllowed) {
        this.mIsSystemAllowed = IsSystemAllowed;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isSystemAllowed);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // ObservableBoolean reports a value change as BR._all, the only id that marks bit
                // 0.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing together under the lock keeps changes made during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Question question = mQuestion;
        // safeUnbox turns null into false, so an unset permission hides its view.
        boolean searchMode = ViewDataBinding.safeUnbox(mIsSearchMode);
        boolean topicAllowed = ViewDataBinding.safeUnbox(mIsTopicAllowed);
        boolean categoryAllowed = ViewDataBinding.safeUnbox(mIsCategoryAllowed);
        boolean systemAllowed = ViewDataBinding.safeUnbox(mIsSystemAllowed);
        // A null observable reads as closed.
        boolean explanationVisible = mIsExplanationVisible != null && mIsExplanationVisible.get();

        // 0x84 is the question bit 0x4 plus the full bit 0x80. With a null question these texts
        // and the icon are left as they are.
        if ((dirtyFlags & 0x84L) != 0 && question != null) {
            // read question.questionSequence, .questionIndex, .correctPercentile,
            // .superDivisionName, .subDivisionName, .topicAttribute; omitted, then incorrect,
            // decide the outcome icon
            TextViewBindingAdapter.setText(this.mqTxt, question.getQuestionSequence() != 0 ? String.valueOf(question.getQuestionSequence()) : mqTxt.getResources().getString(R.string.empty_string));
            // The open bracket, the index and the close bracket are passed as format arguments to
            // question_index.
            TextViewBindingAdapter.setText(this.mqIdTxt, mqIdTxt.getResources().getString(R.string.question_index, mqIdTxt.getResources().getString(R.string.open_square_bracket), question.getQuestionIndex(), mqIdTxt.getResources().getString(R.string.close_square_bracket)));
            // correct_avg_text receives the percentile and the percent symbol as format arguments.
            TextViewBindingAdapter.setText(this.corrAvgTxt, corrAvgTxt.getResources().getString(R.string.correct_avg_text, question.getCorrectPercentile(), corrAvgTxt.getResources().getString(R.string.percentile_symbol)));
            TextViewBindingAdapter.setText(this.mainDivTxt, question.getSuperDivisionName());
            // A null or empty sub-division name shows the not-applicable text.
            TextViewBindingAdapter.setText(this.subDivTxt, CommonUtils.isNullOrEmpty(question.getSubDivisionName()) ? subDivTxt.getResources().getString(R.string.not_applicable) : question.getSubDivisionName());
            TextViewBindingAdapter.setText(this.categoryText, CommonUtils.isNullOrEmpty(question.getTopicAttribute()) ? categoryText.getResources().getString(R.string.empty_string) : question.getTopicAttribute());
            // Omitted takes priority: a question with omitted 1 and incorrect 1 shows the omitted
            // icon, and the correct icon shows only when neither is 1.
            Drawable answerStatusDrawable = AppCompatResources.getDrawable(answerStatusIcon.getContext(), question.getOmitted() == 1 ? R.drawable.omitted_icon : question.getIncorrect() == 1 ? R.drawable.incorrect_icon : R.drawable.correct_icon);
            ImageViewBindingAdapter.setImageDrawable(this.answerStatusIcon, answerStatusDrawable);
        }
        // 0x86 is search mode 0x2, question 0x4 and full 0x80. For a written communication
        // question the outcome icon becomes INVISIBLE and keeps its space, while search mode makes
        // it GONE.
        if ((dirtyFlags & 0x86L) != 0 && question != null) {
            // read isSearchMode ? View.GONE : (written communication ? View.INVISIBLE : View.VISIBLE)
            this.answerStatusIcon.setVisibility(searchMode ? View.GONE : QbankEnums.QuestionFormatType.TBS_WRITTEN_COMMUNICATION == question.getQuestionFormatType() ? View.INVISIBLE : View.VISIBLE);
            // Uses INVISIBLE rather than GONE, so the mark's space stays in the row.
            this.markIcon.setVisibility(!searchMode && question.getMark() != 0 ? View.VISIBLE : View.INVISIBLE);
            // Outside search mode the time is the raw number from getTimeSpent.
            TextViewBindingAdapter.setText(this.timeSpentTxt, searchMode ? timeSpentTxt.getResources().getString(R.string.not_applicable) : String.valueOf(question.getTimeSpent()));
        }
        // 0x8c is question 0x4, topic 0x8 and full 0x80; unlike the blocks above, this one also
        // runs with a null question and writes the empty string.
        if ((dirtyFlags & 0x8cL) != 0) {
            // read isTopicAllowed ? question.title : ""
            TextViewBindingAdapter.setText(this.titleTxt, topicAllowed && question != null ? question.getTitle() : titleTxt.getResources().getString(R.string.empty_string));
            // GONE when topics are not allowed.
            this.titleTxt.setVisibility(topicAllowed ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // 0x90 is the category bit plus full; the category text itself is set in the question
            // block.
            this.categoryText.setVisibility(categoryAllowed ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // 0xa0 is the system bit plus full.
            this.subDivTxt.setVisibility(systemAllowed ? View.VISIBLE : View.GONE);
        }
        // 0x81 is the explanation flag plus full.
        if ((dirtyFlags & 0x81L) != 0) {
            // read isExplanationVisible.get() ? View.VISIBLE : View.GONE
            this.questionExplanationLayout.setVisibility(explanationVisible ? View.VISIBLE : View.GONE);
            // The image is turned 180 degrees while the details are closed and back to 0 when they
            // are open.
            this.questionDetailImg.setRotation(explanationVisible ? 0 : 180);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isExplanationVisible
        flag 1 (0x2L): isSearchMode
        flag 2 (0x4L): question
        flag 3 (0x8L): isTopicAllowed
        flag 4 (0x10L): isCategoryAllowed
        flag 5 (0x20L): isSystemAllowed
        flag 6 (0x40L): unused
        flag 7 (0x80L): null
    flag mapping end*/
}
