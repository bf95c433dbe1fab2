/*
 * Adapter for a topic tree that builds parent and child holders from the same row layout. It binds
 * each holder with the selected subtopic id, read from the application object at bind time.
 * Holders compare that id with their topic's id to set selection and write the matching position
 * back into the adapter. updateSelectedView passes a position on to the inherited
 * setSelectedPosition.
 */
package com.garritec.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garritec.R;
import com.garritec.bean.TopicBean;
import com.garritec.config.QbankApplication;
import com.garritec.ui.fragment.FragmentDrawer;

import java.util.List;

public class MyExpandableRecyclerAdapter extends ExpandableRecyclerAdapter<TopicBean, ParentTopicHolder, ChildTopicHolder> {
    private LayoutInflater mInflater;
    private Context context;
    private FragmentDrawer.ClickListener clickListener;
    private QbankApplication qbankApplication;
    private List<TopicBean> topicBeanList;

    public MyExpandableRecyclerAdapter(Context context, QbankApplication app,
                                       List<TopicBean> parentList, FragmentDrawer.ClickListener clickListener) {
        // The list goes to the base adapter and is also kept in topicBeanList.
        super(parentList);
        topicBeanList = parentList;
        mInflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
        this.context = context;
        this.qbankApplication = app;
    }


    @Override
    public ParentTopicHolder onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        return new ParentTopicHolder(context, mInflater.inflate(R.layout.nav_drawer_item_new, parentViewGroup, false),
                clickListener);
    }

    @Override
    public ChildTopicHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        return new ChildTopicHolder(context, mInflater.inflate(R.layout.nav_drawer_item_new, childViewGroup, false),
                clickListener);
    }

    @Override
    public void onBindParentViewHolder(ParentTopicHolder parentViewHolder, int parentPosition, TopicBean parent) {
        // The selected id is read fresh on every bind, so rows bound after a change pick up the
        // new selection.
        parentViewHolder.bind(parent, qbankApplication.getSelectedSubtopicId());
    }

    @Override
    public void onBindChildViewHolder(
            ChildTopicHolder childViewHolder, int parentPosition, int childPosition,
            TopicBean child) {
        childViewHolder.bind(child, qbankApplication.getSelectedSubtopicId());
    }


    public void updateSelectedView(int selectedPosition) {
        setSelectedPosition(selectedPosition);
    }

}
