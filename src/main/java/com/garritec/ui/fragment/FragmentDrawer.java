/*
 * Builds the drawer's screen list once, in onCreateView, from the signed-in subscription. addItems
 * runs a fixed order of entries through addItem, each kept entry becomes a TextView row tagged
 * with its title, and onActivityCreated shows the first entry on a fresh start. Every way of
 * showing a screen, whether a row or a topic, goes through showFragment, which empties the back
 * stack, replaces the body under the entry's tag and closes the drawer given to setUp.
 * updateNavigator keeps the rows' selected state and QbankApplication's chosen item in step by
 * title. For a subject-review subscription the topic tree is fetched in the background and listed
 * by showTopics, and onDestroy stops that fetch.
 */
package com.garritec.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.adapters.MyExpandableRecyclerAdapter;
import com.garritec.bean.Subscription;
import com.garritec.bean.TopicBean;
import com.garritec.config.QbankApplication;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.ui.activity.ParentActivity;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankConstants;
import com.garritec.util.QbankEnums;
import com.garritec.util.retrofit.Step2CsAndBiostatisticsUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The navigation drawer of SubscriptionActivity, at R.id.fragment_navigation_drawer: the user and
 * the subscription, the screens of the subscription, its topic tree when it has one, and Logout
 * (SubscriptionActivity.doLogout). Choosing a screen shows its fragment in R.id.container_body;
 * the first screen is shown when the activity starts.
 */
public class FragmentDrawer extends Fragment {

    /**
     * Called with the adapter position of the topic chosen in the topic tree.
     */
    public interface ClickListener {
        void onClick(View view, int position);
    }

