/*
 * Adapts the blocks of an exam simulation to an ExpandableListView. The map's values are copied
 * into a list in the order values() yields them. Each group's rows are read from that block's
 * getFilteredQuestionList on every call, so narrowing or sorting a block shows up after
 * applyDataSetChange. The static setData lets data binding swap the blocks on an adapter already
 * set on the list. Question rows are ReviewTestListItemBinding views whose taps go to the view
 * model's setGoToLaunchTestEvent.
 */
package com.garritec.expandablelistadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.garritec.R;
import com.garritec.bean.Question;
import com.garritec.bean.TestRecordDetails;
import com.garritec.databinding.ReviewTestListItemBinding;
import com.garritec.util.CommonUtils;
import com.garritec.viewmodel.ReviewTestViewmodel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The blocks of an exam simulation under its "All" tab: a group per block (in the order of the
 * map's keys, 1 to N), with the block's narrowed and sorted questions as its rows. Tapping a
 * question opens the exam in review at that question of its block.
 */
public class ExamSimExampandableListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final boolean isTablet;
    private final ReviewTestViewmodel reviewTestViewmodel;
    /**
     * Replaced whole by setData and never null, so the group methods can index it directly.
     */
    private List<TestRecordDetails> blocks = new ArrayList<>();

    public ExamSimExampandableListAdapter(Context context, Map<Integer, TestRecordDetails> testRecordDetailsMap, boolean isTablet, ReviewTestViewmodel reviewTestViewmodel) {
        this.context = context;
        this.isTablet = isTablet;
        this.reviewTestViewmodel = reviewTestViewmodel;
        setData(testRecordDetailsMap);
    }

    private void setData(Map<Integer, TestRecordDetails> testRecordDetailsMap) {
        // This copies the references out of the map, so later changes to the map itself show only
        // after setData is called again. A null map gives zero groups.
        blocks = testRecordDetailsMap == null ? new ArrayList<>() : new ArrayList<>(testRecordDetailsMap.values());
        notifyDataSetChanged();
    }

    /**
     * Redraws the blocks after their questions were narrowed or sorted again.
     */
    public void applyDataSetChange() {
        notifyDataSetChanged();
    }

    /**
     * Data-binding entry point. It does nothing until an adapter of this kind is on the list.
     */
    public static void setData(ExpandableListView expandableListView, Map<Integer, TestRecordDetails> testRecordDetailsMap) {
        ExpandableListAdapter adapter = expandableListView.getExpandableListAdapter();
        // A list with no adapter, or an adapter of another kind, fails this test, so the call is
        // ignored.
        if (adapter instanceof ExamSimExampandableListAdapter) {
            ((ExamSimExampandableListAdapter) adapter).setData(testRecordDetailsMap);
        }
    }

    private List<Question> getQuestions(int groupPosition) {
        // This is read fresh on every call rather than cached, so getChildrenCount and getChild
        // always agree with the block's current narrowed list. A null list counts as empty.
        List<Question> questions = blocks.get(groupPosition).getFilteredQuestionList();
        return questions == null ? new ArrayList<>() : questions;
    }

    @Override
    public int getGroupCount() {
        return blocks.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getQuestions(groupPosition).size();
    }

    @Override
    public TestRecordDetails getGroup(int groupPosition) {
        return blocks.get(groupPosition);
    }

    @Override
    public Question getChild(int groupPosition, int childPosition) {
        return getQuestions(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids come from the record id and child ids from the question index. hasStableIds
        // returns false, so the list does not rely on them across data changes.
        return blocks.get(groupPosition).getTestRecordId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return getChild(groupPosition, childPosition).getQuestionIndex();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled header keeps its old texts, so the name, score and arrow are all set again
        // below.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.review_test_block_header, parent, false);
        TestRecordDetails block = blocks.get(groupPosition);
        // An empty name falls back to the block's position, counted from 1: group 0 becomes block
        // 1. The score line below pairs block.getScore() with getChildrenCount, that is, with the
        // narrowed count, for example 10 when 40 questions are narrowed to 10.
        String name = CommonUtils.isNullOrEmpty(block.getTestName()) ? context.getString(R.string.exam_sim_block, groupPosition + 1) : block.getTestName();
        ((TextView) view.findViewById(R.id.blockNameTv)).setText(name);
        ((TextView) view.findViewById(R.id.blockScoreTv)).setText(context.getString(R.string.exam_sim_block_score, block.getScore(), getChildrenCount(groupPosition)));
        ((TextView) view.findViewById(R.id.blockArrowTv)).setText(isExpanded ? R.string.fa_up_arrow : R.string.fa_down_arrow);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A recycled row gets its binding back from its view. This assumes every convertView
        // passed here was created by this method.
        ReviewTestListItemBinding binding = convertView == null ? ReviewTestListItemBinding.inflate(LayoutInflater.from(context), parent, false) : (ReviewTestListItemBinding) DataBindingUtil.getBinding(convertView);
        final TestRecordDetails block = blocks.get(groupPosition);
        // The position is within the narrowed list, and it is this index that is sent as the
        // question to open.
        final int questionPosition = childPosition;
        binding.setQuestion(getChild(groupPosition, childPosition));
        binding.setIsSearchMode(false);
        // Topic display follows a resource flag, systems are always hidden, and category display
        // follows the block.
        binding.setIsTopicAllowed(context.getResources().getBoolean(R.bool.is_topic_allowed));
        binding.setIsSystemAllowed(false);
        binding.setIsCategoryAllowed(block.isShowCategory());
        View.OnClickListener openQuestion = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the block and the position are captured when the row is bound. A recycled
                // row gets a new listener the next time it is bound.
                reviewTestViewmodel.setGoToLaunchTestEvent(questionPosition, block.getTestRecordId(), CommonUtils.getTopLevelProduct(context), isTablet);
            }
        };
        binding.reviewTestLayout.setOnClickListener(openQuestion);
        // This binding field can be null, so the listener is attached only when the button exists.
        if (binding.questionAndExplanationBtn != null) {
            binding.questionAndExplanationBtn.setOnClickListener(openQuestion);
        }
        // Applies the new question at once, so a recycled row never draws the previous row's
        // values.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
