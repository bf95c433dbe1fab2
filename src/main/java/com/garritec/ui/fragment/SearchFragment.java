/*
 * Search screen that sends a query through SearchViewModel, lists the matching questions in a
 * RecyclerView, and lets the user sort them and narrow them by subject and system from a slide-up
 * filter popup. searchOnClick resets the filter state and starts the view-model search. The view
 * model's searchCompletedEvent then triggers searchPostProcessing, which rebuilds the division
 * maps and sets, fills filteredQuestionList and redraws the list. The subject and system maps hold
 * a name-to-checked flag plus a "Select All" key, and are shared by the popup checklist,
 * filteredList and sortByFilters, so each filter change re-filters the full question list,
 * re-sorts it and rebuilds the adapter. State survives recreation through a Bundle pushed into
 * RetainedFragment on save and read back in onActivityCreated. It survives a jump to
 * LaunchTestActivity through a SearchCriteria kept on the application object.
 */
package com.garritec.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.bean.GeneratedTest;
import com.garritec.bean.Question;
import com.garritec.bean.SearchCriteria;
import com.garritec.config.QbankApplication;
import com.garritec.databinding.SearchBinding;
import com.garritec.listeners.GoBackInterface;
import com.garritec.recycleradapters.ReviewTestRecyclerAdapter;
import com.garritec.ui.activity.LaunchTestActivity;
import com.garritec.ui.activity.ParentActivity;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.ui.filter.ReviewSortByComparators;
import com.garritec.ui.filter.TestRecordsFilterAdapter;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.SearchViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * One onClick dispatches on each view's string tag. GoBackInterface lets the hosting
 * ParentActivity route back presses here, but only between onStart and onStop.
 */
public class SearchFragment extends Fragment implements View.OnClickListener, GoBackInterface {

