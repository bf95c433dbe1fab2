/*
 * Shows a popup list of every question in the current generated test so the user can jump to one,
 * then reports the choice back to the calling activity through setResult and finishes. onCreate
 * loads the test from the application object and picks the theme, layout and question list from
 * the intent extras, device type and product. initNavigator then sizes the window and builds
 * either a ListView or, on CPA tablets, a RecyclerView. The question list, questionSequenceId and
 * questionIndex are shared state: item taps and the column-header sort clicks change them, and
 * closeNavigator returns them to the caller.
 */
package com.garritec.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.bean.GenerateExam;
import com.garritec.bean.GeneratedTest;
import com.garritec.bean.Question;
import com.garritec.config.QbankApplication;
import com.garritec.listeners.ClickListener;
import com.garritec.recycleradapters.CpaQuestionNavigatorAdapter;
import com.garritec.ui.filter.QuestionNoAdapter;
import com.garritec.ui.filter.QuestionNoAdapterForPearsonTablet;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankEnums;
import com.garritec.util.QbankEnums.ColorMode;
import com.garritec.util.QbankEnums.TopLevelProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static com.garritec.util.CommonUtils.getScaledHeight;
import static com.garritec.util.CommonUtils.getScaledWidth;
import static com.garritec.util.CommonUtils.isAsCollegePrep;
import static com.garritec.util.CommonUtils.isNullOrEmpty;
import static com.garritec.util.CommonUtils.isUserAnswered;
import static com.garritec.util.CommonUtils.setClickListner;
import static com.garritec.util.CommonUtils.showHideGone;
import static com.garritec.util.CommonUtils.showHideInvisible;

/**
 * Navigator Activity will be having full list of questions.
 */
public class NavigatorWindowActivity extends PopupWindowActivity implements View.OnClickListener {
    /**
     * Questions shown in the navigator. On PA qbanks this is the list passed to
     * setSortedQuestionList; elsewhere it is the test's filtered list when non-empty, otherwise
     * its full list. onClick sorts it in place.
     */
    private List<Question> navigatorQuestionList;
    private GeneratedTest generatedTest;
    /**
     * Either a QuestionNoAdapter or a QuestionNoAdapterForPearsonTablet, chosen in
     * initializeQuestionListView; it is never assigned on the CPA tablet RecyclerView path.
     */
    private ArrayAdapter adapter;
    /**
     * Sequence number of the question open when the navigator started; navigateToQuestion replaces
     * it with the tapped question's sequence before returning it.
     */
    private int questionSequenceId;
    /**
     * List position used for the first selection and scroll, and sent back to the caller as the
     * "result" extra.
     */
    private int questionIndex;
    private NavigatorWindowActivity navigatorWindowActivity;
    private int colorMode;
    private boolean hasUWorldInterface;
    private boolean isTablet;
    private TopLevelProduct topLevelProduct;
    /**
     * Key into the exam's generated-exam map when an exam is active; the intent default is this
     * field's own initial value, 0.
     */
    private int lastTestIdVisited;
    private boolean isEndTest;
    private int qbankId;
    private boolean isSearchMode;
    /**
     * Saved in instance state and returned as isPopupWindowActivityClosed. Closing and
     * onUserLeaveHint set it true; onPause sets it false.
     */
    private boolean isNavigatorActivityClosed;
    /**
     * Direction of the last sort, toggled when the same column header is clicked twice.
     */
    private boolean sortAsDescending;
    /**
     * Tag of the header last used for sorting, or null before any sort; onClick uses it to reset
     * that header's icon.
     */
    private String sortTag;
    private LinearLayout parentLayout;
    private GenerateExam generateExam;
    private boolean isReviewMode;
    /**
     * Only counted on the college-prep tablet path, where it drives the unanswered-questions
     * warning.
     */
    private int unansweredCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        navigatorWindowActivity = this;
        isTablet = CommonUtils.isTablet(this);
        topLevelProduct = CommonUtils.getTopLevelProduct(navigatorWindowActivity);
        final QbankApplication dataManager = CommonUtils.getApplicationContext(this);

