/*
 * Builds the rows of a question navigator: each row shows the question sequence with its index in
 * brackets, an optional "(n of m)" set suffix, the user's answer letter, and mark and note icons.
 * getView inflates a row and caches its views in a QuestionHolder, or, for a recycled row, calls
 * resetViews to restore theme defaults before applying the current question's state. The current
 * row and holder are kept in fields that resetViews and getSetQuestionHolder work on, so getView
 * must set both before calling either. Styling depends on the product, the hasUWorldInterface
 * flag, color mode, review and search modes, and whether the row is the selected question.
 */
package com.garritec.ui.filter;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritec.R;
import com.garritec.bean.Question;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankEnums;

import java.util.List;

public class QuestionNoAdapter extends ArrayAdapter<Question>{
    private List<Question> questionList;
    /**
     * Compared with each question's getQuestionSequence to decide which row gets the selected
     * styling.
     */
    private int selectedQuestionSequenceId;
    private boolean isSearchMode;
    private Context context;
    private boolean isReviewMode;
    private int colorMode;
    private QbankEnums.TopLevelProduct topLevelProduct;
    private int qbankId;
    private boolean hasUWorldInterface;

    private View row;
    private QuestionHolder holder;

    public QuestionNoAdapter(Activity context, List<Question> questionList, boolean isReviewMode, int selectedQuestionSequenceId, int colorMode, boolean isSearchMode, int qbankId, boolean hasUWorldInterface) {
        super(context, R.layout.question_list, questionList);
        this.context = context;
        this.questionList = questionList;
        this.isReviewMode = isReviewMode;
        this.selectedQuestionSequenceId = selectedQuestionSequenceId;
        this.colorMode = colorMode;
        this.isSearchMode = isSearchMode;
        this.topLevelProduct = CommonUtils.getTopLevelProduct(context);
        this.qbankId = qbankId;
        this.hasUWorldInterface = hasUWorldInterface;
    }

    /**
     * getView reads rows from this field, so after the swap notifyDataSetChanged makes the list
     * redraw from the new questions.
     */
    public void setQuestionList(List<Question> questionList) {
        this.questionList = questionList;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        holder = null;
        row = convertView;
        boolean isAnswerChoiceShow = false;

        if (row == null) {
            Activity context = (Activity) getContext();
            row = context.getLayoutInflater().inflate(R.layout.question_list, parent, false);
            holder = new QuestionHolder();
            holder.qNumberTxt = row.findViewById(R.id.qNo);
            // The mark_fa and note_fa ids differ from R.id.mark and R.id.note, so
            // QuestionHolder.setImageResource does nothing for these views.
            if (topLevelProduct == QbankEnums.TopLevelProduct.CPA || hasUWorldInterface) {
                holder.mark = row.findViewById(R.id.mark_fa);
            } else {
                holder.mark = row.findViewById(R.id.mark);
            }
            if(hasUWorldInterface)
                holder.note = row.findViewById(R.id.note_fa);
            else
                holder.note = row.findViewById(R.id.note);
            holder.setQuestionBackColorView = row.findViewById(R.id.setQuestionBackColorView);
            holder.answerChoiceTv = row.findViewById(R.id.answerChoiceTv);
            holder.questionAnswerSeperator = row.findViewById(R.id.questionAnswerSeperator);

            holder.setQuestionCount = row.findViewById(R.id.setQuestionCount);
            row.setTag(holder);
        }else{
            // Recycled rows still carry the previous question's text, colors and visibility, and
            // the steps below set some of these only conditionally, so resetViews clears them
            // first.
            holder = (QuestionHolder)convertView.getTag();
            resetViews();
        }

        Question question = questionList.get(position);

        // A nonzero set number marks a member of a question set; for example set 2 with a set
        // count of 5 renders " (2 of 5)".
        if (question.getQuestionSet() != 0) {
            holder.setQuestionBackColorView.setVisibility(View.VISIBLE);
            getSetQuestionHolder(question, R.attr.navigator_setQuestionBack_alternate);
            holder.setQuestionCount.setText(" (");
            holder.setQuestionCount.append(String.valueOf(question.getQuestionSet()));
            holder.setQuestionCount.append(" of ");
            holder.setQuestionCount.append(String.valueOf(question.getQuestionSetCount()));
            holder.setQuestionCount.append(")");
        }

        // For example sequence 7 with index 123 renders "7 [123]".
        holder.qNumberTxt.setText(String.valueOf(question.getQuestionSequence()));
        holder.qNumberTxt.append(" [");
        holder.qNumberTxt.append(String.valueOf(question.getQuestionIndex()));
        holder.qNumberTxt.append("]");
        // The user answer is shown only outside search mode and for questions that were not omitted
        if (!isSearchMode && question.getOmitted() == 0) {
            // INVISIBLE hides the separator but keeps its space, so the row layout does not shift.
            holder.questionAnswerSeperator.setVisibility(View.INVISIBLE);
            if (topLevelProduct != QbankEnums.TopLevelProduct.NCLEX
                    && topLevelProduct != QbankEnums.TopLevelProduct.CPA
                    && !hasUWorldInterface
                    && !CommonUtils.isNullOrEmpty(question.getUserAnswer())
                    && !"0".equals(question.getUserAnswer())) { // Skip un-answered questions
                // Maps the stored answer number to a letter: 64 + 1 = 65 is 'A', so "1" gives A
                // and "3" gives C; a non-numeric answer makes parseInt throw
                // NumberFormatException.
                char answerChoice = (char) (64 + Integer.parseInt(question.getUserAnswer()));
                holder.answerChoiceTv.setText(answerChoice + "");
            }
            // The answer area is made transparent whenever it is shown, even when no letter was
            // written for NCLEX, CPA or UWorld rows.
            holder.answerChoiceTv.setBackgroundColor(context.getResources().getColor(R.color.transparent_background));
            isAnswerChoiceShow = true;
        }
        //Set Mark image to visible or invisible
        CommonUtils.showHideInvisible(holder.mark, question.getMark() != 0);
        //Set Note image to visible or invisible
        if (!CommonUtils.isNullOrEmpty(question.getNotes()))
            holder.note.setVisibility(View.VISIBLE);
        else
            holder.note.setVisibility(View.INVISIBLE);

        //Set selected question's row background color ,Answer Choice color,Question area color,Setquestion color
        if(selectedQuestionSequenceId == question.getQuestionSequence()){
            // The selected-row drawable comes from the theme attribute when hasUWorldInterface is
            // set, and from a fixed drawable otherwise.
            if(hasUWorldInterface) {
                TypedArray typedArraySelectedRow = context.getTheme().obtainStyledAttributes(new int[]{R.attr.navigator_selected_row});
                row.setBackground(context.getResources().getDrawable(typedArraySelectedRow.getResourceId(0, 0)));
            } else {
                row.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.list_item_color_selected));
                holder.qNumberTxt.setTextColor(context.getResources().getColor(R.color.text_color_white));
            }

