/*
 * Binds a row of the topic tree that may have children, sets its arrow glyph and animates the
 * arrow when expansion toggles. bind stores the topic in mParent, which setExpanded, setArrowText
 * and onClick read later, so bind has to run before them. A row without children hides its arrow
 * and acts like a leaf on click: it collapses same-depth siblings and calls the listener. A row
 * with children falls through to the base class's expansion handling. setExpanded copies the new
 * state into the topic bean, so the bean carries it as well.
 */
package com.garritec.adapters;

import static android.util.TypedValue.COMPLEX_UNIT_SP;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.garritec.R;
import com.garritec.bean.TopicBean;
import com.garritec.ui.fragment.FragmentDrawer;

public class ParentTopicHolder extends ParentViewHolder {

    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 90f;
    private final static float ACTUAL_TEXT_SIZE = 16.0f;
    private final static int ACTUAL_PADDING_LEFT = 20;
    private TextView mTextView;
    private FragmentDrawer.ClickListener clickListener;
    private Context context;
    private TextView mainTopicArrow;

    public ParentTopicHolder(Context mContext, View itemView, FragmentDrawer.ClickListener clickListener) {
        super(itemView);
        mTextView = itemView.findViewById(R.id.topic);
        mainTopicArrow = itemView.findViewById(R.id.mainTopicArrow);
        this.clickListener = clickListener;
        this.context = mContext;
    }

    public void bind(TopicBean topicBean, int selectedTopicId) {
        mParent = topicBean;
        // Same indent as child rows: 20 px plus 40 px per depth level, e.g. depth 1 gives 60 px.
        mTextView.setPadding(topicBean.getNodeDepth() * 2 * ACTUAL_PADDING_LEFT + ACTUAL_PADDING_LEFT, mTextView.getPaddingTop(),
                mTextView.getPaddingRight(), mTextView.getPaddingBottom());
        // Top-level rows use 16 sp and deeper rows 14 sp, the same size child rows use.
        if (topicBean.getNodeDepth() == 0) {
            mTextView.setTextSize(COMPLEX_UNIT_SP, ACTUAL_TEXT_SIZE);
        } else {
            mTextView.setTextSize(COMPLEX_UNIT_SP, ACTUAL_TEXT_SIZE - 2f);
        }
        mTextView.setText(topicBean.getName());
        itemView.setId(topicBean.getId());
        itemView.setTag(topicBean.getName());
        if (mainTopicArrow != null) {
            // The arrow shows only when the topic has children, and onClick relies on that
            // visibility to choose leaf or expand behavior.
            if (!topicBean.isHasChildren()) {
                mainTopicArrow.setVisibility(GONE);
            } else {
                mainTopicArrow.setVisibility(VISIBLE);
            }
        }
        if (selectedTopicId == topicBean.getId()) {
            // A row with children is never shown selected, even when its id matches; only a
            // childless row records its position as the adapter's selected position.
            if (!topicBean.isHasChildren()) {
                itemView.setSelected(true);
                mExpandableAdapter.selectedPosition = getAdapterPosition();
            } else {
                itemView.setSelected(false);
            }
        } else {
            itemView.setSelected(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null && mainTopicArrow.getVisibility() == GONE) {
            mExpandableAdapter.collapseSiblingsAtSameDepthLevel(mParent.getNodeDepth());
            clickListener.onClick(v, getAdapterPosition());
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
        // mParent is null until bind has run.
        if (mParent != null) {
            mParent.setExpanded(expanded);
        }
        setArrowText(expanded);
    }

    private void setArrowText(boolean expanded) {
        // Top-level rows use 32 sp down/right arrow glyphs, and deeper rows use 12 sp minus/plus
        // glyphs.
        if (mParent.getNodeDepth() == 0) {
            mainTopicArrow.setTextSize(COMPLEX_UNIT_SP, 32);
            if (expanded) {
                mainTopicArrow.setText(R.string.fa_down_arrow);
            } else {
                mainTopicArrow.setText(R.string.fa_right_arrow);
            }
        } else {
            mainTopicArrow.setTextSize(COMPLEX_UNIT_SP, 12);
            if (expanded) {
                mainTopicArrow.setText(R.string.fa_minus);
            } else {
                mainTopicArrow.setText(R.string.fa_plus);
            }
        }
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        super.onExpansionToggled(expanded);
        RotateAnimation rotateAnimation;
        // With true the arrow turns from 90 to 0 degrees, with false from -90 to 0, both around
        // the view's center.
        if (expanded) {
            rotateAnimation = new RotateAnimation(ROTATED_POSITION,
                    INITIAL_POSITION,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        } else {
            rotateAnimation = new RotateAnimation(-1 * ROTATED_POSITION,
                    INITIAL_POSITION,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        }

        rotateAnimation.setDuration(200);
        // Fill-after keeps the final angle once the 200 ms animation ends.
        rotateAnimation.setFillAfter(true);
        mainTopicArrow.startAnimation(rotateAnimation);
    }

}