    /**
     * Filled by addItems in drawer order; the rows are built from it in the same order, and its
     * first entry is the screen shown at start.
     */
    private final List<DrawerItem> drawerItems = new ArrayList<>();
    /**
     * The screen that shows a topic chosen in the topic tree, with the arguments "topicId" and
     * "topicBean"; set in addItems.
     */
    private Class<? extends Fragment> topicFragment;
    /**
     * One row per drawer item, each tagged with its title, which updateNavigator compares against.
     */
    private LinearLayout itemsLayout;
    private RecyclerView topicsView;
    private MyExpandableRecyclerAdapter topicAdapter;
    /**
     * Null until setUp is called, and while it is null showFragment leaves the drawer as it is.
     */
    private DrawerLayout drawerLayout;
    private QbankApplication qbankApplication;
    /**
     * The topic-tree request, disposed in onDestroy so its callbacks stop with the fragment.
     */
    private Disposable disposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        itemsLayout = view.findViewById(R.id.drawerItems);
        topicsView = view.findViewById(R.id.drawerTopics);
        qbankApplication = CommonUtils.getApplicationContext(getActivity());
        // Without a signed-in subscription the host goes back to login; the drawer stays empty.
        if (qbankApplication == null || qbankApplication.getSubscription() == null) return view;
        Subscription subscription = qbankApplication.getSubscription();
        // Without user info the name view keeps whatever the layout gives it.
        if (qbankApplication.getUserInfo() != null) {
            ((TextView) view.findViewById(R.id.drawerUserName)).setText(
                    qbankApplication.getUserInfo().getFirstName() + " " + qbankApplication.getUserInfo().getLastName());
        }
        ((TextView) view.findViewById(R.id.drawerSubscriptionName)).setText(subscription.getName());
        addItems(subscription);
        for (final DrawerItem drawerItem : drawerItems) {
            // Inflated against itemsLayout for its layout parameters but not attached; addView
            // below attaches it.
            TextView row = (TextView) inflater.inflate(R.layout.nav_drawer_item, itemsLayout, false);
            row.setText(drawerItem.title);
            // The tag is the title, not the fragment tag, because updateNavigator matches rows by
            // the title that showItem passes.
            row.setTag(drawerItem.title);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showItem(drawerItem);
                }
            });
            itemsLayout.addView(row);
        }
        // A subscription without a question bank is a course of topics.
        if (CommonUtils.isSubjectReviewSubscription(subscription)) {
            // The list comes from the qbank base URL on an IO thread and is parsed and shown on
            // the main thread; an error goes to the common error handling.
            disposable = qbankApplication.getApiService().getStep2CasesList(QbankConstants.QBANK_BASE_URL)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<TopicBean>>() {
                        @Override
                        public void accept(List<TopicBean> topics) throws Exception {
                            showTopics(Step2CsAndBiostatisticsUtil.parseStep2CasesList(topics));
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable error) throws Exception {
                            CommonUtils.exceptionConditions(ExceptionHandler.handleException(error), getActivity());
                        }
                    });
        }
        return view;
    }

    /**
     * The screens of the subscription, in drawer order; one line each:
     * addItem(title, the fragment's tag, its class, its arguments or null, shown for the
     * subscription).
     */
    private void addItems(Subscription subscription) {
        // Create Test only for a question-bank subscription without a simulation form, that is,
        // formId 0.
        addItem("Create Test", CreateTestFragment.TAG, CreateTestFragment.class, null, !CommonUtils.isSubjectReviewSubscription(subscription) && subscription.getFormId() == 0);
        // The fragment tag stays the plain text "Previous Tests" even when the title is the
        // simulation text.
        addItem(subscription.isSim() ? getString(R.string.nav_item_sim_previous) : "Previous Tests", "Previous Tests", PreviousTestFragment.class, null, !CommonUtils.isSubjectReviewSubscription(subscription));
        // Assessment, like Sim Performance below, shows only when formId is above 0.
        addItem(AssessmentFragment.TAG, AssessmentFragment.TAG, AssessmentFragment.class, assessmentArguments(subscription), subscription.getFormId() > 0);
        // SmartPath goes by the activity's top-level product, while the lecture entries below go
        // by the subscription's own top-level product id.
        addItem("SmartPath", SmartPathFragment.TAG, SmartPathFragment.class, null, CommonUtils.getTopLevelProduct(getActivity()) == QbankEnums.TopLevelProduct.CPA);
        addItem(OverallPerformanceFragment.TAG, OverallPerformanceFragment.TAG, OverallPerformanceFragment.class, null, !CommonUtils.isSubjectReviewSubscription(subscription));
        addItem(ReportsFragment.TAG, ReportsFragment.TAG, ReportsFragment.class, null, !CommonUtils.isSubjectReviewSubscription(subscription));
        addItem(SimPerformanceFragment.TAG, SimPerformanceFragment.TAG, SimPerformanceFragment.class, null, subscription.getFormId() > 0);
        addItem(getString(R.string.nav_item_performance), CumulativePerformanceFragment.TAG, CumulativePerformanceFragment.class, null, !CommonUtils.isSubjectReviewSubscription(subscription));
        addItem("Notes", NotesOverviewFragment.TAG, NotesOverviewFragment.class, null, !CommonUtils.isSubjectReviewSubscription(subscription));
        addItem("Lecture Notes", GenerateNotesForLecturesFragment.TAG, GenerateNotesForLecturesFragment.class, null, QbankEnums.TopLevelProduct.getTopLevelProduct(subscription.getTopLevelProductId()) == QbankEnums.TopLevelProduct.CPA);
        // Lectures and Cram Courses share LecturesListFragment.TAG and differ only in the
        // LECTURE_OR_CRAM_COURSE argument and in their titles, which is what their rows are tagged
        // by.
        addItem("Lectures", LecturesListFragment.TAG, LecturesListFragment.class, lectureArguments(QbankEnums.LectureType.REGULAR, subscription), QbankEnums.TopLevelProduct.getTopLevelProduct(subscription.getTopLevelProductId()) == QbankEnums.TopLevelProduct.CPA);
        addItem("Cram Courses", LecturesListFragment.TAG, LecturesListFragment.class, lectureArguments(QbankEnums.LectureType.CRAM_COURSE, subscription), CommonUtils.isFeatureTitleAndEligible(subscription, QbankEnums.FeaturesMapping.CRAM_COURSE));
        addItem("Search", SearchFragment.TAG, SearchFragment.class, null, !CommonUtils.isSubjectReviewSubscription(subscription));
        // News & Updates and Promotions share class and tag and differ only in the value passed to
        // NewsUpdatesFragment.arguments.
        addItem("News & Updates", NewsUpdatesFragment.TAG, NewsUpdatesFragment.class, NewsUpdatesFragment.arguments(1), true);
        addItem("Promotions", NewsUpdatesFragment.TAG, NewsUpdatesFragment.class, NewsUpdatesFragment.arguments(2), true);
        // Reset is always shown, so the list is never empty once a subscription exists.
        addItem("Reset", ResetFragment.TAG, ResetFragment.class, null, true);
        // Set for every subscription, but used only when a topic tree was loaded.
        topicFragment = Step2CSFragment.class;
    }

    /**
     * The arguments of AssessmentFragment: the subscription's simulation form, named as the
     * subscription.
     */
    private static Bundle assessmentArguments(Subscription subscription) {
        Bundle arguments = new Bundle();
        arguments.putInt("FORM_ID", subscription.getFormId());
        arguments.putString("ASSESSMENT_NAME", subscription.getName());
        return arguments;
    }

    /**
     * The arguments of LecturesListFragment: the lectures or the cram course, and the product.
     */
    private static Bundle lectureArguments(QbankEnums.LectureType lectureType, Subscription subscription) {
        Bundle arguments = new Bundle();
        arguments.putInt("LECTURE_OR_CRAM_COURSE", lectureType.getLectureypeId());
        arguments.putInt("TOP_LEVEL_PRODUCT", subscription.getTopLevelProductId());
        return arguments;
    }

    private void addItem(String title, String tag, Class<? extends Fragment> fragmentClass, Bundle arguments, boolean shown) {
        // A hidden entry is not added at all, so it gets no row and can never be the first screen.
        if (shown) drawerItems.add(new DrawerItem(title, tag, fragmentClass, arguments));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After a re-creation the manager restores the screen that was shown.
        if (savedInstanceState == null && !drawerItems.isEmpty()) {
            showItem(drawerItems.get(0));
        }
    }

    /**
     * Opens and closes the drawer from the toolbar's navigation button.
     */
    public void setUp(DrawerLayout drawerLayout, Toolbar toolbar) {
        this.drawerLayout = drawerLayout;
        // The toggle puts the drawer icon on the toolbar and follows the drawer through the
        // listener; syncState matches the icon to the drawer's current state.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }

    /**
     * Marks the item as the chosen one without changing the screen, for a screen reached by
     * another way.
     */
    public void updateNavigator(String itemName) {
        // The choice is also kept in QbankApplication.
        qbankApplication.setSelectedNavDrawerItem(itemName);
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            View row = itemsLayout.getChildAt(i);
            // Only the row whose title equals itemName is selected; a name that no row has clears
            // them all.
            row.setSelected(itemName.equals(row.getTag()));
        }
    }

    /**
     * Lists the topic tree; the topic chosen last (QbankApplication.getSelectedSubtopicId) shows as
     * selected.
     */
    private void showTopics(List<TopicBean> topics) {
        // The adapter is given QbankApplication, where the chosen subtopic id lives.
        topicAdapter = new MyExpandableRecyclerAdapter(getActivity(), qbankApplication, topics, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // position is an adapter position, so the topic is taken from the adapter.
                TopicBean topicBean = topicAdapter.getListItem(position);
                // The id is stored before the screen changes, then the adapter moves its selection
                // to this position.
                qbankApplication.setSelectedSubtopicId(topicBean.getId());
                topicAdapter.updateSelectedView(position);
                if (topicFragment != null) {
                    Bundle arguments = new Bundle();
                    arguments.putInt("topicId", topicBean.getId());
                    arguments.putSerializable("topicBean", topicBean);
                    // Topic screens are tagged with the class's simple name and titled with the
                    // topic name; drawer rows keep their selection.
                    showFragment(topicBean.getName(), topicFragment.getSimpleName(), topicFragment, arguments);
                }
            }
        });
        topicsView.setLayoutManager(new LinearLayoutManager(getActivity()));
        topicsView.setAdapter(topicAdapter);
        // The tree becomes visible only after it is loaded.
        CommonUtils.showHideGone(topicsView, true);
    }

    private void showItem(DrawerItem drawerItem) {
        // The rows change first, then the screen.
        updateNavigator(drawerItem.title);
        showFragment(drawerItem.title, drawerItem.tag, drawerItem.fragmentClass, drawerItem.arguments);
    }

    /**
     * Shows the screen in place of the current one, leaving the screens opened from the current
     * one, and closes the drawer. A screen kept under the same tag elsewhere, as the Assessment's
     * tabs keep theirs, goes, so that the tag names the screen shown.
     */
    private void showFragment(String title, String tag, Class<? extends Fragment> fragmentClass, Bundle arguments) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so Back from the new screen
        // does not return to screens opened earlier; the pop is queued ahead of the commit below.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Created through the manager's FragmentFactory from the class name, the same way the
        // manager creates fragments on re-creation.
        Fragment fragment = fragmentManager.getFragmentFactory().instantiate(getActivity().getClassLoader(), fragmentClass.getName());
        fragment.setArguments(arguments);
        ((ParentActivity) getActivity()).setCurrentFragment(tag);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment kept = fragmentManager.findFragmentByTag(tag);
        if (kept != null) transaction.remove(kept);
        transaction.replace(R.id.container_body, fragment, tag).commit();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
        if (drawerLayout != null) drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no fetch started, as for a subscription with a question bank.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * One drawer entry: row title, fragment tag, class, and arguments, which may be null; fixed
     * once built.
     */
    private static class DrawerItem {
        final String title;
        final String tag;
        final Class<? extends Fragment> fragmentClass;
        final Bundle arguments;

        DrawerItem(String title, String tag, Class<? extends Fragment> fragmentClass, Bundle arguments) {
            this.title = title;
            this.tag = tag;
            this.fragmentClass = fragmentClass;
            this.arguments = arguments;
        }
    }
}
