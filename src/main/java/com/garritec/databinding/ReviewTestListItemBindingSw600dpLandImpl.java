/*
 * Binds one Question and four Boolean display flags to the views of a review list row, and also
 * stores an ObservableBoolean. Each setter stores its value, ORs a dirty bit into mDirtyFlags
 * under the object lock, and requests a rebind. executeBindings later takes and clears those bits
 * in one step, so several setter calls before a frame are handled in a single pass. In that pass
 * the bits are copied to a local and extended with branch bits, which decide which question fields
 * are read and which views are written. The constructor calls invalidateAll, so the first pass
 * sets every view.
 */
package com.garritec.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.bean.Question;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankEnums;

public class ReviewTestListItemBindingSw600dpLandImpl extends ReviewTestListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are located by id rather than by tag; subjectSystemLayout gets slot 11 of the
     * 12-slot array built in the public constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.subjectSystemLayout, 11);
    }

    /**
     * Bit set of pending changes: 0x1 explanation observable, 0x2 search mode, 0x4 question, 0x8
     * topic flag, 0x10 category flag, 0x20 system flag, 0x40 full invalidation. Starting at -1
     * (all bits set) marks everything pending until invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = -1;

    public ReviewTestListItemBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 12-slot array, with slots 0 to 10 holding
        // the tagged views and slot 11 the view registered by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ReviewTestListItemBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, is the count of observable fields this binding can track; local
        // field 0 is the explanation flag handled in onFieldChange. Array slots are cast to the
        // view types the base class expects, and three view arguments are passed as null.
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
        // The tags are cleared after mapBindings has used them to place each view in the array.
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
        setRootTag(root);
        // Schedules the first full bind of every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, because 0x40 is part of every update mask in
            // executeBindings, so this bit alone forces every view to be recomputed.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x1 from the explanation observable.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the BR id. An id not listed here leaves every field untouched and returns
        // false, and a value of the wrong type fails in the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.isSearchMode == variableId) {
            setIsSearchMode((Boolean) variable);
        } else if (BR.isExplanationVisible == variableId) {
            setIsExplanationVisible((androidx.databinding.ObservableBoolean) variable);
        } else if (BR.question == variableId) {
            setQuestion((Question) variable);
        } else if (BR.isTopicAllowed == variableId) {
            setIsTopicAllowed((Boolean) variable);
        } else if (BR.isCategoryAllowed == variableId) {
            setIsCategoryAllowed((Boolean) variable);
        } else if (BR.isSystemAllowed == variableId) {
            setIsSystemAllowed((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsSearchMode(@Nullable Boolean IsSearchMode) {
        this.mIsSearchMode = IsSearchMode;
        synchronized (this) {
            // The OR runs under the lock so that a concurrent executeBindings, which reads and
            // zeroes the flags under the same lock, cannot lose this bit; requestRebind then
            // schedules the pass that consumes it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isSearchMode);
        super.requestRebind();
    }

    @Override
    public void setIsExplanationVisible(@Nullable androidx.databinding.ObservableBoolean IsExplanationVisible) {
        // Only stores the reference, with no dirty bit, no property notification and no rebind
        // request.
        this.mIsExplanationVisible = IsExplanationVisible;
    }

    @Override
    public void setQuestion(@Nullable Question Question) {
        this.mQuestion = Question;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }

    @Override
    public void setIsTopicAllowed(@Nullable Boolean IsTopicAllowed) {
        this.mIsTopicAllowed = IsTopicAllowed;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isTopicAllowed);
        super.requestRebind();
    }

    @Override
    public void setIsCategoryAllowed(@Nullable Boolean IsCategoryAllowed) {
        this.mIsCategoryAllowed = IsCategoryAllowed;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isCategoryAllowed);
        super.requestRebind();
    }

    @Override
    public void setIsSystemAllowed(@Nullable Boolean IsSystemAllowed) {
        this.mIsSystemAllowed = IsSystemAllowed;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isSystemAllowed);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only tracked observable; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeIsExplanationVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsExplanationVisible(androidx.databinding.ObservableBoolean IsExplanationVisible, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and returns true; a change reported
        // with any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means setter calls made during this pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass works on one snapshot even if a
        // setter runs meanwhile.
        Boolean isSearchMode = mIsSearchMode;
        Question question = mQuestion;
        Boolean isTopicAllowed = mIsTopicAllowed;
        Boolean isCategoryAllowed = mIsCategoryAllowed;
        Boolean isSystemAllowed = mIsSystemAllowed;
        boolean searchMode = false;
        boolean notSearchMode = false;
        int questionIndex = 0;
        int questionCorrectPercentile = 0;
        String questionTopicAttribute = null;
        int questionSequence = 0;
        String questionSubDivisionName = null;
        int questionOmitted = 0;
        String questionSuperDivisionName = null;
        String questionIndexText = null;
        String correctAvgText = null;
        boolean topicAttributeEmpty = false;
        boolean hasQuestionSequence = false;
        boolean subDivisionNameEmpty = false;
        boolean isOmitted = false;
        boolean topicAllowed = false;
        int titleTxtVisibility = 0;
        int categoryTextVisibility = 0;
        int subDivTxtVisibility = 0;
        int questionMark = 0;
        boolean isMarked = false;
        Drawable answerStatusDrawable = null;
        int writtenCommunicationVisibility = 0;
        String questionTimeSpentText = null;
        String questionSequenceText = null;
        String titleText = null;
        int answerStatusIconVisibility = 0;
        int markIconVisibility = 0;
        String timeSpentText = null;

        // Runs when search mode, question or full invalidation is pending (0x46); safeUnbox turns
        // a null Boolean into false.
        if ((dirtyFlags & 0x46L) != 0) {
            searchMode = ViewDataBinding.safeUnbox(isSearchMode);
            if ((dirtyFlags & 0x46L) != 0) {
                // With search mode off, 0x20000 (read the question format) and 0x200000 (build the
                // time-spent text) are added; with it on, 0x40000 and 0x400000 are added instead.
                if(searchMode) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                }
            }
            notSearchMode = !searchMode;
            if ((dirtyFlags & 0x46L) != 0) {
                // Outside search mode, 0x400000000 is added, which makes the later block read the
                // question's mark.
                if(notSearchMode) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
        }

        // Runs for a question change or full invalidation. A null question leaves every value at
        // its default: index 0, percentile 0, sequence 0, omitted 0 and null names.
        if ((dirtyFlags & 0x44L) != 0) {

            if(question != null) {
                questionIndex = question.getQuestionIndex();
                questionCorrectPercentile = question.getCorrectPercentile();
                questionTopicAttribute = question.getTopicAttribute();
                questionSequence = question.getQuestionSequence();
                questionSubDivisionName = question.getSubDivisionName();
                questionOmitted = question.getOmitted();
                questionSuperDivisionName = question.getSuperDivisionName();
            }
            // index wrapped in square brackets, e.g. "[12]"
            questionIndexText = mqIdTxt.getResources().getString(R.string.question_index, mqIdTxt.getResources().getString(R.string.open_square_bracket), questionIndex, mqIdTxt.getResources().getString(R.string.close_square_bracket));
            // For a percentile of 75, the format receives 75 and the percentile symbol string as
            // its two arguments.
            correctAvgText = corrAvgTxt.getResources().getString(R.string.correct_avg_text, questionCorrectPercentile, corrAvgTxt.getResources().getString(R.string.percentile_symbol));
            topicAttributeEmpty = CommonUtils.isNullOrEmpty(questionTopicAttribute);
            // A sequence of 0 counts as none; the sequence text later becomes the empty-string
            // resource instead of "0".
            hasQuestionSequence = questionSequence != 0;
            subDivisionNameEmpty = CommonUtils.isNullOrEmpty(questionSubDivisionName);
            // Only a value of exactly 1 counts as omitted, so 0 or 2 do not.
            isOmitted = questionOmitted == 1;

            // A non-empty topic attribute adds 0x800000, so the later block rereads it; an empty
            // one adds 0x1000000.
            if ((dirtyFlags & 0x44L) != 0) {
                if(topicAttributeEmpty) {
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
            // An empty or null sub-division name is later replaced by the not_applicable string.
            if ((dirtyFlags & 0x44L) != 0) {
                if(subDivisionNameEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // A question that is not omitted adds 0x800, which makes the later block read
            // getIncorrect to choose between the correct and incorrect icons.
            if ((dirtyFlags & 0x44L) != 0) {
                if(isOmitted) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }

        // Runs for a topic flag change and also for a question change (0x4c), because the title
        // text depends on both.
        if ((dirtyFlags & 0x4cL) != 0) {
            topicAllowed = ViewDataBinding.safeUnbox(isTopicAllowed);
            // An allowed topic adds 0x400, which makes the later block reread the topic attribute
            // even when only the topic flag changed and the question block above was skipped.
            if ((dirtyFlags & 0x4cL) != 0) {
                if(topicAllowed) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Title visibility is recomputed only for a topic flag change or full invalidation
            // (0x48), not for a question change alone.
            if ((dirtyFlags & 0x48L) != 0) {
                if(topicAllowed) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x48L) != 0) {
                titleTxtVisibility = ((topicAllowed) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // A null category flag unboxes to false, so an unset flag hides the category text with
        // GONE.
        if ((dirtyFlags & 0x50L) != 0) {
            boolean categoryAllowed = ViewDataBinding.safeUnbox(isCategoryAllowed);
            if ((dirtyFlags & 0x50L) != 0) {
                if(categoryAllowed) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            categoryTextVisibility = ((categoryAllowed) ? (View.VISIBLE) : (View.GONE));
        }
        // Same rule for the system flag, which controls the sub-division text: null or false gives
        // GONE.
        if ((dirtyFlags & 0x60L) != 0) {
            boolean systemAllowed = ViewDataBinding.safeUnbox(isSystemAllowed);
            if ((dirtyFlags & 0x60L) != 0) {
                if(systemAllowed) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            subDivTxtVisibility = ((systemAllowed) ? (View.VISIBLE) : (View.GONE));
        }

        // Union of the branch bits set above: 0x400000000 (mark), 0x800000 and 0x400 (topic
        // reread), 0x800 (correctness), 0x20000 (format) and 0x200000 (time spent). Only the
        // pieces whose bits were set are computed.
        if ((dirtyFlags & 0x400a20c00L) != 0) {
            if ((dirtyFlags & 0x400000000L) != 0) {
                if(question != null) {
                    questionMark = question.getMark();
                }
                // Any non-zero mark counts as marked, so a mark of 1 or 2 both show the icon
                // outside search mode.
                isMarked = questionMark != 0;
            }
            // Rereads the topic attribute so the title can show it even when the question block
            // did not run in this pass.
            if ((dirtyFlags & 0x800400L) != 0) {
                if(question != null) {
                    questionTopicAttribute = question.getTopicAttribute();
                }
            }
            if ((dirtyFlags & 0x800L) != 0) {
                int questionIncorrect = 0;
                if(question != null) {
                    questionIncorrect = question.getIncorrect();
                }
                // Only exactly 1 counts as incorrect, and 0 gives the correct icon; for an omitted
                // question the omitted icon set further down replaces this drawable.
                boolean isIncorrect = questionIncorrect == 1;

                if ((dirtyFlags & 0x800L) != 0) {
                    if(isIncorrect) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                answerStatusDrawable = (isIncorrect) ? (AppCompatResources.getDrawable(answerStatusIcon.getContext(), R.drawable.incorrect_icon)) : (AppCompatResources.getDrawable(answerStatusIcon.getContext(), R.drawable.correct_icon));
            }
            // Computed only outside search mode, since in search mode the answer icon is GONE
            // whatever the format.
            if ((dirtyFlags & 0x20000L) != 0) {
                QbankEnums.QuestionFormatType questionFormatType = null;
                if(question != null) {
                    questionFormatType = question.getQuestionFormatType();
                }
                // A null question gives a null format and so counts as not written communication,
                // which leaves the icon VISIBLE.
                boolean isWrittenCommunication = QbankEnums.QuestionFormatType.TBS_WRITTEN_COMMUNICATION == questionFormatType;

                if ((dirtyFlags & 0x20000L) != 0) {
                    if(isWrittenCommunication) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                // written communication questions have no answer status
                writtenCommunicationVisibility = ((isWrittenCommunication) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                // A null question gives "0", and a time spent of 42 becomes "42" with no unit
                // added.
                questionTimeSpentText = String.valueOf(question != null ? question.getTimeSpent() : 0);
            }
        }

        // Substitutes the not_applicable string for an empty name; when the question is unchanged
        // the value is cleared, but the view is written only under 0x44 anyway.
        if ((dirtyFlags & 0x44L) != 0) {
            if (subDivisionNameEmpty) {
                questionSubDivisionName = subDivTxt.getResources().getString(R.string.not_applicable);
            }
        }
        else {
            questionSubDivisionName = null;
        }
        // Set only for a non-zero sequence, so a sequence of 3 gives "3".
        if ((dirtyFlags & 0x10000000L) != 0) {
            questionSequenceText = String.valueOf(questionSequence);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            // Computed before the empty-topic substitution further down, so an allowed but null
            // topic gives null title text, while a disallowed topic gives the empty-string
            // resource.
            titleText = (topicAllowed) ? (questionTopicAttribute) : (titleTxt.getResources().getString(R.string.empty_string));
        }
        if ((dirtyFlags & 0x44L) != 0) {
            if (isOmitted) {
                // Omission overrides the correct or incorrect drawable chosen earlier, even if
                // getIncorrect returns 1.
                answerStatusDrawable = AppCompatResources.getDrawable(answerStatusIcon.getContext(), R.drawable.omitted_icon);
            }
            if (topicAttributeEmpty) {
                // An empty topic shows the empty-string resource in the category text.
                questionTopicAttribute = categoryText.getResources().getString(R.string.empty_string);
            }
            if (!hasQuestionSequence) {
                questionSequenceText = mqTxt.getResources().getString(R.string.empty_string);
            }
        }
        else {
            // These locals are reset when the question has not changed; the views that use them
            // are written only under 0x44.
            questionTopicAttribute = null;
            answerStatusDrawable = null;
            questionSequenceText = null;
        }
        if ((dirtyFlags & 0x46L) != 0) {
            // In search mode the answer icon is GONE; otherwise it is INVISIBLE for
            // written-communication questions and VISIBLE for all others.
            answerStatusIconVisibility = (searchMode) ? (View.GONE) : (writtenCommunicationVisibility);
            // Outside search mode a time spent of 42 shows "42"; in search mode the text is the
            // not_applicable string.
            timeSpentText = (searchMode) ? (timeSpentTxt.getResources().getString(R.string.not_applicable)) : (questionTimeSpentText);
            // the mark is shown only outside search mode
            if (!notSearchMode) {
                isMarked = false;
            }

            if ((dirtyFlags & 0x46L) != 0) {
                if(isMarked) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // An unmarked question uses INVISIBLE rather than GONE, so the icon keeps its space; a
            // question with mark 1 is VISIBLE outside search mode and INVISIBLE in it.
            markIconVisibility = ((isMarked) ? (View.VISIBLE) : (View.INVISIBLE));
        }

        // Question-derived texts and the status drawable are written only when the question
        // changed or all bindings were invalidated.
        if ((dirtyFlags & 0x44L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.answerStatusIcon, answerStatusDrawable);
            TextViewBindingAdapter.setText(this.categoryText, questionTopicAttribute);
            TextViewBindingAdapter.setText(this.corrAvgTxt, correctAvgText);
            TextViewBindingAdapter.setText(this.mainDivTxt, questionSuperDivisionName);
            TextViewBindingAdapter.setText(this.mqIdTxt, questionIndexText);
            TextViewBindingAdapter.setText(this.mqTxt, questionSequenceText);
            TextViewBindingAdapter.setText(this.subDivTxt, questionSubDivisionName);
        }
        // Both search mode and the question feed these values, so they share the 0x46 mask.
        if ((dirtyFlags & 0x46L) != 0) {
            this.answerStatusIcon.setVisibility(answerStatusIconVisibility);
            this.markIcon.setVisibility(markIconVisibility);
            TextViewBindingAdapter.setText(this.timeSpentTxt, timeSpentText);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.categoryText.setVisibility(categoryTextVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.subDivTxt.setVisibility(subDivTxtVisibility);
        }
        // The title text depends on the topic flag and the question, so it uses the combined 0x4c
        // mask.
        if ((dirtyFlags & 0x4cL) != 0) {
            TextViewBindingAdapter.setText(this.titleTxt, titleText);
        }
        // Title visibility depends only on the topic flag, so a question change alone leaves it as
        // it was.
        if ((dirtyFlags & 0x48L) != 0) {
            this.titleTxt.setVisibility(titleTxtVisibility);
        }
    }
}