    public static String TAG = SearchFragment.class.getSimpleName();
    Toolbar toolbar;
    View searchView;
    private QbankApplication qbankApplication;
    private LayoutInflater layoutInflater;
    /**
     * Loaded once from the search_screen_sort_by_array resource. A label's index is also the view
     * id given to its row in initializeSortFilterList, so onClick can map a tapped row back to its
     * label.
     */
    private List<String> sortByLabelArr;
    /**
     * Questions currently shown, built from generateTest's full question list by filteredList and
     * sorted in place by sortByFilters. While it is null, populateAdapter leaves the list view
     * untouched.
     */
    private List<Question> filteredQuestionList;
    private TestRecordsFilterAdapter listAdapter;
    /**
     * Insertion-ordered map of subject name to checked flag, plus a "Select All" key. When no
     * value is true, filteredList treats subjects as unfiltered.
     */
    private Map<String, Boolean> subjectsDivisionsMap;
    private Map<String, Boolean> systemsDivisionsMap;
    /**
     * Distinct subject names of the current result, kept sorted by the TreeSet.
     * isAllDivisionsSelected checks only these keys, so "Select All" never counts.
     */
    private Set<String> subjectBasedDivisionsSet;
    private Set<String> systemBasedDivisionsSet;
    /**
     * The latest search result. The same object is also set on the view model and the application,
     * so it outlives this fragment's view.
     */
    private GeneratedTest generateTest = null;
    private String searchResultText;
    private int SEARCH_RESULT_MSG_ALERT = 1;
    private int OPENED_DIALOG_ID;
    private AlertDialog alertDialog;
    /**
     * Index into sortByLabelArr. 0 is the default set by initializeVariables.
     */
    private int sortBySelectedPosition = 0;
    private boolean isTablet;
    /**
     * True while the results header, the list and the toolbar filter button are shown. It is
     * changed through showHideView and saved so the same layout returns after recreation.
     */
    private boolean isHeaderAndFilterVisible;
    /**
     * isFilterViewOpened tracks the popup itself. isFilterItemListOpened tracks the nested subject
     * or system checklist inside it, which back handling closes first.
     */
    private boolean isFilterViewOpened = false;
    private boolean isFilterItemListOpened = false;
    /**
     * Read from string resources in initializeView. Also passed as the tag to
     * populateFilterOptionsMap, which uppercases it into CURRENT_LIST_TAG.
     */
    private String FILTER_BY_SUBJECT;
    private String FILTER_BY_SYSTEM;
    /**
     * Uppercased tag of the checklist last opened. showHideFilterMenu compares it
     * case-insensitively to reopen the same list.
     */
    private String CURRENT_LIST_TAG;
    private String selectedSortByString;
    private String subjectFilterText;
    private String systemFilterText;
    private QbankEnums.TopLevelProduct topLevelProduct;
    private View filterPopupParent;
    private View searchQuestionHeader;
    private EditText searchEditText;
    private RecyclerView searchQuestionRecyclerView;
    private View filterPopup;
    private SearchBinding searchBinding;
    private SubscriptionActivity subscriptionActivity;
    private SearchViewModel searchViewmodel;
    private SearchCriteria searchCriteria;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Caches the host activity and app-wide values before any view exists. The cast requires
        // the host to be a SubscriptionActivity.
        super.onCreate(savedInstanceState);
        subscriptionActivity = (SubscriptionActivity) getActivity();
        isTablet = CommonUtils.isTablet(subscriptionActivity);
        qbankApplication = CommonUtils.getApplicationContext(subscriptionActivity);
        topLevelProduct = CommonUtils.getTopLevelProduct(subscriptionActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without the application object, the user is sent to login and no view is returned.
        // onActivityCreated repeats this check before it touches the binding.
        if (qbankApplication == null) {
            CommonUtils.returnToLoginActivity(getActivity());
            return null;
        }

        // Keeps the keyboard closed on entry; the search box gets focus only when the user taps
        // it.
        subscriptionActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        CommonUtils.hideAllToolbarOptions(subscriptionActivity);
        subscriptionActivity.getSupportActionBar().setTitle("Search");
        layoutInflater = inflater;
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        searchBinding = SearchBinding.inflate(inflater, container, false);
        return searchBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Order matters here: initializeView runs before restoration because it resets sort and
        // filter labels to defaults and looks up the views that restoration and showHideView use.
        // Restored values then overwrite those defaults.
        super.onActivityCreated(savedInstanceState);
        if (qbankApplication == null) {
            return;
        }
        // Hides any keyboard left open by the previous screen.
        InputMethodManager imm = (InputMethodManager) subscriptionActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = subscriptionActivity.getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Scoped to the activity under a fixed key, so the same view model, with its last result,
        // is returned when the fragment view is rebuilt.
        searchViewmodel = ViewModelProviders.of(getActivity()).get(SearchViewModel.class.getCanonicalName(), SearchViewModel.class);
        searchViewmodel.setApiService(qbankApplication.getApiService());
        searchBinding.setSearchViewmodel(searchViewmodel);
        // Seeds the view model with the result held on the application, for example when returning
        // from a launched test.
        generateTest = qbankApplication.getGeneratedTest();
        searchViewmodel.generatedTest.set(generateTest);
        initializeView();
        // A bundle here is the clone that onSaveInstanceState pushed, and its values are read back
        // key by key. Otherwise state comes from the SearchCriteria stored by
        // gotoLaunchTestActivity.
        Bundle bundleData = RetainedFragment.getInstance(getFragmentManager()).popData();
        if (bundleData != null) {
            sortBySelectedPosition = bundleData.getInt("SORT_BY_SELECTION_POSITION");
            selectedSortByString = bundleData.getString("SELECTED_SORT_BY_WORD");
            // The value stored under this key is the search box text, as onSaveInstanceState
            // writes it.
            if (bundleData.getString("SEARCH_RESULTS_TEXT") != null) {
                searchResultText = bundleData.getString("SEARCH_RESULTS_TEXT");
            }
            // Each serialized collection is applied only when present, so a missing key keeps the
            // field as it was.
            if (bundleData.getSerializable("SUBJECTS_HASH_MAP") != null) {
                subjectsDivisionsMap = (LinkedHashMap<String, Boolean>) bundleData.getSerializable("SUBJECTS_HASH_MAP");
            }
            if (bundleData.getSerializable("SYSTEMS_HASH_MAP") != null) {
                systemsDivisionsMap = (LinkedHashMap<String, Boolean>) bundleData.getSerializable("SYSTEMS_HASH_MAP");
            }
            if (bundleData.getSerializable("FILTERED_QUESTION_LIST") != null) {
                filteredQuestionList = (ArrayList<Question>) bundleData.getSerializable("FILTERED_QUESTION_LIST");
            }
            if (bundleData.getSerializable("SUBJECT_BASED_DIVISIONS_SET") != null) {
                subjectBasedDivisionsSet = (TreeSet<String>) bundleData.getSerializable("SUBJECT_BASED_DIVISIONS_SET");
            }
            if (bundleData.getSerializable("SYSTEM_BASED_DIVISIONS_SET") != null) {
                systemBasedDivisionsSet = (TreeSet<String>) bundleData.getSerializable("SYSTEM_BASED_DIVISIONS_SET");
            }
            isFilterViewOpened = bundleData.getBoolean("IS_FILTER_VIEW_OPEN");
            subjectFilterText = bundleData.getString("SUBJECT_FILTER_TEXT");
            systemFilterText = bundleData.getString("SYSTEM_FILTER_TEXT");
            CURRENT_LIST_TAG = bundleData.getString("CURRENT_LIST_TAG");
            isFilterItemListOpened = bundleData.getBoolean("IS_FILTER_ITEM_LIST_OPEN", false);
            isHeaderAndFilterVisible = bundleData.getBoolean("IS_HEADER_AND_FILTER_VISIBLE", false);
            // Re-shows the results header, list and filter button only if they were visible when
            // saved.
            if (isHeaderAndFilterVisible) {
                showHideView(true);
            }
        } else {
            // State is rebuilt from the stored criteria only when both criteria and a result are
            // held; otherwise the defaults from initializeView stay.
            if (qbankApplication.getSearchCriteria() != null && generateTest != null) {
                subjectsDivisionsMap = qbankApplication.getSearchCriteria().getSubjectMap();
                systemsDivisionsMap = qbankApplication.getSearchCriteria().getSystemMap();
                searchViewmodel.searchQuery.set(qbankApplication.getSearchCriteria().getSearchKey());
                sortBySelectedPosition = qbankApplication.getSearchCriteria().getSortByPosition();
                selectedSortByString = qbankApplication.getSearchCriteria().getSortbyKeyword();
                subjectFilterText = qbankApplication.getSearchCriteria().getSubjectText();
                systemFilterText = qbankApplication.getSearchCriteria().getSystemText();
                filteredQuestionList = generateTest.getFilteredQuestionList();
                isHeaderAndFilterVisible = qbankApplication.getSearchCriteria().isFilterByVisible();
                if (isHeaderAndFilterVisible) {
                    showHideView(true);
                }
                // Rebuilds the sorted division sets from the full question list. loadDivisions
                // only fills maps that are empty, so the restored check states stay as they were.
                populateSubjectAndSystemDivisionsSet();
            }
            // Writes the restored labels into the popup's narrow-by rows.
            if (subjectFilterText.length() > 0) {
                TextView subjectText = (TextView) searchBinding.filterPopupLayout.findViewById(R.id.subjectText);
                subjectText.setText(subjectFilterText);
            }
            if (systemFilterText.length() > 0) {
                TextView systemText = (TextView) searchBinding.filterPopupLayout.findViewById(R.id.systemText);
                systemText.setText(systemFilterText);
            }
        }
        // The keyboard's search action runs the same search as the search icon. Other editor
        // actions are returned as unhandled.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchOnClick();
                    return true;
                }
                return false;
            }
        });
        // Sort rows are built here only when results are visible; after a new search,
        // searchPostProcessing builds them.
        if (isHeaderAndFilterVisible) {
            initializeSortFilterList();
        }
        setNarrowByFiltersText();
        populateAdapter();

        // Observers are bound to the fragment's lifecycle. The completion event carries no data;
        // the result is read from the view model's generatedTest.
        searchViewmodel.searchCompletedEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                searchPostProcessing();
            }
        });

        // The event carries the adapter position of the tapped question. The test launches only if
        // a network connection is reported; otherwise a connection dialog is shown and nothing
        // else happens.
        searchViewmodel.goToLaunchTestEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer pos) {
                try {
                    boolean isNetworkAvialable = CommonUtils.isNetworkAvailable(subscriptionActivity);
                    if (!isNetworkAvialable) {
                        CommonUtils.ShowDialog(null, 1,
                                "Unable to reach webserver",
                                "Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                                subscriptionActivity);
                        return;
                    }
                    gotoLaunchTestActivity(generateTest, pos);
                } catch (Exception e) {
                    CommonUtils.exceptionConditions(e, subscriptionActivity);
                }
            }
        });

        searchViewmodel.exception.observe(this, new Observer<CustomException>() {
            @Override
            public void onChanged(CustomException e) {
                // On a search failure, the list data is cleared and the results are hidden before
                // any dialog appears. No second dialog opens while one is already showing.
                if(searchQuestionRecyclerView.getAdapter() != null)
                ((ReviewTestRecyclerAdapter)searchQuestionRecyclerView.getAdapter()).setData(null);
                showHideView(false);
                if (!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager()) && e != null) {
                    CustomDialogFragment customDialogFragment = new CustomDialogFragment();

                    // Errors not marked technical show their own message under "Search Error" with
                    // one OK button. Technical errors use the dialog's technical-error mode
                    // instead.
                    if (!e.isTechnicalError()) {
                        customDialogFragment.setPositiveButtonText(CustomDialogFragment.OK);
                        customDialogFragment.setTitle("Search Error");
                        customDialogFragment.setMessage(e.getMessage());
                        customDialogFragment.setDisplayNegativeButton(false);
                    } else {
                        customDialogFragment.setShowTechnicalErrorDialog(true);
                    }

                    customDialogFragment.show(getActivity());
                }
            }
        });

    }

    /**
     * Resets filter defaults, finds the views this class keeps using, and attaches click handlers.
     * The filter button sits in the activity's toolbar, so it is found through getActivity rather
     * than the binding.
     */
    private void initializeView() {
        initializeVariables();
        CommonUtils.showHideGone(searchBinding.topicHeading, getResources().getBoolean(R.bool.is_topic_allowed));
        searchBinding.searchImgView.setOnClickListener(this);
        searchView = searchBinding.searchTestLayout;
        // The label list and the heading are set only the first time; later calls keep the list
        // already loaded.
        if (sortByLabelArr == null) {
            sortByLabelArr = new ArrayList<String>(Arrays.asList(subscriptionActivity.getResources().getStringArray(R.array.search_screen_sort_by_array)));
            if (generateTest != null)
                if (generateTest.showSystems) {
                    TextView subjectSystemHeading = searchBinding.subjectSystemHeading;
                    if (!CommonUtils.isNull(subjectSystemHeading)) {
                        subjectSystemHeading.setText(getResources().getString(R.string.regularSubjectHeader));
                    }
                } else {
                    TextView subjectSystemHeading = searchBinding.subjectSystemHeading;
                    if (!CommonUtils.isNull(subjectSystemHeading)) {
                        subjectSystemHeading.setText(getResources().getString(R.string.subject));
                    }
                }
        }
        FILTER_BY_SUBJECT = subscriptionActivity.getResources().getString(R.string.subjects);
        FILTER_BY_SYSTEM = subscriptionActivity.getResources().getString(R.string.systems);
        filterPopupParent = searchBinding.filterPopupLayout;
        filterPopup = searchBinding.filterPopupLayout.findViewById(R.id.sortByNarrowByPopupView);
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        View filterByBtn = toolbar.findViewById(R.id.filterByBtn);
        filterByBtn.setOnClickListener(this);

        searchQuestionHeader = searchBinding.searchQuestionHeader;
        searchQuestionRecyclerView = searchBinding.searchQuestionRecyclerView;
        searchEditText = searchBinding.searchEditText;

        // Every popup control routes to onClick, which dispatches on the tag each view carries.
        if (filterPopup != null) {
            View subjectTextHeader = filterPopup.findViewById(R.id.subjectTextHeader);
            View doneFilterTv = filterPopup.findViewById(R.id.doneFilterTv);
            View clearFilterTv = filterPopup.findViewById(R.id.clearFilterTv);
            View sortByHeaderTv = filterPopup.findViewById(R.id.sortByHeaderTv);
            View narrowByHeaderTv = filterPopup.findViewById(R.id.narrowByHeaderTv);
            View filterHeaderTv = filterPopup.findViewById(R.id.filterHeaderTv);

            CommonUtils.showHideGone(subjectTextHeader, true);
            CommonUtils.setClickListner(subjectTextHeader, this);
            View questionModeHeader = filterPopup.findViewById(R.id.questionModeHeader);
            View filterBackIV = filterPopup.findViewById(R.id.filterBack);

            CommonUtils.setClickListner(questionModeHeader, this);
            CommonUtils.setClickListner(filterBackIV, this);
            CommonUtils.setClickListner(doneFilterTv, this);
            CommonUtils.setClickListner(clearFilterTv, this);
            // Tablets get larger popup header text.
            if (isTablet) {
                ((TextView) filterHeaderTv).setTextSize(18.0F);
                ((TextView) doneFilterTv).setTextSize(18.0F);
                ((TextView) sortByHeaderTv).setTextSize(18.0F);
                ((TextView) narrowByHeaderTv).setTextSize(18.0F);
                ((TextView) clearFilterTv).setTextSize(18.0F);
            }
        }
    }

    /**
     * Shows or hides the results header, the list and the toolbar filter button together, then
     * records the flag. With no result held, only the flag changes. The system row is enabled only
     * when the result has no section name.
     */
    private void showHideView(Boolean b) {
        if (generateTest != null) {
            if (CommonUtils.isNullOrEmpty(generateTest.getSectionName())) {
                View systemTextHeader = filterPopup.findViewById(R.id.systemTextHeader);
                CommonUtils.showHideGone(systemTextHeader, true);
                CommonUtils.setClickListner(systemTextHeader, this);
            }
            CommonUtils.showHideGone(searchQuestionHeader, b);
            CommonUtils.showHideGone(searchQuestionRecyclerView, b);
            View filterByBtn = toolbar.findViewById(R.id.filterByBtn);
            CommonUtils.showHideGone(filterByBtn, b);
        }
        isHeaderAndFilterVisible = b;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passing false takes showHideFilterMenu's opening branch, so a popup saved as open
        // appears again, with its nested list if that was open too.
        if (filterPopup != null && isFilterViewOpened) {
            showHideFilterMenu(false);
        }
    }

    @Override
    public void onClick(View v) {
        List<Question> questionList;
        // Precondition: every view whose listener is this fragment must carry a tag, since the
        // dispatch reads it unconditionally.
        String strTag = v.getTag().toString();

        switch (strTag) {
            // FILTER_BY and DONE both toggle: passing the current flag closes an open popup or
            // opens a closed one.
            case "FILTER_BY":
                showHideFilterMenu(isFilterViewOpened);
                break;

            case "DONE":
                showHideFilterMenu(isFilterViewOpened);
                break;

            case "SORT_BY_LABEL":
                // Sort rows carry their label index as view id. Tapping the third row gives id 2,
                // which selects sortByLabelArr.get(2); the loop then walks ids 0 to size-1 under
                // the parent to move the radio selection.
                int selectedId = v.getId();
                sortBySelectedPosition = selectedId;
                selectedSortByString = sortByLabelArr.get(selectedId);
                LinearLayout sortBy = (LinearLayout) v.findViewById(selectedId);
                View sortByView = (View) v.getParent();
                if (sortBy != null) {
                    for (int i = 0; i < sortByLabelArr.size(); i++) {
                        LinearLayout sortByListItem = (LinearLayout) sortByView.findViewById(i);
                        View radioButton = sortByListItem.findViewById(R.id.listViewRadioButton);
                        if (i != selectedId) {
                            radioButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.radiobutton_unselected));
                        } else {
                            radioButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.radiobutton_selected));
                        }
                    }
                }
                // Only reorders the current filtered list; which questions are included does not
                // change.
                questionList = filteredQuestionList;
                if (questionList != null) {
                    sortByFilters(questionList);
                }
                populateAdapter();
                break;

            case "CLEAR":
                // Resets labels and sort, rebuilds the sort rows, empties both maps, then lets
                // loadDivisions refill them with every division checked, and finally re-filters
                // and redraws. clearMapValues must come before loadDivisions, which only fills
                // empty maps.
                initializeVariables();
                initializeSortFilterList();
                setNarrowByFiltersText();
                clearMapValues();
                loadDivisions(subjectBasedDivisionsSet, subjectsDivisionsMap);
                loadDivisions(systemBasedDivisionsSet, systemsDivisionsMap);
                filteredList();
                populateAdapter();
                break;

            case "SHOW_SUBJECT_LIST":
                populateFilterOptionsMap(subjectsDivisionsMap, FILTER_BY_SUBJECT);
                break;

            case "SHOW_SYSTEM_LIST":
                populateFilterOptionsMap(systemsDivisionsMap, FILTER_BY_SYSTEM);
                break;

            case "BACK_FILTER":
                closeItemList();
                break;

            case "SEARCH":
                searchOnClick();
                break;
        }
    }

    /**
     * Hides the nested checklist, turns Clear back on after populateFilterOptionsMap turned it
     * off, and recomputes each row label from its map. It always returns true.
     */
    private boolean closeItemList() {
        isFilterItemListOpened = false;
        View clearFilterView = filterPopup.findViewById(R.id.clearFilterTv);
        clearFilterView.setOnClickListener(this);
        View filterItemLayout = searchBinding.filterPopupLayout.findViewById(R.id.filterItemLayout);
        filterItemLayout.setVisibility(View.GONE);
        if (subjectsDivisionsMap != null && subjectsDivisionsMap.size() > 0)
            subjectFilterText = setSubjectAndSystemFilterText(subjectsDivisionsMap);
        if (systemsDivisionsMap != null && systemsDivisionsMap.size() > 0)
            systemFilterText = setSubjectAndSystemFilterText(systemsDivisionsMap);
        setNarrowByFiltersText();
        return true;
    }

    /**
     * Summarises a map as "All" when "Select All" is true, as the one checked name when exactly
     * one is checked, as "Multiple" when more are checked, and as "All" when none are. {Select
     * All=false, A=true, B=false} gives "A"; with B also true it gives "Multiple". The "Select
     * All" key must exist, because its Boolean is unboxed.
     */
    private String setSubjectAndSystemFilterText(Map<String, Boolean> divisionsMap) {
        boolean isChecked = divisionsMap.get("Select All");
        if (isChecked) {
            return "All";
        } else {
            String text = "";
            int size = 0;
            for (Map.Entry<String, Boolean> division : divisionsMap.entrySet()) {
                if (division.getValue()) {
                    size++;
                    text = division.getKey();
                }
            }
            if (size > 1) {
                return "Multiple";
            } else if (size == 1) {
                return text;
            }
        }
        return "All";
    }

    /**
     * Copies the current subject and system labels into the popup rows.
     */
    private void setNarrowByFiltersText() {
        TextView systemTextView = (TextView) searchBinding.filterPopupLayout.findViewById(R.id.systemText);
        systemTextView.setText(systemFilterText);
        TextView subjectTextView = (TextView) searchBinding.filterPopupLayout.findViewById(R.id.subjectText);
        subjectTextView.setText(subjectFilterText);
    }

    /**
     * Rebuilds the sort radio rows from scratch. Each row's id is its index and its tag is
     * SORT_BY_LABEL, which onClick depends on. The last row gets a white background and is hidden
     * when CommonUtils.isAsCollegePrep is true, or otherwise when the result does not show
     * systems.
     */
    private void initializeSortFilterList() {
        LinearLayout sortByListView = (LinearLayout) filterPopup.findViewById(R.id.sortByHeaderLayout);
        sortByListView.removeAllViews();
        int position = 0;
        for (String sortby : sortByLabelArr) {
            View view = layoutInflater.inflate(R.layout.list_view, null);
            view.setId(position);
            view.setTag("SORT_BY_LABEL");
            TextView sortByLabelTextView = (TextView) view.findViewById(R.id.label);
            sortByLabelTextView.setText(sortby);
            sortByLabelTextView.setTextSize(14);
            View radioButton = view.findViewById(R.id.listViewRadioButton);
            radioButton.setVisibility(View.VISIBLE);
            if (position == sortBySelectedPosition) {
                radioButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.radiobutton_selected));
            } else {
                radioButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.radiobutton_unselected));
            }
            view.setOnClickListener(this);
            sortByListView.addView(view);
            position++;
            if (position == sortByLabelArr.size()) {
                view.setBackgroundColor(getResources().getColor(R.color.screen_background_white));
                if (CommonUtils.isAsCollegePrep(topLevelProduct)) {
                    CommonUtils.showHideGone(view, false);
                } else if (generateTest != null) {
                    CommonUtils.showHideGone(view, generateTest.showSystems);
                }
            }
        }
    }

    /**
     * Opens the nested checklist for one map. The adapter works on the same map object, so each
     * tap updates the field directly. Clear stays disabled until closeItemList turns it back on.
     */
    private void populateFilterOptionsMap(final Map<String, Boolean> divisionsMap, String tag) {
        isFilterItemListOpened = true;
        CURRENT_LIST_TAG = tag.toUpperCase();
        View filterItemLayout = searchBinding.filterPopupLayout.findViewById(R.id.filterItemLayout);
        filterItemLayout.setVisibility(View.VISIBLE);
        filterPopup.findViewById(R.id.clearFilterTv).setOnClickListener(null);
        TextView itemHeaderTv = (TextView) searchBinding.filterPopupLayout.findViewById(R.id.itemHeader);
        itemHeaderTv.setText(CURRENT_LIST_TAG);
        ListView filterItemList = (ListView) searchBinding.filterPopupLayout.findViewById(R.id.filterItemList);
        listAdapter = new TestRecordsFilterAdapter(subscriptionActivity, divisionsMap);
        filterItemList.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
        filterItemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                View checkBox = view.findViewById(R.id.listViewCheckBox);
                View option = view.findViewById(R.id.label);
                String strOption = option.getTag().toString();
                // The part of the checkbox tag before a '-' gives its current state. "check" means
                // the item was checked, so this tap unchecks it; a tag without '-' counts as
                // unchecked.
                String tag = checkBox.getTag().toString().contains("-") ? checkBox.getTag().toString().split("-")[0] : "";
                if (tag.equals("check")) {
                    // Unchecking one item also clears "Select All". Checking one item sets "Select
                    // All" only when every division in the matching set is now checked.
                    if (strOption.equalsIgnoreCase("select all")) {
                        for (String key : divisionsMap.keySet()) {
                            divisionsMap.put(key, false);
                        }
                    } else {
                        divisionsMap.put(strOption, false);
                        divisionsMap.put("Select All", false);
                    }
                } else {
                    if (strOption.equalsIgnoreCase("select all")) {
                        for (String key : divisionsMap.keySet()) {
                            divisionsMap.put(key, true);
                        }
                    } else {
                        divisionsMap.put(strOption, true);
                        boolean isAllChecked = isAllDivisionsSelected(divisionsMap, CURRENT_LIST_TAG);
                        if (isAllChecked) {
                            divisionsMap.put("Select All", true);
                        }
                    }
                }
                // Stores the tapped option as the row label. closeItemList later replaces it with
                // the summary from setSubjectAndSystemFilterText.
                if (CURRENT_LIST_TAG.equalsIgnoreCase("subject"))
                    subjectFilterText = strOption;
                else
                    systemFilterText = strOption;
                listAdapter.notifyDataSetChanged();
                // Unless the tapped view is tagged SORT, this re-filters the whole result.
                applyReviewFilters(view);
            }
        });
    }

    /**
     * Default sort is position 0 and both filter labels read "All". The sort keyword is the
     * literal label that sortByFilters matches in its first case.
     */
    public void initializeVariables() {
        systemFilterText = "All";
        subjectFilterText = "All";
        sortBySelectedPosition = 0;
        selectedSortByString = "Question Sequence";
    }

    /**
     * Returns false as soon as a division from the matching set is in the map and unchecked. Map
     * keys outside the set, such as "Select All", are ignored. A null map or an unknown tag gives
     * true.
     */
    private boolean isAllDivisionsSelected(Map<String, Boolean> divisionsMap, String listTag) {
        if (divisionsMap != null) {
            if (listTag.equalsIgnoreCase(FILTER_BY_SUBJECT)) {
                for (String key : subjectBasedDivisionsSet) {
                    if (divisionsMap.containsKey(key)) {
                        boolean isChecked = divisionsMap.get(key);
                        if (!isChecked) {
                            return false;
                        }
                    }
                }
            } else if (listTag.equalsIgnoreCase(FILTER_BY_SYSTEM)) {
                for (String key : systemBasedDivisionsSet) {
                    if (divisionsMap.containsKey(key)) {
                        boolean isChecked = divisionsMap.get(key);
                        if (!isChecked) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * The argument is the current open state: true closes the popup, false opens it. On 10-inch
     * tablets the popup is resized to 70% of the screen and centred; elsewhere its layout is left
     * as is.
     */
    private void showHideFilterMenu(Boolean isFilterViewOpened) {

        if (isFilterViewOpened) {
            closeFilterView();
        } else {
            CommonUtils.closeKeyBoard(subscriptionActivity);
            this.isFilterViewOpened = true;
            Animation slideUpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slideup);
            slideUpAnimation.setDuration(200L);
            filterPopup.startAnimation(slideUpAnimation);
            if (isTablet && QbankEnums.DEVICE_TYPE.TABLET_10_INCH.equals(CommonUtils.getDeviceType(subscriptionActivity))) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.width = CommonUtils.getScaledWidth(0.7, subscriptionActivity);
                params.height = CommonUtils.getScaledHeight(0.7, subscriptionActivity);
                params.gravity = Gravity.CENTER;
                filterPopup.setLayoutParams(params);
                filterPopup.setBackground(getResources().getDrawable(R.drawable.popup_background_white_with_border));
            }
            CommonUtils.dimLayout(searchView);
            CommonUtils.showHideGone(filterPopupParent, this.isFilterViewOpened);
            // Shows the system row only when the result includes systems, overriding what
            // showHideView set.
            if (generateTest != null && generateTest.showSystems) {
                CommonUtils.showHideGone(filterPopup.findViewById(R.id.systemTextHeader), true);
            } else
                CommonUtils.showHideGone(filterPopup.findViewById(R.id.systemTextHeader), false);
            // Reopens the checklist that was open before, so a popup restored in onResume matches
            // its saved state.
            if (isFilterItemListOpened) {
                if (CURRENT_LIST_TAG.equalsIgnoreCase(FILTER_BY_SUBJECT)) {
                    populateFilterOptionsMap(subjectsDivisionsMap, FILTER_BY_SUBJECT);
                } else if (CURRENT_LIST_TAG.equalsIgnoreCase(FILTER_BY_SYSTEM)) {
                    populateFilterOptionsMap(systemsDivisionsMap, FILTER_BY_SYSTEM);
                }
            }
        }
    }

    private void closeFilterView() {
        // Closes the nested list first, so its label summaries are written before the popup slides
        // down.
        if (isFilterItemListOpened) {
            boolean isClosed = closeItemList();
            if (!isClosed)
                return;
        }
        isFilterViewOpened = false;
        Animation slideDownAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slidedown);
        slideDownAnimation.setDuration(200L);
        filterPopup.startAnimation(slideDownAnimation);
        CommonUtils.undimLayout(searchView);
        CommonUtils.showHideGone(filterPopupParent, this.isFilterViewOpened);
    }

    /**
     * Starts a fresh search. It clears the shown list, resets sort and labels, logs the event,
     * hides the keyboard, then hands the query to the view model. The result arrives later through
     * searchCompletedEvent.
     */
    private void searchOnClick() {
        searchViewmodel.searchQuery.set(searchEditText.getText().toString());
        subscriptionActivity.logEvent(SearchFragment.class.getSimpleName(),
                "search", "search", null);
        filteredQuestionList = null;
        initializeVariables();
        setNarrowByFiltersText();
        InputMethodManager imm = (InputMethodManager) subscriptionActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);

        searchViewmodel.searchQuestionRx(searchViewmodel.searchQuery.get(),topLevelProduct,isTablet);
    }

    /**
     * Runs when the view model reports completion. With questions, it rebuilds the sort rows,
     * heading, maps and sets with everything checked, copies all questions into
     * filteredQuestionList, and shows them. With no questions, it hides the results and drops the
     * result. With no result at all, it shows a technical error. In every case the outcome, even
     * null, is stored on the application.
     */
    private void searchPostProcessing() {
        generateTest = searchViewmodel.generatedTest.get();
        if (generateTest != null) {
            if (generateTest.getQuestionList() != null && generateTest.getQuestionList().size() > 0) {
                int totalRecordCount = generateTest.getQuestionList().size();
                initializeSortFilterList();
                if (generateTest.showSystems) {
                    TextView subjectSystemHeading = searchBinding.subjectSystemHeading;
                    if (!CommonUtils.isNull(subjectSystemHeading)) {
                        subjectSystemHeading.setText(getResources().getString(R.string.regularSubjectHeader));
                    }
                } else {
                    TextView subjectSystemHeading = searchBinding.subjectSystemHeading;
                    if (!CommonUtils.isNull(subjectSystemHeading)) {
                        subjectSystemHeading.setText(getResources().getString(R.string.subject));
                    }
                }

                // When the count equals the divisions list's getMaxQuestions value, the message
                // adds "or more". With a max of 100, 100 questions give "100 or more results
                // matched"; 40 give "40 result(s) matched".
                if (qbankApplication.getDivisionsList() != null && totalRecordCount == qbankApplication.getDivisionsList().getMaxQuestions())
                    searchResultText = totalRecordCount + " or more results matched";
                else
                    searchResultText = totalRecordCount + " result(s) matched";

                showCustomDialog("Search Results", searchResultText);
                // Maps are filled before the sets. loadDivisions then finds the maps non-empty and
                // leaves the all-checked entries built here unchanged.
                populateSubjectAndSystemHashMap();
                populateSubjectAndSystemDivisionsSet();
                initializeFilteredQuestionList();
                // Copies all questions in result order; no sort is applied until the user picks
                // one or a filter runs.
                filteredQuestionList.addAll(generateTest.getQuestionList());
                generateTest.setFilteredQuestionList(filteredQuestionList);
                showHideView(true);
                populateAdapter();

            } else {
                showHideView(false);
                generateTest = null;
                searchResultText = "We were unable to find any question in any of the tests you have taken so far. You might not have taken such question(s) as part of any test.";
                showCustomDialog("Search Results", "We were unable to find any question in any of the tests you have taken so far. You might not have taken such question(s) as part of any test.");
            }
        } else {
            CommonUtils.ShowDialog(null, 4, "Technical Issue",
                    "Unexpected error! Please contact support@vendor.example, if the problem persists.",
                    subscriptionActivity);
        }
        qbankApplication.setGeneratedTest(generateTest);

    }

    /**
     * Shows a dialog with a single OK button unless one is already showing or the message is null.
     * A null or empty title keeps the dialog's default.
     */
    private void showCustomDialog(String title, String message) {
        if (!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager()) && message != null) {
            CustomDialogFragment customDialogFragment = new CustomDialogFragment();
            customDialogFragment.setPositiveButtonText(CustomDialogFragment.OK);
            if (title != null && !title.isEmpty())
                customDialogFragment.setTitle(title);
            customDialogFragment.setMessage(message);
            customDialogFragment.setDisplayNegativeButton(false);
            customDialogFragment.show(getActivity());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the fragment state into the bundle, pushes a clone to RetainedFragment, then
        // clears the original, so onActivityCreated restores from the retained copy. An open
        // nested list is closed after its flag is saved, so its labels are summarised before they
        // are stored.
        super.onSaveInstanceState(outState);
        outState.putInt("DIALOG_ID", OPENED_DIALOG_ID);
        if (searchEditText != null)
            outState.putString("SEARCH_RESULTS_TEXT", this.searchEditText.getText().toString());
        if (subjectsDivisionsMap != null) {
            outState.putSerializable("SUBJECTS_HASH_MAP", (Serializable) subjectsDivisionsMap);
        }
        if (systemsDivisionsMap != null) {
            outState.putSerializable("SYSTEMS_HASH_MAP", (Serializable) systemsDivisionsMap);
        }
        outState.putInt("SORT_BY_SELECTION_POSITION", sortBySelectedPosition);
        outState.putBoolean("IS_FILTER_VIEW_OPEN", isFilterViewOpened);
        if (filteredQuestionList != null) {
            outState.putSerializable("FILTERED_QUESTION_LIST", (ArrayList<Question>) filteredQuestionList);
        }
        outState.putBoolean("IS_HEADER_AND_FILTER_VISIBLE", isHeaderAndFilterVisible);
        outState.putString("SUBJECT_FILTER_TEXT", subjectFilterText);
        outState.putString("SYSTEM_FILTER_TEXT", systemFilterText);
        if (subjectBasedDivisionsSet != null) {
            outState.putSerializable("SUBJECT_BASED_DIVISIONS_SET", (Serializable) subjectBasedDivisionsSet);
        }
        if (systemBasedDivisionsSet != null) {
            outState.putSerializable("SYSTEM_BASED_DIVISIONS_SET", (Serializable) systemBasedDivisionsSet);
        }
        outState.putString("CURRENT_LIST_TAG", CURRENT_LIST_TAG);
        if (isFilterItemListOpened) {
            outState.putBoolean("IS_FILTER_ITEM_LIST_OPEN", isFilterItemListOpened);
            closeItemList();
        }
        outState.putString("SELECTED_SORT_BY_WORD", selectedSortByString);
        if (alertDialog != null)
            alertDialog.dismiss();
        RetainedFragment.getInstance(getFragmentManager()).pushData((Bundle) outState.clone(), false);
        outState.clear();
    }

    /**
     * A view tagged SORT only re-sorts. Any other view re-filters the full list, which also sorts
     * it. Either way the adapter is rebuilt.
     */
    public void applyReviewFilters(View view) {
        if (view.getTag().equals("SORT")) {
            sortByFilters(filteredQuestionList);
        } else {
            filteredList();
        }
        populateAdapter();
    }

    /**
     * Builds a new adapter on each call over filteredQuestionList. The divider is added only once,
     * because decorations would stack across repeated calls. Reading generateTest.showSystems
     * means a non-null filtered list requires a held result.
     */
    private void populateAdapter() {
        if (filteredQuestionList != null) {
            boolean showSystems = generateTest.showSystems;
            DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            decoration.setDrawable(getResources().getDrawable(R.drawable.review_test_list_item_divider));
            if (searchQuestionRecyclerView.getItemDecorationCount() == 0)
                searchQuestionRecyclerView.addItemDecoration(decoration);
            searchQuestionRecyclerView.setAdapter(new ReviewTestRecyclerAdapter(subscriptionActivity, filteredQuestionList, true, searchViewmodel, isTablet, showSystems,false));
            searchQuestionRecyclerView.setLayoutManager(new LinearLayoutManager(searchQuestionRecyclerView.getContext(),
                    RecyclerView.VERTICAL, false));
        }
    }

    /**
     * Refills filteredQuestionList from the full result. A question passes a map when the map is
     * null or empty, has no true value, or maps the question's division to true; a missing system
     * name is looked up as "N/A". With subjects {A=true, B=false}, only subject-A questions
     * remain; with every subject false, all of them pass the subject test.
     */
    private void filteredList() {

        initializeFilteredQuestionList();
        for (Question question : generateTest.getQuestionList()) {
            if (CommonUtils.isNullOrEmpty(subjectsDivisionsMap) || !subjectsDivisionsMap.containsValue(true)
                    || Boolean.TRUE.equals(subjectsDivisionsMap.get(question.getSuperDivisionName()))) {
                if (CommonUtils.isNullOrEmpty(systemsDivisionsMap) || !systemsDivisionsMap.containsValue(true)
                        || Boolean.TRUE.equals(systemsDivisionsMap.get(!CommonUtils.isNullOrEmpty(question.getSubDivisionName()) ? question.getSubDivisionName() : "N/A"))) {
                    filteredQuestionList.add(question);
                }
            }
        }
        // Records the filtered list on the result and applies the selected sort.
        if (filteredQuestionList != null) {
            generateTest.setFilteredQuestionList(filteredQuestionList);
            sortByFilters(filteredQuestionList);
        }

    }

    /**
     * Sorts in place by the selected label. Fixed labels are matched as literal strings; the
     * subject and system labels come from string resources and are matched in the default branch.
     * A null or empty list is skipped, and an unmatched label leaves the order unchanged.
     */
    private void sortByFilters(List<Question> filteredQuestionList) {
        if (filteredQuestionList != null && !filteredQuestionList.isEmpty()) {
            String sortLabel = sortByLabelArr.get(sortBySelectedPosition);
            switch (sortLabel) {
                case "Question Sequence":
                    Collections.sort(filteredQuestionList, new ReviewSortByComparators.QuestionSequenceComparator());
                    break;

                case "Question ID":
                    Collections.sort(filteredQuestionList, new ReviewSortByComparators.QuestionIndexComparator());
                    break;

                case "% Correct Avg":
                    Collections.sort(filteredQuestionList, new ReviewSortByComparators.CorrectaAvgComparator());
                    break;

                case "Time Spent":
                    Collections.sort(filteredQuestionList, new ReviewSortByComparators.TimeSpentComparator());
                    break;

                case "Topic":
                    Collections.sort(filteredQuestionList, new ReviewSortByComparators.TitleComparator());
                    break;


                default:
                    if (subscriptionActivity.getResources().getString(R.string.subject).equals(sortByLabelArr.get(sortBySelectedPosition))) {
                        Collections.sort(filteredQuestionList, new ReviewSortByComparators.MainDivisionComparator());
                    } else if (subscriptionActivity.getResources().getString(R.string.system).equals(sortByLabelArr.get(sortBySelectedPosition))) {
                        Collections.sort(filteredQuestionList, new ReviewSortByComparators.SubDivisionComparator());
                    }
                    break;
            }
        }
    }

    /**
     * Rebuilds the sorted sets of distinct subjects and systems from the full result, then adds
     * all-checked entries to any map that is empty.
     */
    private void populateSubjectAndSystemDivisionsSet() {
        clearSetValues();
        for (Question question : generateTest.getQuestionList()) {
            subjectBasedDivisionsSet.add(question.getSuperDivisionName());
            if (systemBasedDivisionsSet != null) {
                systemBasedDivisionsSet.add(!CommonUtils.isNullOrEmpty(question.getSubDivisionName()) ? question.getSubDivisionName() : "N/A");
            }
        }
        if (subjectBasedDivisionsSet != null)
            loadDivisions(subjectBasedDivisionsSet, subjectsDivisionsMap);
        if (systemBasedDivisionsSet != null)
            loadDivisions(systemBasedDivisionsSet, systemsDivisionsMap);
    }

    /**
     * Existing sets are cleared, not replaced, so anything holding the same set object keeps
     * seeing the new contents.
     */
    private void clearSetValues() {
        if (subjectBasedDivisionsSet == null)
            subjectBasedDivisionsSet = new TreeSet<>();
        else
            subjectBasedDivisionsSet.clear();

        if (systemBasedDivisionsSet == null)
            systemBasedDivisionsSet = new TreeSet<>();
        else
            systemBasedDivisionsSet.clear();
    }

    /**
     * Fills only an empty map, putting "Select All" first and then each division, sorted, all as
     * true. A map that already has entries keeps the user's checks untouched.
     */
    private void loadDivisions(Set<String> divisionsSet, Map<String, Boolean> divisionsMap) {
        boolean loadSelected = divisionsMap.isEmpty();
        addView(divisionsMap, "Select All", loadSelected);
        List<String> sortedDivisionsLst = new ArrayList<>(divisionsSet);
        Collections.sort(sortedDivisionsLst);
        for (String key : sortedDivisionsLst) {
            addView(divisionsMap, key, loadSelected);
        }
    }

    /**
     * Adds the key as checked only when isSelected is true; otherwise nothing changes.
     */
    private void addView(Map<String, Boolean> divisionsMap, String superDivision, boolean isSelected) {
        if (isSelected)
            divisionsMap.put(superDivision, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The list is dropped together with the view. It comes back from the saved bundle or from
        // the held result's filtered list.
        filteredQuestionList = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets labels and popup state and hides the nested checklist, so the next instance does
        // not start inside it.
        initializeVariables();
        isFilterViewOpened = false;
        if (searchBinding != null)
            CommonUtils.showHideGone(searchBinding.filterPopupLayout.findViewById(R.id.filterItemLayout), false);
    }

    /**
     * Puts "Select All" first, then each question's subject and system as checked. The
     * LinkedHashMap keeps this order, and repeated names collapse into one key.
     */
    private void populateSubjectAndSystemHashMap() {
        clearMapValues();
        subjectsDivisionsMap.put("Select All", true);
        if (systemsDivisionsMap != null)
            systemsDivisionsMap.put("Select All", true);
        for (Question question : generateTest.getQuestionList()) {
            subjectsDivisionsMap.put(question.getSuperDivisionName(), true);
            if (systemsDivisionsMap != null) {
                systemsDivisionsMap.put(!CommonUtils.isNullOrEmpty(question.getSubDivisionName()) ? question.getSubDivisionName() : "N/A", true);
            }
        }
    }

    /**
     * Existing maps are cleared, not replaced, so a checklist adapter built on the same map object
     * sees the cleared contents.
     */
    private void clearMapValues() {
        if (subjectsDivisionsMap == null)
            subjectsDivisionsMap = new LinkedHashMap<>();
        else
            subjectsDivisionsMap.clear();

        if (systemsDivisionsMap == null)
            systemsDivisionsMap = new LinkedHashMap<>();
        else
            systemsDivisionsMap.clear();
    }

    /**
     * Reuses the existing list when present, so the result's filtered list set earlier refers to
     * the refilled contents.
     */
    private void initializeFilteredQuestionList() {
        if (filteredQuestionList == null)
            filteredQuestionList = new ArrayList<>();
        else
            filteredQuestionList.clear();
    }

    /**
     * Saves the query, filters, sort and visibility into a SearchCriteria on the application,
     * which onActivityCreated reads when this screen returns. It then opens the test in review and
     * search mode at the tapped position and finishes the host activity.
     */
    private void gotoLaunchTestActivity(GeneratedTest generateTest, int pos) {

        if (null == searchCriteria) {
            searchCriteria = new SearchCriteria();
        }
        Intent intent = new Intent(subscriptionActivity, LaunchTestActivity.class);
        intent.putExtra("REVIEW_QUESTION_INDEX", pos);
        intent.putExtra("IS_REVIEW_MODE", true);
        intent.putExtra("IS_SEARCH_MODE", true);
        searchCriteria.setSubjectMap(this.subjectsDivisionsMap);
        searchCriteria.setSystemMap(this.systemsDivisionsMap);
        searchCriteria.setSortByPosition(this.sortBySelectedPosition);
        searchCriteria.setSearchKey(this.searchEditText.getText().toString());
        searchCriteria.setSortbyKeyword(this.selectedSortByString);
        searchCriteria.setSubjectText(this.subjectFilterText);
        searchCriteria.setSystemText(this.systemFilterText);
        searchCriteria.setFilterByVisible(this.isHeaderAndFilterVisible);
        qbankApplication.setSearchCriteria(searchCriteria);
        startActivity(intent);
        subscriptionActivity.finish();
    }

    @Override
    public void goBack() {
        // Back closes the innermost open layer first: the nested list, then the popup. With
        // neither open, it calls the activity's doLogout.
        if (isFilterViewOpened) {
            if (isFilterItemListOpened)
                closeItemList();
            else
                closeFilterView();
        } else {
             if (subscriptionActivity != null)
                subscriptionActivity.doLogout(subscriptionActivity.getCurrentFocus());
        }
    }

    @Override
    public void onStop() {
        // Unregisters the back handler while stopped. The cast requires the host to be a
        // ParentActivity.
        super.onStop();
        ((ParentActivity) getActivity()).setGoBackInterface(null);
    }

    @Override
    public void onStart() {
        // Registers this fragment to receive back presses while it is started.
        super.onStart();
        ((ParentActivity) getActivity()).setGoBackInterface(this);
    }
}