        // Without application data, or with neither a generated test nor an exam, the user goes to
        // LoginActivity with CLEAR_TOP and this activity finishes without building any views.
        if (dataManager == null || (dataManager.getGeneratedTest() == null && dataManager.getGenerateExam() == null)) {
            Intent loginIntent = new Intent(this, LoginActivity.class);
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(loginIntent);
            finish();
        } else {
            qbankId = dataManager.getSubscription().getqBankId();
            questionIndex = getIntent().getIntExtra("questIndex", 0);
            questionSequenceId = getIntent().getIntExtra("questionSequenceId", 0);
            colorMode = getIntent().getIntExtra("colorMode", ColorMode.WHITE.getColorModeId());
            isEndTest = getIntent().getBooleanExtra("isEndTest", false);
            isSearchMode = getIntent().getBooleanExtra("isSearchMode", false);
            isReviewMode = getIntent().getBooleanExtra("isReviewMode", false);
            lastTestIdVisited = getIntent().getIntExtra("lastTestIdVisited", lastTestIdVisited);
            hasUWorldInterface = getIntent().getBooleanExtra("hasUWorldInterface", false);

            // The theme is applied here, before setContentView, so the chosen layout inflates with
            // it.
            if(hasUWorldInterface){
                CommonUtils.setUWorldInterfaceColorTheme(navigatorWindowActivity, colorMode);
            }
            else{
                // MCAT tablets change theme only for sepia and black; any other color mode keeps
                // the default theme.
                if(isTablet && topLevelProduct == TopLevelProduct.MCAT) {
                    if(colorMode==ColorMode.SEPIA.getColorModeId()) {
                        navigatorWindowActivity.setTheme(R.style.PearsonSepia);
                    } else if(colorMode==ColorMode.BLACK.getColorModeId()) {
                        navigatorWindowActivity.setTheme(R.style.PearsonNight);
                    }
                }
                else{
                    CommonUtils.setCustomTheme(navigatorWindowActivity, topLevelProduct, colorMode);
                }
            }

            // The checks run in order, so college-prep products use the SAT layout on every
            // device; CPA tablets come next, then UWorld-interface tablets, and everything else
            // uses the default layout.
            if(isAsCollegePrep(topLevelProduct)) {
                setContentView(R.layout.qlist_popup_sat);
            } else if(isTablet && topLevelProduct == TopLevelProduct.CPA){
                setContentView(R.layout.question_navigator_popup_cpa);
            } else if(isTablet && hasUWorldInterface){
                setContentView(R.layout.qlist_popup_cfa);
            } else {
                setContentView(R.layout.qlist_popup);
            }

            // Root of the popup; all later header, notes and end-test views are looked up under
            // it.
            parentLayout = (LinearLayout) findViewById(R.id.navigatorPopupHeader);

            // Sortable column headers appear only outside search mode and only for the PA,
            // NCLEX-RN or NCLEX-PN qbanks or the CFA product.
            if(!isSearchMode && (qbankId==QbankEnums.QBANK_ID.PA.getQbankId() || qbankId==QbankEnums.QBANK_ID.NCLEX_RN.getQbankId() || qbankId==QbankEnums.QBANK_ID.NCLEX_PN.getQbankId() || topLevelProduct==QbankEnums.TopLevelProduct.CFA)) {
                setSortViewsForNavigator();
            }

            // With an exam active, the test is looked up in the exam map by lastTestIdVisited;
            // otherwise the application's single generated test is used.
            if(dataManager.getGenerateExam() != null) {
                generateExam = dataManager.getGenerateExam();
                generatedTest = generateExam.getGeneratedExamMap().get(lastTestIdVisited);
            } else {
                generatedTest = dataManager.getGeneratedTest();
            }

            if (generatedTest != null) {
                // On PA, the first opening copies the filtered list (or the full list when the
                // filtered one is empty) into a new list and stores it as the test's sorted list.
                // Any later opening that finds a non-empty sorted list uses that list directly.
                if(qbankId==QbankEnums.QBANK_ID.PA.getQbankId()) {
                    navigatorQuestionList = new ArrayList<>();
                    if(CommonUtils.isNullOrEmpty(generatedTest.getSortedQuestionList())) {
                        if(!CommonUtils.isNullOrEmpty(generatedTest.getFilteredQuestionList()))
                            navigatorQuestionList.addAll(generatedTest.getFilteredQuestionList());
                        else
                            navigatorQuestionList.addAll(generatedTest.getQuestionList());

                        generatedTest.setSortedQuestionList(navigatorQuestionList);
                    } else {
                        navigatorQuestionList = generatedTest.getSortedQuestionList();
                    }
                } else {
                    if(!CommonUtils.isNullOrEmpty(generatedTest.getFilteredQuestionList()))
                        navigatorQuestionList = generatedTest.getFilteredQuestionList();
                    else
                        navigatorQuestionList = generatedTest.getQuestionList();
                }
            }

            // Restores the closed flag across recreation.
            if (savedInstanceState != null) {
                this.isNavigatorActivityClosed = savedInstanceState.getBoolean("IS_NAVIGATOR_ACTIVITY_CLOSED");
            }
            initNavigator();
        }
    }

    private void initNavigator() {

        // Tablets size the popup from screen fractions: 0.7 by 0.6 in portrait and 0.5 by 0.7 in
        // landscape, passed to getScaledWidth and getScaledHeight.
        if (isTablet) {
            int width;
            int height;
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                width = (getScaledWidth(0.7,navigatorWindowActivity));
                height = (getScaledHeight(0.6,navigatorWindowActivity));
            } else {
                width = (getScaledWidth(0.5,navigatorWindowActivity));
                height = (getScaledHeight(0.7,navigatorWindowActivity));
            }
            ViewGroup.LayoutParams params = this.parentLayout.getLayoutParams();
            params.width = width;
            params.height = height;
            this.parentLayout.setLayoutParams(params);
            this.parentLayout.setGravity(Gravity.CENTER_VERTICAL);
            this.parentLayout.setOnTouchListener(otl);
            this.parentLayout.invalidate();
        }
        // MCAT and PA hide the notes column, with showHideGone on tablets and showHideInvisible on
        // phones.
        if(topLevelProduct== TopLevelProduct.MCAT || qbankId==QbankEnums.QBANK_ID.PA.getQbankId()){
            if(isTablet) {
                showHideGone(parentLayout.findViewById(R.id.notesLinearLayout), false);
            } else {
                showHideInvisible(parentLayout.findViewById(R.id.notesLinearLayout), false);
            }
        }

        // Stretches the window to full size and clears the translucent status-bar flag.
        Window window = getWindow();
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Only CPA tablets use the RecyclerView navigator; every other case uses the ListView.
        if(isTablet && topLevelProduct == TopLevelProduct.CPA){
            initializeQuestionRecyclerViewForCpa();
        } else {
            initializeQuestionListView();
        }
    }

    /**
     * Shows the four sort-indicator views and routes clicks on the four column headers to onClick,
     * which reads each header's view tag as the sort key.
     */
    private void setSortViewsForNavigator() {
        showHideGone(parentLayout.findViewById(R.id.questionSortTv), true);
        showHideGone(parentLayout.findViewById(R.id.statusSortTv), true);
        showHideGone(parentLayout.findViewById(R.id.markSortTv), true);
        showHideGone(parentLayout.findViewById(R.id.notesSortTv), true);

        setClickListner(parentLayout.findViewById(R.id.questionLinearLayout), this);
        setClickListner(parentLayout.findViewById(R.id.statusLinearLayout), this);
        setClickListner(parentLayout.findViewById(R.id.markLinearLayout), this);
        setClickListner(parentLayout.findViewById(R.id.notesLinearLayout), this);
    }

    private void initializeQuestionListView() {
        ListView listView = (ListView) findViewById(R.id.qlistView);
        /**
         * Navigator window for mobile, except SAT
         */
        if(!isTablet && !isAsCollegePrep(topLevelProduct)) {

            TextView questionListTv = (TextView) findViewById(R.id.questionListTv);
            if (questionListTv != null) {
                // In search mode the header reads "Question"; otherwise it shows the test name, or
                // the test ID when the name is empty.
                questionListTv.setText(isSearchMode ? "Question" : !isNullOrEmpty(generatedTest.getTestName()) ? "Qs for Test: " + generatedTest.getTestName() : "Qs for Test# " + generatedTest.getTestId());
            }
            // Set indicator tags are filled in before the adapter is built over the same list.
            setQuestionTagForNavigator();
            adapter = new QuestionNoAdapter(navigatorWindowActivity, navigatorQuestionList, isReviewMode, questionSequenceId, colorMode, isSearchMode, qbankId, hasUWorldInterface);
            listView.setAdapter(adapter);

        } else {
            /*
             * For tablet UI and SAT
             * Description - Show test name or test ID and
             * Show "question total count, unseen question" except for SAT
             * Show "question total count" for SAT
             */

            TextView qNo = (TextView) findViewById(R.id.questionNumberInfo);
            TextView testId = (TextView) findViewById(R.id.testIdInfo);

            if (testId != null) {
                if(!isNullOrEmpty(generatedTest.getTestName())) {
                    testId.setText("Test Name: " + generatedTest.getTestName());
                } else {
                    testId.setText("Test ID: " + generatedTest.getTestId());
                }
            }
            if (qNo != null) {

                // Builds a count line; for example, 20 questions with 5 unseen gives "20
                // Questions, 5 Unseen".
                qNo.setText(String.valueOf(navigatorQuestionList.size()));
                qNo.append(" Questions");
                int unseenCount = 0;
                for (int i = 0; i < navigatorQuestionList.size(); i++) {
                    Question question = navigatorQuestionList.get(i);
                    // A question counts as unseen when no time has been spent on it. Outside
                    // review mode the question currently open is not counted, because its time may
                    // still be zero.
                    if (question.getTimeSpent() == 0 && (isReviewMode || questionSequenceId != question.getQuestionSequence())) {
                        unseenCount++;
                    }
                }
                if(!isAsCollegePrep(topLevelProduct)) {
                    qNo.append(",");
                    qNo.append(" ");
                    qNo.append(String.valueOf(unseenCount));
                    qNo.append(" Unseen");
                } else {
                    // College-prep layouts show only the total; instead, omitted questions that
                    // were never submitted are counted as unanswered.
                    for (Question question : navigatorQuestionList) {
                        if(question.getOmitted()==1 && question.getSubmitted()==0)
                            unansweredCount++;
                    }
                }
            }

            setQuestionTagForNavigator();
            adapter = new QuestionNoAdapterForPearsonTablet(navigatorWindowActivity, navigatorQuestionList, isReviewMode, isSearchMode, questionSequenceId, colorMode, isEndTest, qbankId, hasUWorldInterface);
            listView.setAdapter(adapter);
        }

        // The warning appears only for college prep on a tablet, at end of test, outside review
        // mode, with at least one unanswered question. For example, 3 gives "You have 3 unanswered
        // questions ...".
        if(isAsCollegePrep(topLevelProduct) && isEndTest && !isReviewMode && isTablet && unansweredCount>0){
            showHideGone(parentLayout.findViewById(R.id.unansweredTvLinearLayout), true);
            ((TextView) parentLayout.findViewById(R.id.unansweredTv)).setText("You have " + unansweredCount + " unanswered questions (highlighted in yellow), do you still want to end this test?");
        }
        // Opened to end the test, the navigator asks whether to end it (onClickYes / onClickNo).
        showHideGone(parentLayout.findViewById(R.id.endTestLayout), isEndTest);

        /*
         * Question is navigated when user taps on any item of question list in navigator
         */
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                navigateToQuestion(position);
            }
        });
        // Selects and scrolls to the question that was open, so it is visible when the popup
        // appears.
        listView.setSelection(questionIndex);
        listView.smoothScrollToPosition(questionIndex);
    }

    private void initializeQuestionRecyclerViewForCpa(){
        // The CPA adapter receives questionIndex itself; only its single-position click callback
        // navigates, and the other two overloads do nothing.
        RecyclerView recyclerView = (RecyclerView)parentLayout.findViewById(R.id.qlistView) ;

        LinearLayoutManager  layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        CpaQuestionNavigatorAdapter cpaQuestionNavigatorAdapter = new CpaQuestionNavigatorAdapter(navigatorQuestionList, questionIndex, isSearchMode, isReviewMode, new ClickListener() {

            @Override
            public void onClick(View view, int position) {
                navigateToQuestion(position);
            }

            @Override
            public void onClick(View view, int parentPosition, int position) {
            }

            @Override
            public void onClick(View textView) {
            }
        });
        recyclerView.setAdapter(cpaQuestionNavigatorAdapter);
    }

     /**
     * method to handle question navigation on click of item
     * @param position
     */
    private void navigateToQuestion(int position){
        // Enforces the order within a question set. Outside college prep and review mode, a
        // question with a non-zero previousQuestion opens only if the item just above it in the
        // list is locked. For example, tapping position 4 while position 3 is unlocked shows the
        // dialog and stays put. Position 0 has no item above it, so it always passes.
        Question currentQuestion = navigatorQuestionList.get(position);
        if(!isAsCollegePrep(topLevelProduct) && !isReviewMode && currentQuestion.getPreviousQuestion()!=0){
            Question previousQuestion = position > 0 ? navigatorQuestionList.get(position-1) : null;

            if(previousQuestion!=null && !previousQuestion.isQuestionLocked()) {//Checking sequence order
                   CommonUtils.ShowDialog(null, 0, null,
                           "You must first answer the previous questions(s) or if already answered, you must lock the previous question(s) in this question set", navigatorWindowActivity);
                   return;
            }
        }
        // Records the choice before closeNavigator copies these fields into the result.
        questionSequenceId = currentQuestion.getQuestionSequence();
        questionIndex = position;
        closeNavigator(getCurrentFocus());
    }

    /**
     * Confirms ending the test with RESULT_OK. onClickNo sends the same extras with
     * RESULT_FIRST_USER, so the caller can tell the two answers apart only by the result code.
     */
    public void onClickYes(View view) {
        Intent intent = new Intent();
        intent.putExtra("endTestFlag", true);
        intent.putExtra("Activity_Paused", false);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void onClickNo(View view) {
        Intent intent = new Intent();
        intent.putExtra("endTestFlag", true);
        intent.putExtra("Activity_Paused", false);
        setResult(Activity.RESULT_FIRST_USER, intent);
        finish();
    }

    /**
     * Result extras: the chosen sequence id, the list position as "result", the closed flag and
     * the base class's exited flag.
     */
    public void closeNavigator(View view) {
        isNavigatorActivityClosed = true;
        Intent i = new Intent();
        i.putExtra("Activity_Paused", false);
        i.putExtra("questionSequenceId", questionSequenceId);
        i.putExtra("result", questionIndex);
        i.putExtra("isPopupWindowActivityClosed", isNavigatorActivityClosed);
        i.putExtra("exitedFromResume", isActivtyExited);
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("IS_NAVIGATOR_ACTIVITY_CLOSED", isNavigatorActivityClosed);
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, so a state saved while paused records the navigator as
        // still open.
        isNavigatorActivityClosed = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the base popup activity flagged an exit, the navigator closes as soon as it resumes
        // and returns the current selection.
        if (isActivtyExited) {
            closeNavigator(getCurrentFocus());
        }
    }

    @Override
    protected void onUserLeaveHint() {
        // Leaving the app through the user (for example the home key) counts as closing the
        // navigator.
        isNavigatorActivityClosed = true;
        super.onUserLeaveHint();
    }

    public boolean onKeyDown(int keyCode,KeyEvent event)
    {
        // Back closes through closeNavigator, so the caller gets RESULT_OK with the current
        // selection. Returning true stops the default back handling.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            closeNavigator(getCurrentFocus());
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    /**
     * Orders questions by the clicked column and refreshes that column's direction icon on each
     * comparison. Descending reverses the column order, but ties always fall back to ascending
     * question sequence.
     */
    private class QuestionComparator implements Comparator<Question> {

        private String tag;
        private boolean sortAsDecending;

        private QuestionComparator(String tag, boolean sortAsDecending) {
            this.tag = tag;
            this.sortAsDecending = sortAsDecending;
        }

        @Override
        public int compare(Question optionA, Question optionB) {

            int compareTag = 0;

            switch (tag){
                case "QUESTION_SORT":
                    compareTag=0;
                    break;

                case "STATUS_SORT":
                    compareTag=1;
                    break;

                case "MARK_SORT":
                    compareTag=2;
                    break;

                case "NOTES_SORT":
                    compareTag=3;
                    break;

                default:
                    compareTag=-1;
                    break;
            }

            int retVal = 0;

            switch (compareTag) {

                case 0:
                    changeSortIcon(((TextView)parentLayout.findViewById(R.id.questionSortTv)), false);
                    // Ascending by question sequence; for example, sequence 3 sorts before
                    // sequence 7 because 3 - 7 is negative.
                    retVal = optionA.getQuestionSequence() - optionB.getQuestionSequence();
                    break;

                case 1:
                    changeSortIcon(((TextView)parentLayout.findViewById(R.id.statusSortTv)), false);
                    // Status ranks: 1 for answered; 2 for the current question outside review
                    // mode, or for an omitted question with time spent; 3 for the rest. Ascending,
                    // an answered question beats an untouched one because 1 - 3 = -2.
                    int optionARank =1;
                    int optionBRank =1;

                    if(isUserAnswered(optionA))
                        optionARank=1;
                    else if((!isReviewMode && questionSequenceId == optionA.getQuestionSequence()) || (optionA.getTimeSpent()>0 && optionA.getOmitted()==1))
                        optionARank=2;
                    else
                        optionARank=3;

                    if(isUserAnswered(optionB))
                        optionBRank=1;
                    else if((!isReviewMode && questionSequenceId == optionB.getQuestionSequence()) || (optionB.getTimeSpent()>0 && optionB.getOmitted()==1))
                        optionBRank=2;
                    else
                        optionBRank=3;

                    retVal = optionARank-optionBRank;
                    break;

                case 2:
                    changeSortIcon(((TextView)parentLayout.findViewById(R.id.markSortTv)), false);
                    // A marked question scores 1, so ascending order puts unmarked questions
                    // first. onClick makes this column descending on its first click, which puts
                    // marked questions first.
                    int markCount1 = ((optionA.getMark()==1)) ? 1 : 0;
                    int markCount2 = ((optionB.getMark()==1)) ? 1 : 0;
                    retVal = markCount1 - markCount2;
                    break;

                case 3:
                    changeSortIcon(((TextView)parentLayout.findViewById(R.id.notesSortTv)), false);
                    // Questions with non-empty notes score 1, so they also come first on a first
                    // descending click.
                    int noteCount1 = (!isNullOrEmpty(optionA.getNotes())) ? 1 : 0;
                    int noteCount2 = (!isNullOrEmpty(optionB.getNotes())) ? 1 : 0;
                    retVal = noteCount1 - noteCount2;
                    break;

                default:
                    break;
            }
            // The negation happens before the tie-break. For example, two marked questions with
            // sequences 7 and 3 compare as 0, then 7 - 3 = 4, so 3 stays ahead even when
            // descending.
            if (sortAsDecending) {
                retVal = -1 * retVal;
            }

            return (retVal == 0) ? optionA.getQuestionSequence() - optionB.getQuestionSequence() : retVal;
        }
    }

    @Override
    public void onClick(View v) {
        // The clicked header's tag selects the column. The same column again flips the direction;
        // a new column starts ascending for QUESTION_SORT and descending for the others.
        String sortTag = v.getTag().toString();
        if(!isNullOrEmpty(this.sortTag) && this.sortTag.equals(sortTag)){
            sortAsDescending=!sortAsDescending;
        } else {
            sortAsDescending = sortTag.equals("QUESTION_SORT") ? false : true;
        }
        // Resets the previous column's icon to the neutral sort icon before the new sort sets the
        // active column's caret.
        if(!isNullOrEmpty(this.sortTag)) {
            switch (this.sortTag) {
                case "QUESTION_SORT":
                    changeSortIcon(((TextView)parentLayout.findViewById(R.id.questionSortTv)), true);
                    break;

                case "STATUS_SORT":
                    changeSortIcon(((TextView)parentLayout.findViewById(R.id.statusSortTv)), true);
                    break;

                case "MARK_SORT":
                    changeSortIcon(((TextView)parentLayout.findViewById(R.id.markSortTv)), true);
                    break;

                case "NOTES_SORT":
                    changeSortIcon(((TextView)parentLayout.findViewById(R.id.notesSortTv)), true);
                    break;
            }
        }
        this.sortTag = sortTag;
        // Collections.sort is stable and reorders navigatorQuestionList in place; the adapter is
        // then handed the same list.
        Collections.sort(navigatorQuestionList, new QuestionComparator(v.getTag().toString(), sortAsDescending));


        if(adapter instanceof QuestionNoAdapterForPearsonTablet){
            ((QuestionNoAdapterForPearsonTablet)adapter).setQuestionList(navigatorQuestionList);
        } else {
            ((QuestionNoAdapter)adapter).setQuestionList(navigatorQuestionList);
        }
    }

    /**
     * method to change the sort icon to sort or ascending or descending based on what we sort.
     * @param textView
     * @param default_icon
     */
    private void changeSortIcon(TextView textView, boolean default_icon){
        // The neutral icon marks an inactive column. Otherwise the caret points down for
        // descending and up for ascending, read from the current sortAsDescending.
        if(default_icon){
            textView.setText(navigatorWindowActivity.getResources().getString(R.string.fa_sort));
        } else if(sortAsDescending){
            textView.setText(navigatorWindowActivity.getResources().getString(R.string.fa_caret_down));
        } else {
            textView.setText(navigatorWindowActivity.getResources().getString(R.string.fa_caret_up));
        }
    }

    /**
     * Fills in empty set indicator tags so that runs of consecutive questions with the same
     * parentQuestionId share a tag, and each new run flips between REGULAR and CUSTOMIZED. For
     * example, parents 10, 10, 11, 12, 12 give REGULAR, REGULAR, CUSTOMIZED, REGULAR, REGULAR. A
     * tag already present is kept and decides what the next run flips to.
     */
    private void setQuestionTagForNavigator() {
        if(!CommonUtils.isNullOrEmpty(navigatorQuestionList)) {
            for (int i=0; i<navigatorQuestionList.size(); i++){
                Question question = navigatorQuestionList.get(i);

                if(question.getSetIndicatorTag()==null || question.getSetIndicatorTag().isEmpty()) {
                    if(i==0) {
                        question.setSetIndicatorTag("REGULAR");
                    } else {
                        Question previousQuestion = navigatorQuestionList.get(i-1);
                        if(previousQuestion.getParentQuestionId() != question.getParentQuestionId()) {
                            String previousTag = previousQuestion.getSetIndicatorTag()!=null && !previousQuestion.getSetIndicatorTag().isEmpty() ? previousQuestion.getSetIndicatorTag() : "REGULAR";
                            // The comparison is case-insensitive, and an empty previous tag is
                            // treated as REGULAR.
                            if(previousTag.toUpperCase().equals("REGULAR")) {
                                question.setSetIndicatorTag("CUSTOMIZED");
                            } else {
                                question.setSetIndicatorTag("REGULAR");
                            }
                        } else {
                            question.setSetIndicatorTag(previousQuestion.getSetIndicatorTag());
                        }
                    }
                }
            }
        }
    }
}
