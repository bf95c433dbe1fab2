/*
 * Shows SmartpathStats rows with alternating backgrounds, padding that depends on the device, a
 * status icon, recommendation text and two performance bars. bindData sets the binding's variable
 * and then calls initializeView to fill the parts set by hand. Taps report the tapped stat's id to
 * a listener set through setClickListener; with no listener set, taps do nothing.
 */
package com.garritec.recycleradapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.bean.SmartpathStats;
import com.garritec.customcontrol.draw.SmartPathPerformanceBarDrawable;
import com.garritec.databinding.SmartPathListItemBinding;
import com.garritec.ui.filter.ItemClickListener;
import com.garritec.util.CommonUtils;
import com.garritec.util.CommonViewUtils;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.GetSmartpathStatsViewModel;

import java.util.List;

public class SmartPathStatsRecyclerAdapter extends RecyclerView.Adapter<SmartPathStatsRecyclerAdapter.SmartPathStatsViewHolder> {
    private List<SmartpathStats> smartpathStatsList;
    private GetSmartpathStatsViewModel smartpathStatsViewModel;
    private boolean isTablet;
    private QbankEnums.DEVICE_TYPE deviceType;
    private ItemClickListener clickListener;
    private SmartPathPerformanceBarDrawable smartPathPerformanceBarDrawable;
    private Context context;

    public SmartPathStatsRecyclerAdapter(Context context, List<SmartpathStats> smartpathStatsList, GetSmartpathStatsViewModel smartpathStatsViewModel, boolean isTablet, QbankEnums.DEVICE_TYPE deviceType) {
        this.smartpathStatsList = smartpathStatsList;
        this.smartpathStatsViewModel = smartpathStatsViewModel;
        this.isTablet = isTablet;
        this.deviceType = deviceType;
        this.context = context;
    }

    @Override
    public SmartPathStatsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SmartPathListItemBinding listItemBinding = SmartPathListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SmartPathStatsViewHolder(listItemBinding);
    }


    @Override
    public void onBindViewHolder(SmartPathStatsViewHolder smartPathStatsViewHolder, int position) {
        smartPathStatsViewHolder.bindData(smartpathStatsList.get(position));

        // The background is set on every bind because holders are recycled: rows 1, 3 and so on
        // get the alternate separator, and rows 0, 2 and so on the normal one.
        if (position % 2 == 1) {
            smartPathStatsViewHolder.viewDataBinding.smartpathRelativeLayout.setBackgroundResource(R.drawable.smartpath_list_item_alternate_separator);
        } else {
            smartPathStatsViewHolder.viewDataBinding.smartpathRelativeLayout.setBackgroundResource(R.drawable.smartpath_list_item_seperator);
        }
        // setPadding takes pixels in left, top, right, bottom order. 10-inch tablets get no right
        // padding, and every other device gets 22 on both sides.
        if (isTablet && QbankEnums.DEVICE_TYPE.TABLET_10_INCH.equals(deviceType)) {
            smartPathStatsViewHolder.viewDataBinding.smartpathRelativeLayout.setPadding(20, 22, 0, 22);
        } else {
            smartPathStatsViewHolder.viewDataBinding.smartpathRelativeLayout.setPadding(22, 25, 22, 25);
        }


    }

    @Override
    public int getItemCount() {
        // The list must be non-null here, whether it came from the constructor or setData.
        return smartpathStatsList.size();
    }

    public void setData(List<SmartpathStats> allStats) {
        this.smartpathStatsList = allStats;
        this.notifyDataSetChanged();
    }

    public static void setData(RecyclerView recyclerView, List<SmartpathStats> allStats) {
        SmartPathStatsRecyclerAdapter adapter = (SmartPathStatsRecyclerAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setData(allStats);
        }
    }

    public void initializeView(SmartPathListItemBinding smartPathListItemBinding, SmartpathStats smartpathStats) {
        // The status icon resource is looked up from the status type id.
        int statusTypeImg = CommonViewUtils.getCpaStatusTypeImg(smartpathStats.getStatusType().getStatusTypeId());
        smartPathListItemBinding.statusIv.setImageResource(statusTypeImg);
        if (!CommonUtils.isNull(smartPathListItemBinding.recommendationTv)) {
            // The status is drawn in black followed by the recommendation in grey, using HTML font
            // tags.
            smartPathListItemBinding.recommendationTv.setText(
                    Html.fromHtml("<font color=#000000>" + smartpathStats.getStatus() + ": </font>" + "<font color=#6C6C6C>" + smartpathStats.getRecommendation() + "</font>"));
        }

        if (smartPathListItemBinding.scoreperformanceBarImg != null) {
            // The score bar is given 100 as its third argument, while the questions bar below is
            // given the total question count.
            smartPathListItemBinding.scoreperformanceBarImg.init(smartpathStats.getUserScore(), smartpathStats.getTargetScore(), 100);
        }
        if (smartPathListItemBinding.qtsperformanceBarImg != null) {
            smartPathListItemBinding.qtsperformanceBarImg.init(smartpathStats.getQuestionsAttempted(), smartpathStats.getTargetQuestions(), smartpathStats.getTotalQuestions());
        }
    }

    /**
     * Optional, since onClick checks for null.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public class SmartPathStatsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private SmartPathListItemBinding viewDataBinding;

        public SmartPathStatsViewHolder(SmartPathListItemBinding listItemBinding) {
            super(listItemBinding.getRoot());
            this.viewDataBinding = listItemBinding;
            if (!CommonUtils.isNull(viewDataBinding.smartpathRelativeLayout)) {
                viewDataBinding.smartpathRelativeLayout.setOnClickListener(this);

            }

        }

        public void bindData(SmartpathStats smartpathStats) {
            viewDataBinding.setSmartpathstats(smartpathStats);
            initializeView(viewDataBinding, smartpathStats);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                // Sends the stat's id rather than the position, read from the list current at tap
                // time.
                clickListener.onClick(view, smartpathStatsList.get(getAdapterPosition()).getId());
            }
        }

    }
}
