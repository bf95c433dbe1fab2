/*
 * Binds one leaf row of an expandable topic tree and handles clicks on it. bind indents the label
 * by the topic's depth, hides the arrow and marks the row selected when its id matches the
 * selected topic id. It also writes positions back into the adapter reference inherited from the
 * base holder. onClick reuses the depth saved by bind to collapse rows at the same depth before
 * passing the click to the listener.
 */
package com.garritec.adapters;

import static android.util.TypedValue.COMPLEX_UNIT_SP;
import static android.view.View.GONE;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garritec.R;
import com.garritec.bean.TopicBean;
import com.garritec.ui.fragment.FragmentDrawer;

public class ChildTopicHolder extends ChildViewHolder {
    private final static float ACTUAL_TEXT_SIZE = 14.0f;
    private final static int ACTUAL_PADDING_LEFT = 20;
    private TextView mTextView;
    private FragmentDrawer.ClickListener clickListener;
    private Context context;
    /**
     * Depth from the last bind; -1 until bind runs, and onClick hands it to the adapter.
     */
    private int nodeDepthLevel = -1;
    private TextView mainTopicArrow;

    public ChildTopicHolder(Context mContext, View itemView, FragmentDrawer.ClickListener clickListener) {
        super(itemView);
        mTextView = itemView.findViewById(R.id.topic);
        mainTopicArrow = itemView.findViewById(R.id.mainTopicArrow);
        this.clickListener = clickListener;
        this.context = mContext;
    }

    public void bind(TopicBean topicBean, int selectedTopicId) {
        nodeDepthLevel = topicBean.getNodeDepth();
        // Left padding is a 20 px base plus 40 px per depth level, e.g. depth 2 gives 2*2*20+20 =
        // 100 px.
        mTextView.setPadding(nodeDepthLevel * 2 * ACTUAL_PADDING_LEFT + ACTUAL_PADDING_LEFT, mTextView.getPaddingTop(),
                mTextView.getPaddingRight(), mTextView.getPaddingBottom());
        mTextView.setTextSize(COMPLEX_UNIT_SP, ACTUAL_TEXT_SIZE);
        mTextView.setText(topicBean.getName());
        itemView.setTag(topicBean.getName());
        itemView.setId(topicBean.getId());
        if (mainTopicArrow != null) {
            mainTopicArrow.setVisibility(GONE);
        }
        // An expanded topic registers its depth and current adapter position with the adapter.
        if (topicBean.isExpanded()) {
            mExpandableAdapter.populateNodeDepthPosMap(topicBean
                            .getNodeDepth(),
                    getAdapterPosition());
        }
        if (selectedTopicId == topicBean.getId()) {
            itemView.setSelected(true);
            // Recording the position lets the adapter know which row holds the selected topic.
            mExpandableAdapter.selectedPosition = getAdapterPosition();
        } else {
            itemView.setSelected(false);
        }
    }

    @Override
    public void onClick(View v) {
        // bind hides any non-null arrow, so a bound row with a listener always takes this branch.
        if (clickListener != null && mainTopicArrow.getVisibility() == GONE) {
            mExpandableAdapter.collapseSiblingsAtSameDepthLevel(nodeDepthLevel);
            clickListener.onClick(v, getAdapterPosition());
        } else {
            super.onClick(v);
        }
    }
}
