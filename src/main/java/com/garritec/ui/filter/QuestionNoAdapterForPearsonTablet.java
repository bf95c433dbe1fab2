/*
 * Binds a list of Question beans to the rows of a tablet question navigator, using one of three
 * row layouts: a college-prep variant with mark, lock and status icons, a variant with text glyphs
 * for mark and note plus a Complete/Incomplete/Unseen label, and a default variant with mark and
 * note icons and a status label. getView inflates a row or takes a recycled one, calls resetViews
 * on recycled rows, then fills in the number and indicators. It then calls setBackgroundColor,
 * which uses getSetQuestionHolder, to colour the row. The row and holder being bound are kept in
 * fields that these helpers read, so the helpers only work during a getView call.
 */
package com.garritec.ui.filter;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritec.R;
import com.garritec.bean.Question;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankEnums;

import java.util.List;

public class QuestionNoAdapterForPearsonTablet extends ArrayAdapter<Question> {

    private Context context;
    private boolean isReviewMode;
    private List<Question> questionList;
    /**
     * Sequence number of the current question; a row whose getQuestionSequence equals it gets the
     * selected background and, outside review mode, counts as Incomplete.
     */
    private int selectedQuestionSequenceId;
    /**
     * Compared with the SEPIA colour mode id to decide whether mark and note glyphs are tinted.
     */
    private int colorMode;
    private boolean isEndTest;
    private boolean isSearchMode;
    private String currentTag;
    private QbankEnums.TopLevelProduct topLevelProduct;
    /**
     * Row and holder of the position being bound by getView; setBackgroundColor,
     * getSetQuestionHolder and resetViews act on these instead of taking them as parameters.
     */
    private View row;
    private QuestionHolder holder;
    private int qbankId;
    private boolean hasUWorldInterface;

    public QuestionNoAdapterForPearsonTablet(Activity context, List<Question> questionList, boolean isReviewMode, boolean isSearchMode, int selectedQuestionSequenceId,
                                             int colorMode, boolean isEndTest, int qbankId, boolean hasUWorldInterface) {
        super(context, R.layout.question_list_pearson, questionList);
        this.context = context;
        this.isReviewMode = isReviewMode;
        this.questionList = questionList;
        this.selectedQuestionSequenceId = selectedQuestionSequenceId;
        this.colorMode = colorMode;
        this.isEndTest = isEndTest;
        this.isSearchMode = isSearchMode;
        this.qbankId = qbankId;
        // Resolved once here; together with hasUWorldInterface it fixes which of the three layouts
        // every row uses, so a recycled convertView always carries the holder shape that the
        // binding code expects.
        topLevelProduct = CommonUtils.getTopLevelProduct(context);
        this.hasUWorldInterface = hasUWorldInterface;
    }

