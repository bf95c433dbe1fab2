/*
 * Shows a list of performance statistics inside a SubscriptionActivity and lets the user filter it
 * by status type from a toolbar popup. onCreate caches the host activity, the tablet flag and the
 * application object. onCreateView sets up the toolbar and inflates the binding. onActivityCreated
 * then uses both to wire the info tooltip, the activity-scoped GetSmartpathStatsViewModel, the
 * recycler adapter and an error-dialog observer, so it must run after them. The filter popup and
 * the recycler rows both talk to the same view model: filter taps call applyFilters and refresh
 * the adapter, and row taps open a lecture dialog.
 */
package com.garritec.ui.fragment;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garritec.R;
import com.garritec.config.QbankApplication;
import com.garritec.customcontrol.tooltips.ViewToolTip;
import com.garritec.databinding.SmartPathFragmentBinding;
import com.garritec.recycleradapters.SmartPathStatsRecyclerAdapter;
import com.garritec.ui.activity.ParentActivity;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.ui.filter.ItemClickListener;
import com.garritec.util.CommonUtils;
import com.garritec.util.CommonViewUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.GetSmartpathStatsViewModel;

import java.util.ArrayList;

public class SmartPathFragment extends Fragment implements ItemClickListener,  View.OnClickListener{

    public static final String TAG = "SmartPathFragment";
    private SmartPathStatsRecyclerAdapter smartPathStatsRecyclerAdapter;
    private GetSmartpathStatsViewModel smartpathStatsViewModel;
    private PopupWindow pw;
    private ImageView sortByBtn;
    private SmartPathFragmentBinding binding;
    private LayoutInflater inflater;
    private View popupView;
    private LinearLayout notesSortByLayout;
    private SubscriptionActivity subscriptionActivity;
    private QbankApplication qbankApplication;
    private boolean isTablet;
    private View toolTipCustomView;
    private ViewToolTip.TooltipView tooltipView;
    private Toolbar toolbar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be a SubscriptionActivity; any other host throws
        // ClassCastException here, before any view is built.
        subscriptionActivity = (SubscriptionActivity) getActivity();
        isTablet = CommonUtils.isTablet(subscriptionActivity);
        qbankApplication = CommonUtils.getApplicationContext(subscriptionActivity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The toolbar belongs to the activity, not to this fragment's layout; the field is kept so
        // onActivityCreated can find the info icon in it later.
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        subscriptionActivity.getSupportActionBar().setTitle("SmartPath");
        // All toolbar options are hidden first, so only the filter button shown next stays visible
        // for this screen.
        CommonUtils.hideAllToolbarOptions(subscriptionActivity);
        sortByBtn = toolbar.findViewById(R.id.filterByBtn);
        CommonUtils.showHideGone(sortByBtn, true);
        sortByBtn.setOnClickListener(this);
        binding = SmartPathFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null && !getActivity().isFinishing()) {
            // The info icon is optional in the toolbar layout, so it is only wired when present.
            View cpaInfoImage = toolbar.findViewById(R.id.cpaScoreAnswerInfo);
            if (cpaInfoImage != null) {
                cpaInfoImage.setVisibility(View.VISIBLE);
                cpaInfoImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each tap on the icon toggles the tooltip: it closes the one showing, or
                        // builds and shows a new one.
                        if (tooltipView != null && tooltipView.isShowing())
                            tooltipView.close();
                        else {
                            showToolTip(view);
                        }
                    }
                });
            }
            ((ParentActivity) getActivity()).setCurrentFragment(TAG);
            // The view model is scoped to the activity under its canonical class name, so it
            // outlives this fragment's view and keeps its filter selection and header state. Any
            // fragment of the same activity that asks with the same key gets this same instance.
            smartpathStatsViewModel = ViewModelProviders.of(getActivity()).get(GetSmartpathStatsViewModel.class.getCanonicalName(), GetSmartpathStatsViewModel.class);
            // The API service must be supplied before getSmartpathStats is called, since the fetch
            // runs through it.
            smartpathStatsViewModel.initialize(qbankApplication.getApiService());
            smartpathStatsViewModel.getSmartpathStats();
            binding.setSmartpathViewModel(smartpathStatsViewModel);
            // The adapter starts with an empty list and is handed the view model and device type.
            smartPathStatsRecyclerAdapter = new SmartPathStatsRecyclerAdapter(getActivity(), new ArrayList<>(0), smartpathStatsViewModel, isTablet, CommonUtils.getDeviceType(subscriptionActivity));
            binding.smartpathRecyclerView.setAdapter(smartPathStatsRecyclerAdapter);
            binding.smartpathRecyclerView.setLayoutManager(new LinearLayoutManager(binding.smartpathRecyclerView.getContext(),
                    LinearLayoutManager.VERTICAL, false));
            smartPathStatsRecyclerAdapter.setClickListener(this);
            if (binding.performanceHeaderLayout != null) {
                binding.performanceHeaderLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The header click flips the observable expanded flag, which the bound
                        // layout reads through the view model.
                        if (smartpathStatsViewModel.isPerformanceHeaderExpanded.get()) {
                            smartpathStatsViewModel.isPerformanceHeaderExpanded.set(false);
                        } else {
                            smartpathStatsViewModel.isPerformanceHeaderExpanded.set(true);
                        }
                    }
                });
            }
            // The observer is tied to this fragment's lifecycle, so it stops firing once the
            // fragment is destroyed.
            smartpathStatsViewModel.exception.observe(this, new Observer<CustomException>() {
                    @Override
                    public void onChanged(CustomException exception) {
                        // A null exception is ignored, and nothing is shown while another custom
                        // dialog is already up, so repeated errors do not stack dialogs.
                        if (!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager()) && exception!=null) {
                            CustomDialogFragment fragment = new CustomDialogFragment();
                            // User-facing errors get an OK-only dialog, with the title set only
                            // when it is non-empty; technical errors get the dialog's generic
                            // technical-error mode instead.
                            if (!exception.isTechnicalError()) {
                                fragment.setPositiveButtonText(CustomDialogFragment.OK);
                                if (!CommonUtils.isNullOrEmpty(exception.getTitle())) {
                                    fragment.setTitle(exception.getTitle());
                                }
                                fragment.setMessage(exception.getMessage());
                                fragment.setDisplayNegativeButton(false);
                            } else {
                                fragment.setShowTechnicalErrorDialog(true);
                            }
                            fragment.show(getActivity());
                        }
                    }
                });
            }
    }

    @Override
    public void onClick(View view) {
       // Only the view tagged FILTER_BY opens the popup, and it dims the screen first; other tags
       // fall through and do nothing.
       switch ((String)view.getTag()){
          case "FILTER_BY":
              CommonUtils.dimLayout(subscriptionActivity);
              smartPathSortBy(view);
              break;
           default: break;
       }
    }

    /**
     * inflate Sortby view in pop-up
     */
    private void smartPathSortBy(View view) {
        // The inflater is stored in a field because inflateSortByLayout reuses it for every row.
        // It must therefore be set before that method runs.
        inflater = (LayoutInflater) subscriptionActivity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(R.layout.notes_header_list, null,false);
        TextView header = popupView.findViewById(R.id.notesSortByTextView);
        header.setText("Filter By");
        // notesSortByLayout must be assigned before the rows are inflated, because each row's
        // click handler passes this field to applyFilters.
        notesSortByLayout = popupView.findViewById(R.id.notesSortByLayout);
        inflateSortByLayout(notesSortByLayout);
        // The popup width is a fraction of the scaled screen width: 0.37 on a 10-inch tablet, 0.5
        // on other tablets and 0.7 on phones.
        int previewWidth;
        if (isTablet) {
            if (QbankEnums.DEVICE_TYPE.TABLET_10_INCH.equals(CommonUtils.getDeviceType(subscriptionActivity))) {
                previewWidth = (int) CommonUtils.getScaledWidth(0.37, subscriptionActivity);
            } else {
                previewWidth = (int) CommonUtils.getScaledWidth(0.5, subscriptionActivity);
            }
        } else {
            previewWidth = (int) CommonUtils.getScaledWidth(0.7, subscriptionActivity);
        }

        pw = new PopupWindow(popupView, previewWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Giving the focusable popup a background drawable lets a touch outside dismiss it, which
        // then fires the listener below.
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.showAsDropDown(view, 26, 26);
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undimming on dismiss balances the dimLayout call made in onClick, however the
                // popup is closed.
                CommonUtils.undimLayout(subscriptionActivity);
            }
        });
    }

    private void inflateSortByLayout(LinearLayout layout) {
        // One row is built for each CpaStatusTypes value, and the view id is set to that type's
        // status id. applyFilters receives the clicked view and can read the choice from that id.
        for(QbankEnums.CpaStatusTypes statusTypes: QbankEnums.CpaStatusTypes.values()){
            View featureListView = inflater.inflate(R.layout.list_view, null);
            featureListView.setId(statusTypes.getStatusTypeId());
            featureListView.setTag("smartpath_filter_by");
            TextView label = featureListView.findViewById(R.id.label);
            ImageView image = featureListView.findViewById(R.id.image);
            label.setText(statusTypes.getStatusTypeDesc());
            image.setImageResource(CommonViewUtils.getCpaStatusTypeImg(statusTypes.getStatusTypeId()));
            View radioButton =  featureListView.findViewById(R.id.listViewRadioButton);
            CommonUtils.showHideGone(radioButton,true);
            CommonUtils.showHideGone(featureListView.findViewById(R.id.image),true);
            // The radio button shows as selected only for the row whose status id equals the view
            // model's filterBySelectedPosition. Because that value lives in the activity-scoped
            // view model, the last choice is shown again each time the popup opens.
            if(statusTypes.getStatusTypeId()==smartpathStatsViewModel.filterBySelectedPosition){
                radioButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.radiobutton_selected));
            }else{
                radioButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.radiobutton_unselected));
            }
            featureListView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    smartpathStatsViewModel.applyFilters(view,notesSortByLayout);
                    // The adapter is told to redraw all rows after applyFilters has changed the
                    // view model's state.
                    smartPathStatsRecyclerAdapter.notifyDataSetChanged();
                }
            });
            layout.addView(featureListView);
        }
    }

    /**
     * This text tooltip uses a fixed width of 500 on tablets and 0 otherwise, and it is dismissed
     * by tapping it rather than by a timer.
     */
    private void showToolTip(View v, CharSequence text) {
        int width = 0;
        if (isTablet) {
            width = 500;
        }
        int color = getResources().getColor(R.color.dark_gray);
        int background = getResources().getColor(R.color.white);
        tooltipView = ViewToolTip.on(v).position(ViewToolTip.Position.BOTTOM).textColor(color).color(background).corner(10)
                .toolTipWidth(width).withShadow(true).clickToHide(true)
                .autoHide(false, 0L).animation(new ViewToolTip.FadeTooltipAnimation(500L)).text(text).show();
    }

    /**
     * The shadow margins passed to shadowDetails are 30 on phones and 20 on tablets.
     */
    private void showToolTip(View v) {
        int xMargin = 30;
        int yMargin = 30;
        if (isTablet)
        {
            xMargin = 20;
            yMargin = 20;
        }
        int background = getResources().getColor(R.color.background_white);
        LayoutInflater customToolTipInflater = getLayoutInflater();
        // The custom tooltip view is inflated once and reused. On later shows it is first detached
        // from its old parent, because a view that still has a parent cannot be added to a new
        // one.
        if (toolTipCustomView == null) {
            toolTipCustomView = customToolTipInflater.inflate(R.layout.cpa_score_answer_info_tooltip_layout, null);
        } else {
            ((ViewGroup) toolTipCustomView.getParent()).removeView(toolTipCustomView);
        }
        tooltipView = ViewToolTip.on(v).position(ViewToolTip.Position.BOTTOM).customView(toolTipCustomView).color(background).corner(15).shadowDetails(xMargin,yMargin).withShadow(true).clickToHide(true)
                .autoHide(false, 0L).animation(new ViewToolTip.FadeTooltipAnimation(500L)).show();
    }

    /**
     * display the lecture dialog for the clicked item
     * @param view on which its clicked
     * @param lectureId lecture id
     */
    @Override
    public void onClick(View view, int lectureId) {
        // Both the fragment's manager and the activity's manager are checked, so a dialog shown
        // through either one blocks a second.
        if (!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager()) &&
                !CommonUtils.isCustomDialogAlreadyShowing(subscriptionActivity.getSupportFragmentManager())) {
            CustomDialogFragment fragment = new CustomDialogFragment();
            // The dialog has no buttons; the lecture to show is passed in the arguments under
            // SP_LECTURE_ID.
            fragment.setDialogKey(4);
            fragment.setDisplayNegativeButton(false);
            fragment.setDisplayPositiveButton(false);
            Bundle args = new Bundle();
            args.putInt("SP_LECTURE_ID", lectureId);
            fragment.setArguments(args);
            fragment.show(subscriptionActivity);
        }
    }

    /**
     * This three-argument variant does nothing here.
     */
    @Override
    public void onClick(View view, int lectureId, boolean isViewed) {
    }

}
