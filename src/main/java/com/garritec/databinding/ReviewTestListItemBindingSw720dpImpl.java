/*
 * Binds a Question and five display flags onto the views of a review-test list item layout. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the lock and derives text, drawables and visibilities only for
 * the groups whose bits are set. As it goes, it sets higher bits in a local copy so later steps
 * know which branch values to compute, and it writes to views last. Bit 0x40 is set by
 * invalidateAll and appears in every mask that guards a view write, so a full invalidation
 * refreshes each view.
 */
package com.garritec.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankEnums;

public class ReviewTestListItemBindingSw720dpImpl extends ReviewTestListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives subjectSystemLayout the array slot 11, so mapBindings can place it even though none of
     * its attributes are bound.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 11 must stay inside the 12-slot array that the public constructor asks mapBindings
        // to fill.
        sViewsWithIds.put(R.id.subjectSystemLayout, 11);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the layout's views into a 12-slot array, one slot per index used below, and hands
     * it to the private constructor.
     */
    public ReviewTestListItemBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to its view type. A layout whose views do not match those types fails
     * here with ClassCastException.
     */
    private ReviewTestListItemBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument 1 is the number of observable local fields, matching the single
        // localFieldId 0 handled in onFieldChange. Three view slots receive null, so those fields
        // are null in this binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , null
            , null
            , null
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            );
        // Clears the tags that mapBindings used to find each view, so later tag lookups on these
        // views see nothing left from binding.
        this.answerStatusIcon.setTag(null);
        this.categoryText.setTag(null);
        this.corrAvgTxt.setTag(null);
        this.mainDivTxt.setTag(null);
        this.markIcon.setTag(null);
        this.mqIdTxt.setTag(null);
        this.mqTxt.setTag(null);
        this.reviewTestLayout.setTag(null);
        this.subDivTxt.setTag(null);
        this.timeSpentTxt.setTag(null);
        this.titleTxt.setTag(null);
        // Ties this binding to the root view. invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits 0x1 to 0x20 record changes to isExplanationVisible, isSearchMode, question,
     * isTopicAllowed, isCategoryAllowed and isSystemAllowed in that order. 0x40 means rebind
     * everything. Assigning rather than OR-ing replaces the all-ones starting value with just
     * 0x40.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports true for any set bit, including 0x1 from the observable, even if no view mask tests
     * that bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter. It returns false for ids this layout does not use,
     * so callers can tell the variable was ignored. A value of the wrong type throws
     * ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isSearchMode == variableId) {
            setIsSearchMode((Boolean) variable);
        }
        else if (BR.isExplanationVisible == variableId) {
            setIsExplanationVisible((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.question == variableId) {
            setQuestion((com.garritec.bean.Question) variable);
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

    /**
     * Each setter follows the same order: store the field, mark its bit under the lock, notify
     * listeners, then request a rebind. The bit has to be set before the rebind runs, or
     * executeBindings would skip this group.
     */
    @Override
    public void setIsSearchMode(@Nullable Boolean IsSearchMode) {
        this.mIsSearchMode = IsSearchMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isSearchMode);
        super.requestRebind();
    }
    @Override
    public void setIsExplanationVisible(@Nullable androidx.databinding.ObservableBoolean IsExplanationVisible) {
        this.mIsExplanationVisible = IsExplanationVisible;
    }
    @Override
    public void setQuestion(@Nullable com.garritec.bean.Question Question) {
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

    /**
     * Only localFieldId 0, the isExplanationVisible observable, is handled. Any other id reports
     * no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsExplanationVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only for a change to all properties (BR._all). A change to a single field id
     * returns false and marks nothing.
     */
    private boolean onChangeIsExplanationVisible(androidx.databinding.ObservableBoolean IsExplanationVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so a setter that changes one mid-pass cannot mix old
        // and new values within this pass.
        java.lang.Boolean isSearchMode = mIsSearchMode;
        com.garritec.bean.Question question = mQuestion;
        java.lang.Boolean isTopicAllowed = mIsTopicAllowed;
        java.lang.Boolean isCategoryAllowed = mIsCategoryAllowed;
        java.lang.Boolean isSystemAllowed = mIsSystemAllowed;

        boolean searchMode = false;
        boolean notSearchMode = false;
        // Mask 0x46 covers a change of search mode, a change of question, or a full rebind. A null
        // isSearchMode unboxes to false. In search mode, bits 0x400000 and 0x10000 are set.
        // Otherwise 0x200000 (time spent needed) and 0x8000 (format type needed) are set.
        if ((dirtyFlags & 0x46L) != 0) {
            // read isSearchMode
            searchMode = ViewDataBinding.safeUnbox(isSearchMode);
            if ((dirtyFlags & 0x46L) != 0) {
                if(searchMode) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x8000L;
                }
            }
                // read !isSearchMode
                notSearchMode = !searchMode;
            // Bit 0x400000000 asks the later step to read the mark, and only outside search mode.
            if ((dirtyFlags & 0x46L) != 0) {
                if(notSearchMode) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
        }

        java.lang.String topicAttribute = null;
        int questionSequence = 0;
        boolean hasQuestionSequence = false;
        boolean subDivisionEmpty = false;
        boolean omitted = false;
        boolean topicEmpty = false;
        java.lang.String correctAvgText = null;
        java.lang.String superDivisionName = null;
        java.lang.String questionIndexText = null;
        java.lang.String subDivisionName = null;
        // With a null question, every value keeps its default: index 0, percentile 0, not omitted,
        // sequence 0, and null names and topic. The empty checks below then pick fallback strings.
        if ((dirtyFlags & 0x44L) != 0) {
                int questionIndex = 0;
                int correctPercentile = 0;
                int omittedValue = 0;
                if (question != null) {
                    // read question.questionIndex
                    questionIndex = question.getQuestionIndex();
                    // read question.correctPercentile
                    correctPercentile = question.getCorrectPercentile();
                    // read question.topicAttribute
                    topicAttribute = question.getTopicAttribute();
                    // read question.questionSequence
                    questionSequence = question.getQuestionSequence();
                    // read question.subDivisionName
                    subDivisionName = question.getSubDivisionName();
                    // read question.omitted
                    omittedValue = question.getOmitted();
                    // read question.superDivisionName
                    superDivisionName = question.getSuperDivisionName();
                }

                java.lang.String questionIndexString = java.lang.String.valueOf(questionIndex);
                // Fills correct_avg_text with the percentile and the percent-symbol string. With
                // percentile 62, both are passed as format arguments.
                correctAvgText = corrAvgTxt.getResources().getString(R.string.correct_avg_text, correctPercentile, corrAvgTxt.getResources().getString(R.string.percentile_symbol));
                topicEmpty = CommonUtils.isNullOrEmpty(topicAttribute);
                hasQuestionSequence = questionSequence != 0;
                subDivisionEmpty = CommonUtils.isNullOrEmpty(subDivisionName);
                // Only a value of exactly 1 counts as omitted. Any other value, such as 2, is
                // treated as not omitted.
                omitted = omittedValue == 1;
            if ((dirtyFlags & 0x44L) != 0) {
                if(topicEmpty) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x44L) != 0) {
                if(hasQuestionSequence) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x44L) != 0) {
                if(subDivisionEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // Bit 0x200 (not omitted) is what later allows reading question.incorrect. Omitted
            // questions never read it.
            if ((dirtyFlags & 0x44L) != 0) {
                if(omitted) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                Resources resources = mqIdTxt.getResources();
                // Wraps the index in the bracket strings through the question_index format. Index
                // 7 is passed as open bracket, "7", close bracket.
                questionIndexText = resources.getString(R.string.question_index, mqIdTxt.getResources().getString(R.string.open_square_bracket), questionIndexString, mqIdTxt.getResources().getString(R.string.close_square_bracket));
        }

        boolean topicAllowed = false;
        int titleVisibility = 0;
        // Mask 0x4c includes the question bit, so a new question reloads the title when the topic
        // is allowed (bit 0x40000). Visibility, under mask 0x48, changes only when the topic flag
        // itself or a full rebind asks for it.
        if ((dirtyFlags & 0x4cL) != 0) {
            // read isTopicAllowed
            topicAllowed = ViewDataBinding.safeUnbox(isTopicAllowed);
            if ((dirtyFlags & 0x4cL) != 0) {
                if(topicAllowed) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x48L) != 0) {
                if(topicAllowed) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
                titleVisibility = topicAllowed ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }

        int categoryVisibility = 0;
        // A null isCategoryAllowed unboxes to false, which hides categoryText with GONE.
        if ((dirtyFlags & 0x50L) != 0) {
            // read isCategoryAllowed
            boolean categoryAllowed = ViewDataBinding.safeUnbox(isCategoryAllowed);
            if ((dirtyFlags & 0x50L) != 0) {
                if(categoryAllowed) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            categoryVisibility = categoryAllowed ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        int subDivTxtVisibility = 0;
        // A null isSystemAllowed unboxes to false, which hides subDivTxt with GONE.
        if ((dirtyFlags & 0x60L) != 0) {
            // read isSystemAllowed
            boolean systemAllowed = ViewDataBinding.safeUnbox(isSystemAllowed);
            if ((dirtyFlags & 0x60L) != 0) {
                if(systemAllowed) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            subDivTxtVisibility = systemAllowed ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        boolean marked = false;
        java.lang.String title = null;
        java.lang.String timeSpentText = null;
        Drawable answerStatusDrawable = null;
        int writtenCommunicationVisibility = 0;
        // Runs only when an earlier step set one of its request bits: mark, not omitted, format
        // type, time spent or title. For example, a change to isCategoryAllowed alone sets none of
        // them, so this block is skipped.
        if ((dirtyFlags & 0x400248200L) != 0) {
                // read question.mark only when not in search mode
                marked = (dirtyFlags & 0x400000000L) != 0 && ((question != null) ? question.getMark() : 0) != 0;
            if ((dirtyFlags & 0x200L) != 0) {
                // read question.incorrect
                int incorrect = (question != null) ? question.getIncorrect() : 0;
                boolean isIncorrect = incorrect == 1;
                // An incorrect value of exactly 1 selects incorrect_icon. Anything else, including
                // a null question, selects correct_icon. The omitted icon can still replace either
                // one later.
                if(isIncorrect) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                answerStatusDrawable = AppCompatResources.getDrawable(answerStatusIcon.getContext(), isIncorrect ? R.drawable.incorrect_icon : R.drawable.correct_icon);
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                // read question.questionFormatType
                QbankEnums.QuestionFormatType questionFormatType = (question != null) ? question.getQuestionFormatType() : null;
                boolean writtenCommunication = QbankEnums.QuestionFormatType.TBS_WRITTEN_COMMUNICATION == questionFormatType;
                if(writtenCommunication) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
                // Written-communication questions hide the status icon with INVISIBLE, so it keeps
                // its space. A null question gives a null type and stays VISIBLE.
                writtenCommunicationVisibility = writtenCommunication ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                // read String.valueOf(question.timeSpent)
                timeSpentText = java.lang.String.valueOf((question != null) ? question.getTimeSpent() : 0);
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                if (question != null) {
                    // read question.title
                    title = question.getTitle();
                }
            }
        }

        java.lang.String categoryTextValue = null;
        // An empty sub-division name is replaced with not_applicable, and an empty topic with
        // empty_string. The else branch nulls subDivisionName because it is written only under
        // mask 0x44.
        if ((dirtyFlags & 0x44L) != 0) {
                if(subDivisionEmpty) {
                        subDivisionName = subDivTxt.getResources().getString(R.string.not_applicable);
                }
                categoryTextValue = topicEmpty ? categoryText.getResources().getString(R.string.empty_string) : topicAttribute;
        }
        else {
            subDivisionName = null;
        }

        // The sequence is turned into text only when it is nonzero (bit 0x10000000). A sequence of
        // 0 is replaced below by empty_string.
        java.lang.String questionSequenceText = ((dirtyFlags & 0x10000000L) != 0) ? java.lang.String.valueOf(questionSequence) : null;
        if ((dirtyFlags & 0x44L) != 0) {
            // Omitted takes priority over the correct or incorrect icon chosen earlier. Without
            // this override, an omitted question would show the correct icon.
            if (omitted) {
                    answerStatusDrawable = AppCompatResources.getDrawable(answerStatusIcon.getContext(), R.drawable.omitted_icon);
            }
            if (!hasQuestionSequence) {
                    questionSequenceText = mqTxt.getResources().getString(R.string.empty_string);
            }
        }
        else {
            answerStatusDrawable = null;
            questionSequenceText = null;
        }

        int answerStatusIconVisibility = 0;
        int markIconVisibility = 0;
        if ((dirtyFlags & 0x46L) != 0) {
                // Search mode removes the status icon (GONE), shows not_applicable for time spent
                // and clears the mark. Otherwise the icon follows the written-communication
                // visibility. The mark icon uses INVISIBLE, so rows keep their alignment.
                answerStatusIconVisibility = searchMode ? android.view.View.GONE : writtenCommunicationVisibility;
                if(searchMode) {
                        timeSpentText = timeSpentTxt.getResources().getString(R.string.not_applicable);
                }
                if(!notSearchMode) {
                        marked = false;
                }
            if ((dirtyFlags & 0x46L) != 0) {
                if(marked) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                markIconVisibility = marked ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        else {
            timeSpentText = null;
        }

        if ((dirtyFlags & 0x4cL) != 0) {
                // When the topic is not allowed, the title becomes empty_string. When it is
                // allowed, the title is the question's own title, which is null for a null
                // question.
                if(!topicAllowed) {
                        title = titleTxt.getResources().getString(R.string.empty_string);
                }
        }
        else {
            title = null;
        }

        // View writes are grouped by the same masks used to compute their values, so each property
        // is written only when one of its inputs changed. Writing under a wider mask would show
        // the default values, null or 0, left in unset locals.
        if ((dirtyFlags & 0x44L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.answerStatusIcon, answerStatusDrawable);
            TextViewBindingAdapter.setText(this.categoryText, categoryTextValue);
            TextViewBindingAdapter.setText(this.corrAvgTxt, correctAvgText);
            TextViewBindingAdapter.setText(this.mainDivTxt, superDivisionName);
            TextViewBindingAdapter.setText(this.mqIdTxt, questionIndexText);
            TextViewBindingAdapter.setText(this.mqTxt, questionSequenceText);
            TextViewBindingAdapter.setText(this.subDivTxt, subDivisionName);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            this.answerStatusIcon.setVisibility(answerStatusIconVisibility);
            this.markIcon.setVisibility(markIconVisibility);
            TextViewBindingAdapter.setText(this.timeSpentTxt, timeSpentText);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.categoryText.setVisibility(categoryVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.subDivTxt.setVisibility(subDivTxtVisibility);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            TextViewBindingAdapter.setText(this.titleTxt, title);
        }
        // Title visibility uses mask 0x48 and not 0x4c. A new question changes the title text but
        // not whether the title is shown.
        if ((dirtyFlags & 0x48L) != 0) {
            this.titleTxt.setVisibility(titleVisibility);
        }
    }
}