    /**
     * Replaces the list that getView reads by position and asks the attached view to redraw.
     */
    public void setQuestionList(List<Question> questionList) {
        this.questionList = questionList;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        row = convertView;
        if (row == null) {
            LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
            if (CommonUtils.isAsCollegePrep(topLevelProduct)) {
                row = layoutInflater.inflate(R.layout.question_list_sat, parent, false);
                holder = new QuestionHolder();
                holder.qNumberTxt = row.findViewById(R.id.qNo);
                holder.markImg = row.findViewById(R.id.mark);
                holder.statusImg = row.findViewById(R.id.status);
                holder.barImg = row.findViewById(R.id.mainDivRelLayout);
                holder.lockImg = row.findViewById(R.id.lock);
                holder.setQuestionBackColor = row.findViewById(R.id.setQuestionBackColorView);
            } else if (hasUWorldInterface) {
                row = layoutInflater.inflate(R.layout.question_list_cfa, parent, false);
                holder = new QuestionHolder();
                holder.qNumberTxt = row.findViewById(R.id.qNo);
                holder.markTv = row.findViewById(R.id.markTv);
                holder.statusTv = row.findViewById(R.id.statusTv);
                holder.noteTv = row.findViewById(R.id.noteTv);
                holder.setQuestionBackColor = row.findViewById(R.id.setQuestionBackColorView);
            } else {
                row = layoutInflater.inflate(R.layout.question_list_pearson, parent, false);
                holder = new QuestionHolder();
                holder.qNumberTxt = row.findViewById(R.id.qNo);
                holder.markImg = row.findViewById(R.id.mark);
                holder.noteImg = row.findViewById(R.id.note);
                holder.statusTv = row.findViewById(R.id.statusTv);
                holder.setQuestionBackColor = row.findViewById(R.id.setQuestionBackColorView);
            }
            // The holder is stored as the row's tag so that a recycled row can skip the
            // findViewById lookups.
            row.setTag(holder);
        } else {
            holder = (QuestionHolder) row.getTag();
            // A recycled row still shows the previous position's icons and colours, and the
            // binding below only ever makes indicators visible, so they are cleared first.
            resetViews();
        }
        Question question = questionList.get(position);
        // For sequence 5 and index 12 this shows "5 - #12"; the other layouts build "5 [12]".
        if (hasUWorldInterface) {
            holder.qNumberTxt.setText(String.format("%d - #%d",question.getQuestionSequence(),question.getQuestionIndex()));
        } else {
            holder.qNumberTxt.setText(String.valueOf(question.getQuestionSequence()));
            holder.qNumberTxt.append(" [");
            holder.qNumberTxt.append(String.valueOf(question.getQuestionIndex()));
            holder.qNumberTxt.append("]");
        }

        // In search mode none of the indicators are touched, so they stay hidden after resetViews.
        if (CommonUtils.isAsCollegePrep(topLevelProduct)) {
            if (!isSearchMode) { //is Search is true means, note icon,status icon is not visible.
                if (!CommonUtils.isUserAnswered(question)) {
                    holder.statusImg.setVisibility(View.VISIBLE);
                }
                if (question.getSubmitted() == 1) {
                    holder.lockImg.setVisibility(View.VISIBLE);
                }
                if (question.getMark() != 0) {
                    holder.markImg.setVisibility(View.VISIBLE);
                }
            }
        } else if (hasUWorldInterface) {
            if (!isSearchMode) {
                if (question.getMark() != 0) {
                    holder.markTv.setText(R.string.fa_mark);
                    holder.markTv.setVisibility(View.VISIBLE);
                    if (colorMode == QbankEnums.ColorMode.SEPIA.getColorModeId()) {
                        holder.markTv.setTextColor(getContext().getResources().getColor(R.color.cfa_sepia_navi_icon));
                    }
                }
                // An answered question is Complete. Otherwise it is Incomplete if it is the
                // current question outside review mode, or if it was omitted after time was spent
                // on it, and Unseen in any other case. For example, an unanswered question with
                // timeSpent 30 and omitted 1 reads Incomplete even when it is not selected.
                if (CommonUtils.isUserAnswered(question)) {
                    holder.statusTv.setText("Complete");
                    holder.statusTv.setTextColor(context.getResources().getColor(R.color.black_a3a6a8));
                } else if ((!isReviewMode && selectedQuestionSequenceId == question.getQuestionSequence())
                        || ((question.getTimeSpent() > 0) && question.getOmitted() == 1)) {
                    holder.statusTv.setText("Incomplete");
                    holder.statusTv.setTextColor(context.getResources().getColor(R.color.text_color_red));
                } else {
                    holder.statusTv.setText("Unseen");
                    holder.statusTv.setTextColor(context.getResources().getColor(R.color.text_color_red));
                }
                if (!CommonUtils.isNullOrEmpty(question.getNotes())) {
                    holder.noteTv.setText(R.string.fa_notes);
                    holder.noteTv.setVisibility(View.VISIBLE);
                    if (colorMode == QbankEnums.ColorMode.SEPIA.getColorModeId()) {
                        holder.noteTv.setTextColor(getContext().getResources().getColor(R.color.cfa_sepia_navi_icon));
                    }
                }
            }
        } else {
            if (!isSearchMode) { //is Search is true means, note icon,status icon is not visible.
                if (!CommonUtils.isNullOrEmpty(question.getNotes())) {
                    holder.noteImg.setVisibility(View.VISIBLE);
                }
                // Same order of checks as the text-glyph layout, but an answered question gets an
                // empty label instead of Complete.
                if (CommonUtils.isUserAnswered(question)) {
                    holder.statusTv.setText("");
                } else if ((!isReviewMode && selectedQuestionSequenceId == question.getQuestionSequence())
                        || ((question.getTimeSpent() > 0) && question.getOmitted() == 1)) {
                    holder.statusTv.setText("Incomplete");
                } else {
                    holder.statusTv.setText("Unseen");
                }
                if (question.getMark() != 0) {
                    holder.markImg.setVisibility(View.VISIBLE);
                }
            } else {
                // resetViews does not clear statusTv for this layout, so search mode empties it
                // here.
                holder.statusTv.setText("");
            }
        }

        // For MCAT or the PA qbank the note icon is hidden whatever the branch above did.
        if (topLevelProduct == QbankEnums.TopLevelProduct.MCAT || qbankId == QbankEnums.QBANK_ID.PA.getQbankId()) {
            holder.noteImg.setVisibility(View.GONE);
        }

        setBackgroundColor(question, position);

        return row;
    }