            if(!hasUWorldInterface) {
                holder.setQuestionCount.setTextColor(context.getResources().getColor(R.color.text_color_white));
                holder.questionAnswerSeperator.setTextColor(context.getResources().getColor(R.color.text_color_white));
            }

            // When the answer area was not shown, a white radio-button drawable fills its slot
            // instead of white text.
            if(isAnswerChoiceShow) {
                holder.answerChoiceTv.setTextColor(context.getResources().getColor(R.color.text_color_white));
            } else {
                holder.answerChoiceTv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.radiobutton_white_background));
            }
            //Set Mark image resource to white
            if(question.getMark() != 0) {
                // The white icon is applied only to views with the R.id.mark or R.id.note ids; for
                // the _fa views this call leaves the icon unchanged.
                holder.setImageResource(holder.mark.getId(),R.drawable.mark_white);
            }
            //Set Note image resource to white
            if(!CommonUtils.isNullOrEmpty(question.getNotes())) {
                holder.setImageResource(holder.note.getId(),R.drawable.notes_white);
            }
        } else { //if Question is not selected.
            // The first row has no row before it to read.
            if(((topLevelProduct == QbankEnums.TopLevelProduct.USMLE || qbankId == QbankEnums.QBANK_ID.NCLEX_MED_MATH.getQbankId()) && !isReviewMode && question.getPreviousQuestion() != 0)
                    && position > 0 && !questionList.get(position - 1).isQuestionLocked()) {
                // This branch runs for USMLE or the NCLEX med math bank outside review mode, when
                // the question has a previous question and the row before it is not locked; the
                // color mode then picks one text color for the number, set count and separator.
                if(colorMode == QbankEnums.ColorMode.BLACK.getColorModeId()) {
                    holder.qNumberTxt.setTextColor(context.getResources().getColor(R.color.set_seq_text_color_night_mode));
                    holder.setQuestionCount.setTextColor(context.getResources().getColor(R.color.set_seq_text_color_night_mode));
                    holder.questionAnswerSeperator.setTextColor(context.getResources().getColor(R.color.set_seq_text_color_night_mode));

                } else if(colorMode == QbankEnums.ColorMode.SEPIA.getColorModeId()){
                    holder.qNumberTxt.setTextColor(context.getResources().getColor(R.color.sat_popup_header_sepiamode));
                    holder.setQuestionCount.setTextColor(context.getResources().getColor(R.color.sat_popup_header_sepiamode));
                    holder.questionAnswerSeperator.setTextColor(context.getResources().getColor(R.color.sat_popup_header_sepiamode));
                } else {
                    holder.qNumberTxt.setTextColor(context.getResources().getColor(R.color.set_seq_text_color));
                    holder.setQuestionCount.setTextColor(context.getResources().getColor(R.color.set_seq_text_color));
                    holder.questionAnswerSeperator.setTextColor(context.getResources().getColor(R.color.set_seq_text_color));
                }
            }
        }

        //Set the question number text color when the previous question is not locked
        if(hasUWorldInterface) {
            // The same previous-question test runs for hasUWorldInterface without a product check,
            // and it runs after the selection styling, so it also recolors the number and set
            // count of the selected row.
            if((!isReviewMode && question.getPreviousQuestion() != 0) && position > 0 && !questionList.get(position - 1).isQuestionLocked()) {
                holder.qNumberTxt.setTextColor(context.getResources().getColor(R.color.sat_correct_incorrect_background));
                holder.setQuestionCount.setTextColor(context.getResources().getColor(R.color.sat_correct_incorrect_background));
            }
        }

        //For CFA Icon Color
        if(hasUWorldInterface && !isSearchMode) {
            // The casts rely on note_fa and mark_fa being CustomTextView instances, since those
            // views were picked when hasUWorldInterface is set.
            if(colorMode == QbankEnums.ColorMode.SEPIA.getColorModeId()){
                ((CustomTextView)holder.note).setTextColor(getContext().getResources().getColor(R.color.cfa_sepia_navi_icon));
                ((CustomTextView)holder.mark).setTextColor(getContext().getResources().getColor(R.color.cfa_sepia_navi_icon));
            } else {
                ((CustomTextView)holder.note).setTextColor(getContext().getResources().getColor(R.color.cfa_icon));
                ((CustomTextView)holder.mark).setTextColor(getContext().getResources().getColor(R.color.cfa_icon));
            }
        }
       return row;
    }

    /**
     * Sets the alternate set-question background for customized child questions of a set.
     *
     * @param question the question of the row
     * @param typedArrayIndex the theme attribute holding the background drawable
     */
    private void getSetQuestionHolder(Question question, int typedArrayIndex) {
        String setIndicatorTag;
        // Only child questions (parentQuestionId > 0) whose tag equals "customized", ignoring
        // case, get the alternate background; other rows keep the background from resetViews or
        // the freshly inflated layout.
        if (question.getParentQuestionId() > 0) {
            TypedArray typedArraySetQuesAlter = context.getTheme().obtainStyledAttributes(new int[]{typedArrayIndex});
            setIndicatorTag = question.getSetIndicatorTag();
            if (!CommonUtils.isNullOrEmpty(setIndicatorTag) && setIndicatorTag.equalsIgnoreCase("customized")) {
                holder.setQuestionBackColorView.setBackground(context.getResources().getDrawable(typedArraySetQuesAlter.getResourceId(0, 0)));
            }
            // The typed array is recycled whether or not the background was changed.
            typedArraySetQuesAlter.recycle();
        }
    }

    private void resetViews() {

        // The getResourceId indices 0 to 6 below follow the order of the attributes in this array,
        // so inserting an attribute shifts every later index; a missing attribute yields 0, and
        // getDrawable or getColor then throws Resources.NotFoundException.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{R.attr.navigator_row, R.attr.navigator_setQuestionBack, R.attr.navigator_text, R.attr.navigator_answerChoiceTv, R.attr.navigator_setQuestionText, R.attr.navigator_notesUnselected, R.attr.navigator_mark});
        row.setBackground(context.getResources().getDrawable(typedArray.getResourceId(0, 0)));

        holder.setQuestionBackColorView.setBackground(context.getResources().getDrawable(typedArray.getResourceId(1, 0)));
        // The set background is hidden here; getView shows it again only for questions with a
        // nonzero set number.
        holder.setQuestionBackColorView.setVisibility(View.INVISIBLE);

        int textColor = context.getResources().getColor(typedArray.getResourceId(2, 0));
        holder.qNumberTxt.setText("");
        holder.qNumberTxt.setTextColor(textColor);

        holder.questionAnswerSeperator.setVisibility(View.VISIBLE);
        holder.questionAnswerSeperator.setTextColor(textColor);

        holder.answerChoiceTv.setText("");
        holder.answerChoiceTv.setTextColor(textColor);
        holder.answerChoiceTv.setBackgroundDrawable(context.getResources().getDrawable(typedArray.getResourceId(3, 0)));

        holder.setQuestionCount.setText("");
        holder.setQuestionCount.setTextColor(context.getResources().getColor(typedArray.getResourceId(4, 0)));

        holder.note.setVisibility(View.INVISIBLE);
        // For the _fa views setImageResource does nothing, so only their visibility is reset.
        holder.setImageResource(holder.note.getId(), typedArray.getResourceId(5, 0));
        holder.mark.setVisibility(View.INVISIBLE);
        holder.setImageResource(holder.mark.getId(), typedArray.getResourceId(6, 0));

        typedArray.recycle();
    }
    /**
     * Holds the row's views once found so recycled rows avoid repeated findViewById calls; mark
     * and note are plain Views because they may be image or text views depending on the interface.
     */
    static class QuestionHolder
    {
        TextView qNumberTxt;
        View mark;
        View note;
        View  setQuestionBackColorView;
        TextView answerChoiceTv;
        TextView questionAnswerSeperator;
        TextView setQuestionCount;

        protected void setImageResource(int resourceId, int drawableId) {
            // Chooses the target view by comparing the passed id with the two image-view ids; any
            // other id, including mark_fa and note_fa, matches neither and is ignored.
            if(resourceId == R.id.mark)
                ((ImageView)mark).setImageResource(drawableId);
            else if(resourceId == R.id.note)
                ((ImageView)note).setImageResource(drawableId);
        }
    }
}
