/*
 * Lists questions in a navigator. Each row shows the question's sequence number and its
 * HTML-rendered text. The row at currentPosition is highlighted, other rows alternate between a
 * themed colour and transparency, and mark, notes and answer indicators appear according to the
 * search and review modes. The highlighted position and both modes are set only in the
 * constructor, so changing them requires a new adapter. Row taps are forwarded to the
 * ClickListener with the holder's adapter position.
 */
package com.garritec.recycleradapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.bean.Question;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.listeners.ClickListener;
import com.garritec.util.CommonUtils;
import com.garritec.util.CommonViewUtils;
import com.garritec.util.QbankEnums;

import java.util.Collections;
import java.util.List;

/**
 * Adapter for navigator section.
 */
public class CpaQuestionNavigatorAdapter extends RecyclerView.Adapter<CpaQuestionNavigatorAdapter.MyViewHolder> {
    /**
     * The empty default is replaced by whatever list the constructor receives.
     */
    private List<Question> questionList = Collections.emptyList();
    /**
     * Index of the row drawn as selected, with a regular typeface.
     */
    private int currentPosition;
    private ClickListener clickListener;
    /**
     * Search mode skips every flag and icon update. Review mode additionally enables the answer
     * icon.
     */
    private boolean isSearchMode, isReviewMode;

    public CpaQuestionNavigatorAdapter(List<Question> questionList, int currentPosition, boolean isSearchMode, boolean isReviewMode, ClickListener clickListener) {
        this.questionList = questionList;
        this.currentPosition = currentPosition;
        this.clickListener = clickListener;
        this.isSearchMode = isSearchMode;
        this.isReviewMode = isReviewMode;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cpa_question_navigator_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A null entry is not bound, and the holder is left as it was.
        Question question = questionList.get(position);
        if (question != null) {
            holder.bindData(question, position);
        }
    }

    @Override
    public int getItemCount() {
        return questionList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        CustomTextView questionIndex, markFlag;

        CustomTextView questionText;
        View notesFlag;
        TextView yourAnswerIconTextView;
        View questionIndexLayout;

        /**
         * Looks up the child views once per holder, so binding only sets their content.
         */
        private MyViewHolder(View itemView) {
            super(itemView);
            questionIndex = (CustomTextView) itemView.findViewById(R.id.question_index);
            markFlag = (CustomTextView) itemView.findViewById(R.id.mark_flag_view);
            questionIndexLayout = (View) itemView.findViewById(R.id.question_index_layout);
            questionText = (CustomTextView) itemView.findViewById(R.id.question_text);
            notesFlag = itemView.findViewById(R.id.notes_flag_view);
            yourAnswerIconTextView = (TextView) itemView.findViewById(R.id.your_answer_icon);
        }

        private void bindData(Question question, int position) {
            questionIndex.setText(String.valueOf(question.getQuestionSequence()));
            // The question text holds markup, which fromHtml renders as styled text.
            questionText.setText(Html.fromHtml(question.getQuestionText()));

            Context context = questionIndex.getContext();
            // The current row takes the selected colour. Otherwise even positions take the theme's
            // alternate colour and odd positions are transparent. With currentPosition 3, row 3 is
            // selected, rows 0, 2 and 4 are tinted, and rows 1 and 5 are transparent.
            if (currentPosition == position) {
                questionIndexLayout.setBackground(context.getResources().getDrawable(R.color.cpa_selected_row));
                questionText.setBackground(context.getResources().getDrawable(R.color.cpa_selected_row));
            } else {
                if (position % 2 == 0) {
                    // Resolves the theme attribute to a resource id, with 0 as the default. The
                    // TypedArray is recycled once it has been read.
                    TypedArray typeArray = context.getTheme().obtainStyledAttributes(new int[]{R.attr.navigator_alternate_row});
                    int backgroundColor = typeArray.getResourceId(0, 0);
                    questionIndexLayout.setBackground(context.getResources().getDrawable(backgroundColor));
                    questionText.setBackground(context.getResources().getDrawable(backgroundColor));
                    typeArray.recycle();
                } else {
                    questionIndexLayout.setBackground(context.getResources().getDrawable(R.color.transparent_background));
                    questionText.setBackground(context.getResources().getDrawable(R.color.transparent_background));
                }
            }

            // Lets the index view's selected-state styling follow the highlight.
            questionIndex.setSelected(currentPosition == position);

            // The current row and questions counted as incomplete by their omit flag use the
            // regular typeface. All others use the light one.
            if (currentPosition == position || CommonUtils.isQuestionIncompleteBasedOnOmitFlag(question)) {
                questionIndex.setCustomTypeface(context.getResources().getString(R.string.roboto_regular));
            } else {
                questionIndex.setCustomTypeface(context.getResources().getString(R.string.roboto_light));
            }

            // Outside search mode the mark flag is always shown and selected when mark is 1. The
            // notes flag is shown only when the notes are not null or empty.
            if (!isSearchMode) {
                CommonUtils.showHideInvisible(markFlag, true);
                markFlag.setSelected(question.getMark() == 1);

                CommonUtils.showHideInvisible(notesFlag, !CommonUtils.isNullOrEmpty(question.getNotes()));

                if (isReviewMode) {
                    // Non-omitted written-communication TBS questions hide the answer icon. Every
                    // other question shows it with its text and icon set from the user's answer.
                    if (question.getOmitted() != 1 && QbankEnums.QuestionFormatType.TBS_WRITTEN_COMMUNICATION == question.getQuestionFormatType()) {
                        CommonUtils.showHideInvisible(yourAnswerIconTextView, false);
                    } else {
                        CommonUtils.showHideInvisible(yourAnswerIconTextView, true);
                        CommonViewUtils.setTextAndIconForUserAnswer(context.getResources(), question, null, yourAnswerIconTextView);
                    }
                }
            }
            // Set on every bind. It reads getAdapterPosition at click time rather than the bound
            // position, and clicks are ignored when no listener was supplied.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onClick(v, getAdapterPosition());
                    }

                }
            });
        }
    }
}