    /**
     * Runs after the indicators are bound and needs row and holder to be set for this position; it
     * colours the set strip, the number text and the row background.
     */
    private void setBackgroundColor(Question question, int position) {
        if (CommonUtils.isAsCollegePrep(topLevelProduct)) {
            getSetQuestionHolder(question, R.attr.navigator_row, R.attr.navigator_alternate_row);
            // At the end of a test outside review mode, an omitted question that is not yet
            // submitted gets the selected drawable, and the current question is not highlighted.
            if (isEndTest && !isReviewMode) {
                if (question.getOmitted() == 1 && question.getSubmitted() == 0) {
                    row.setBackground(context.getResources().getDrawable(R.drawable.list_item_color_selected_tablet));
                    holder.qNumberTxt.setTextColor(context.getResources().getColor(R.color.text_color_black));
                }
            } else {
                if (selectedQuestionSequenceId == question.getQuestionSequence()) {
                    // The selected-row drawable comes from a theme attribute, read through a
                    // TypedArray that is recycled once used.
                    TypedArray value = context.getTheme().obtainStyledAttributes(new int[]{R.attr.navigator_selected_row});
                    row.setBackground(context.getResources().getDrawable(value.getResourceId(0, 0)));
                    value.recycle();
                }
            }
        } else if (hasUWorldInterface){
            getSetQuestionHolder(question, R.attr.navigator_set_row, R.attr.navigator_set_alternate_row);
            // Index 0 is the theme's content text colour and index 1 the selected-row drawable;
            // both are read below before the recycle.
            TypedArray value = context.getTheme().obtainStyledAttributes(new int[] {R.attr.contentTextColor,R.attr.navigator_selected_row});
            // A question with a nonzero previous question is greyed when the row before it is not
            // locked; the first row has no row before it.
            if ((!isReviewMode) && (question.getPreviousQuestion() != 0) && position > 0 && (!questionList.get(position-1).isQuestionLocked())) {
                holder.qNumberTxt.setTextColor(context.getResources().getColor(R.color.black_a3a6a8));
                holder.statusTv.setTextColor(context.getResources().getColor(R.color.black_a3a6a8));
            } else {
                holder.qNumberTxt.setTextColor(context.getResources().getColor(value.getResourceId(0,0)));
            }
            if (selectedQuestionSequenceId == question.getQuestionSequence()) {
                row.setBackground(context.getResources().getDrawable(value.getResourceId(1, 0)));
            }
            value.recycle();
        } else {
            getSetQuestionHolder(question, R.attr.navigator_set_row, R.attr.navigator_set_alternate_row);

            // Same greying rule as the branch above, here with a plain grey and with black for
            // every other row.
            if ((!isReviewMode) && (question.getPreviousQuestion() != 0) && position > 0 && (!questionList.get(position-1).isQuestionLocked())) {
                holder.qNumberTxt.setTextColor(context.getResources().getColor(R.color.gray_7F7F7F));
            } else {
                holder.qNumberTxt.setTextColor(context.getResources().getColor(R.color.text_color_black));
            }
            if (selectedQuestionSequenceId == question.getQuestionSequence()) {
                row.setBackground(context.getResources().getDrawable(R.drawable.list_item_color_selected_tablet));
            } else if (position % 2 != 0) {
                TypedArray value = context.getTheme().obtainStyledAttributes(new int[]{R.attr.navigator_alternate_row});
                row.setBackground(context.getResources().getDrawable(value.getResourceId(0, 0)));
                value.recycle();
            }
        }
    }

    /**
     * Colours the side strip only for a question with a parent id above 0. A tag equal to
     * "regular" in any case uses the first attribute's drawable, and any other nonempty tag uses
     * the second. An empty or null tag leaves the strip unchanged.
     */
    private void getSetQuestionHolder(Question question, int navigator_row, int navigator_alternate_row) {
        if (question.getParentQuestionId() > 0) {
            TypedArray value = context.getTheme().obtainStyledAttributes(new int[]{navigator_row, navigator_alternate_row});
            String questionLable = question.getSetIndicatorTag();
            if (!CommonUtils.isNullOrEmpty(questionLable)) {
                if (questionLable.equalsIgnoreCase("regular")) {
                    holder.setQuestionBackColor.setBackground(context.getResources().getDrawable(value.getResourceId(0, 0)));
                } else {
                    holder.setQuestionBackColor.setBackground(context.getResources().getDrawable(value.getResourceId(1, 0)));
                }
            }
            value.recycle();
        }
    }

    /**
     * Returns a recycled row to its unbound look: empty number text, transparent backgrounds, and
     * each indicator of its layout set INVISIBLE so that its space stays reserved. Only the
     * college-prep branch restores the theme's navigator_text colour on the number, because
     * setBackgroundColor always sets that colour again for the other two layouts.
     */
    private void resetViews() {
        TypedArray value = context.getTheme().obtainStyledAttributes(new int[]{R.attr.navigator_text});
        holder.qNumberTxt.setText("");
        row.setBackgroundColor(context.getResources().getColor(R.color.transparent_background));
        if (CommonUtils.isAsCollegePrep(topLevelProduct)) {
            holder.qNumberTxt.setTextColor(context.getResources().getColor(value.getResourceId(0, 0)));
            holder.markImg.setVisibility(View.INVISIBLE);
            holder.lockImg.setVisibility(View.INVISIBLE);
            holder.statusImg.setVisibility(View.INVISIBLE);
            holder.setQuestionBackColor.setBackgroundColor(context.getResources().getColor(R.color.transparent_background));
        } else if (hasUWorldInterface) {
            holder.markTv.setVisibility(View.INVISIBLE);
            holder.noteTv.setVisibility(View.INVISIBLE);
            holder.statusTv.setText("");
            holder.setQuestionBackColor.setBackgroundColor(context.getResources().getColor(R.color.transparent_background));
        } else {
            holder.markImg.setVisibility(View.INVISIBLE);
            holder.noteImg.setVisibility(View.INVISIBLE);
            holder.setQuestionBackColor.setBackgroundColor(context.getResources().getColor(R.color.transparent_background));
        }
        value.recycle();
    }

    /**
     * Views of one inflated row; which fields are filled depends on the layout chosen in getView,
     * and the rest stay null.
     */
    static class QuestionHolder {
        TextView qNumberTxt;
        ImageView markImg;
        TextView statusTv;
        ImageView statusImg;
        ImageView noteImg;
        ImageView lockImg;
        LinearLayout barImg;
        View setQuestionBackColor;
        TextView noteTv;
        TextView markTv;
    }
}
