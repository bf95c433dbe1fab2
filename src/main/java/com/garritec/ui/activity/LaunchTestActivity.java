/*
 * Holds the test being taken as shared state. questionList and questionIndex drive showQuestion,
 * which redraws the whole screen for one question and first books the time spent on the question
 * it leaves. Answers and marks are written straight into the Question objects of the GeneratedTest
 * held by the application, and these are what saveTest later sends. Tool buttons open windows with
 * startActivityForResult under distinct request codes, and onActivityResult routes each reply to
 * navigation, ending the test, saving highlights or starting a flashcard. Saving is asynchronous:
 * leaveTest runs only when the view model's testSaved fires.
 */
package com.garritec.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.garritec.R;
import com.garritec.bean.Answer;
import com.garritec.bean.GenerateExam;
import com.garritec.bean.GeneratedTest;
import com.garritec.bean.Question;
import com.garritec.config.QbankApplication;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.Flashcard;
import com.garritec.viewmodel.LaunchTestViewModel;

import java.util.List;

/**
 * The test player. It shows the test handed over through QbankApplication: the generated test
 * (getGeneratedTest), or a block of the exam (getGenerateExam), the one of the "LAST_TEST_ID" extra
 * or else the first. It shows the test's name, the current question's text and answer choices,
 * the question's number of the total, and previous / next; it opens at the "REVIEW_QUESTION_INDEX"
 * extra, on the filtered questions of a test reviewed ("IS_REVIEW_MODE"). Taking a test, a tap on a
 * choice answers the question, the mark toggle marks it, and the seconds spent on each question
 * are counted; back keeps them with the test (saveTest) and returns to the subscription, which the
 * screens that start the player close. End asks in the question navigator whether to end the test,
 * and an ended test goes on as leaveTest tells. In review the choices show the user's answer and
 * the correct one, and cannot be changed. Its tools open the question
 * navigator (whose choice the player moves to), the exhibits, the abstract (whose highlights are
 * saved with the test), the answer statistics, the previous question of a set, lab values, the
 * periodic table, the resources sheet and the feedback on the question.
 */
public class LaunchTestActivity extends AppCompatActivity {

    /**
     * The colour mode of the test windows (QbankEnums.ColorMode id), which the player's popups
     * take over.
     */
    public int colorMode;
    /**
     * When this is null, loadTest leaves questionList unset and onCreate returns the user to
     * sign-in.
     */
    protected QbankApplication qbankApplication;
    /**
     * Decides which product tools showTools offers and how leaveTest routes an ended simulation
     * block.
     */
    protected QbankEnums.TopLevelProduct topLevelProduct;
    /**
     * Its questions are the objects that the answer, mark and time handlers change.
     */
    protected GeneratedTest generatedTest;
    /**
     * This is either the test's full list or, in review, its filtered list. Positions here need
     * not match positions in the full list, which is why the previous-question tool uses indexOf
     * on the full list.
     */
    protected List<Question> questionList;
    /**
     * The position in questionList of the question shown.
     */
    protected int questionIndex;
    /**
     * In review, the choices and the mark box are disabled, no time is counted, and back leaves
     * without saving.
     */
    protected boolean isReviewMode;
    /**
     * Passed on to the abstract window, the navigator and the feedback tool.
     */
    protected boolean isSearchMode;
    private TextView testNameTextView;
    private TextView questionNumberTextView;
    private TextView questionTextView;
    private LinearLayout answerChoicesLayout;
    private CheckBox markQuestionCheckBox;
    private View previousQuestionButton;
    private View nextQuestionButton;
    /**
     * When the time spent on the question shown was last counted (SystemClock.elapsedRealtime).
     */
    private long questionShownAt;
    /**
     * Set by saveTest and read by leaveTest after the save completes, to decide where to go.
     */
    private boolean isTestEnded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        qbankApplication = CommonUtils.getApplicationContext(this);
        topLevelProduct = CommonUtils.getTopLevelProduct(this);
        // The colour mode comes from the app's preferences, WHITE by default, and is applied
        // before super.onCreate.
        colorMode = getSharedPreferences("COLOR_CODE_VALUES", MODE_PRIVATE).getInt("colorMode", QbankEnums.ColorMode.WHITE.getColorModeId());
        CommonUtils.setCustomTheme(this, topLevelProduct, colorMode);
        super.onCreate(savedInstanceState);
        isReviewMode = getIntent().getBooleanExtra("IS_REVIEW_MODE", false);
        isSearchMode = getIntent().getBooleanExtra("IS_SEARCH_MODE", false);
        // Must follow the review flag, because in review loadTest picks the filtered list.
        loadTest();
        // Without the signed-in state or a test there is nothing to show.
        if (CommonUtils.isNullOrEmpty(questionList)) {
            CommonUtils.returnToLoginActivity(this);
            return;
        }
        // A saved position takes precedence. Otherwise the requested index is clamped: 25 on a
        // 20-question list opens index 19 (question 20), and -3 opens index 0.
        questionIndex = savedInstanceState != null ? savedInstanceState.getInt("questionIndex")
                : Math.max(0, Math.min(getIntent().getIntExtra("REVIEW_QUESTION_INDEX", 0), questionList.size() - 1));
        setContentView(R.layout.launch_test);
        testNameTextView = findViewById(R.id.testNameTextView);
        questionNumberTextView = findViewById(R.id.questionNumberTextView);
        questionTextView = findViewById(R.id.questionTextView);
        answerChoicesLayout = findViewById(R.id.answerChoicesLayout);
        markQuestionCheckBox = findViewById(R.id.markQuestionCheckBox);
        previousQuestionButton = findViewById(R.id.previousQuestionButton);
        nextQuestionButton = findViewById(R.id.nextQuestionButton);
        // showQuestion ignores steps out of range, so these handlers need no bounds check of their
        // own.
        previousQuestionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQuestion(questionIndex - 1);
            }
        });
        nextQuestionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQuestion(questionIndex + 1);
            }
        });
        // The mark box is usable only while the test is taken; its state is stored on the Question
        // as 1 or 0.
        markQuestionCheckBox.setEnabled(!isReviewMode);
        markQuestionCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                questionList.get(questionIndex).setMark(markQuestionCheckBox.isChecked() ? 1 : 0);
            }
        });
        // There is no End in review. End opens the navigator in its end-test mode instead of
        // ending the test at once.
        CommonUtils.showHideGone(findViewById(R.id.endTestBtn), !isReviewMode);
        findViewById(R.id.endTestBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNavigator(true);
            }
        });
        // Must come after the views are found; it also creates launchTestViewModel, which saveTest
        // uses.
        initTools();
        // The clock starts here, so the keepTimeSpent call in the first showQuestion adds about
        // zero seconds to the opening question.
        questionShownAt = SystemClock.elapsedRealtime();
        showQuestion(questionIndex);
    }

    /**
     * Prefers the generated test. Otherwise it takes the exam block whose map key equals
     * LAST_TEST_ID (0 when the extra is absent), and falls back to the first value the map's
     * iteration yields when that key is missing.
     */
    private void loadTest() {
        if (qbankApplication == null) {
            return;
        }
        generatedTest = qbankApplication.getGeneratedTest();
        GenerateExam generateExam = qbankApplication.getGenerateExam();
        if (generatedTest == null && generateExam != null && !CommonUtils.isNullOrEmpty(generateExam.getGeneratedExamMap())) {
            generatedTest = generateExam.getGeneratedExamMap().get(getIntent().getIntExtra("LAST_TEST_ID", 0));
            if (generatedTest == null) {
                generatedTest = generateExam.getGeneratedExamMap().values().iterator().next();
            }
        }
        if (generatedTest != null) {
            // In review with no filtered list, the full list is shown.
            questionList = isReviewMode && generatedTest.getFilteredQuestionList() != null ? generatedTest.getFilteredQuestionList() : generatedTest.getQuestionList();
        }
    }

    /**
     * Shows the question at the position, when the test has one there.
     */
    protected void showQuestion(int index) {
        // Ignores out-of-range positions, which also stops previous and next from stepping past
        // the ends.
        if (index < 0 || index >= questionList.size()) {
            return;
        }
        // Must run before questionIndex changes, so the seconds go to the question being left.
        keepTimeSpent();
        questionIndex = index;
        final Question question = questionList.get(index);
        // Without a name, the default string built from the test id is shown.
        testNameTextView.setText(CommonUtils.isNullOrEmpty(generatedTest.getTestName())
                ? getString(R.string.test_name_default, generatedTest.getTestId()) : generatedTest.getTestName());
        // Shown 1-based: index 4 of 20 reads as question 5 of 20.
        questionNumberTextView.setText(getString(R.string.question_of_total, index + 1, questionList.size()));
        questionTextView.setText(Html.fromHtml(question.getQuestionText() == null ? "" : question.getQuestionText()));
        // The choices are rebuilt from scratch for every question shown.
        answerChoicesLayout.removeAllViews();
        if (question.getAnswersList() != null) {
            // Letters follow list order: the first answer is A, the next B, and so on.
            char choiceLetter = 'A';
            for (final Answer answer : question.getAnswersList()) {
                RadioButton answerChoice = new RadioButton(this);
                // In review, the correct choice gets the user_answer_correct suffix; the user's
                // own pick shows through its checked state.
                answerChoice.setText(getString(R.string.answer_choice, choiceLetter++, Html.fromHtml(answer.getAnswerText() == null ? "" : answer.getAnswerText()))
                        + (isReviewMode && answer.getAnswerId() == question.getCorrectAnswerId() ? " " + getString(R.string.user_answer_correct) : ""));
                answerChoice.setEnabled(!isReviewMode);
                answerChoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The answer is stored as the choice's id in text form. Nothing is sent to
                        // the server until back or End.
                        question.setUserAnswer(String.valueOf(answer.getAnswerId()));
                    }
                });
                // checked once in the group, so that the group unchecks it when another is tapped
                answerChoicesLayout.addView(answerChoice);
                // userAnswer is compared as a string, so id 7 matches "7"; an unanswered question
                // checks no choice.
                answerChoice.setChecked(String.valueOf(answer.getAnswerId()).equals(question.getUserAnswer()));
            }
        }
        // Marks are 1 or 0, and any other value shows unchecked.
        markQuestionCheckBox.setChecked(question.getMark() == 1);
        // At the ends the buttons are disabled; on a one-question test both are disabled.
        previousQuestionButton.setEnabled(index > 0);
        nextQuestionButton.setEnabled(index < questionList.size() - 1);
        // The tools are re-evaluated for every question, because most of them depend on the
        // question.
        showTools(question);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the position is kept; the test itself is read again from the application in
        // onCreate.
        outState.putInt("questionIndex", questionIndex);
    }

    /**
     * Taking a test, adds the seconds since the question was shown to its time spent.
     */
    private void keepTimeSpent() {
        long now = SystemClock.elapsedRealtime();
        if (!isReviewMode) {
            Question question = questionList.get(questionIndex);
            // Whole seconds are kept and the rest is dropped, because questionShownAt resets to
            // now: a 2.9-second view adds 2.
            question.setTimeSpent(question.getTimeSpent() + (int) ((now - questionShownAt) / 1000));
        }
        questionShownAt = now;
    }

    @Override
    public void onBackPressed() {
        // Review has nothing to keep, so it leaves at once. A test being taken is saved first, and
        // the player leaves when testSaved fires.
        if (isReviewMode) {
            leaveTest();
        } else {
            saveTest(false);
        }
    }

    /**
     * Keeps the answers, marks and times with the test, ending it when isEnded; leaveTest follows.
     */
    private void saveTest(boolean isEnded) {
        // Recorded before the asynchronous save, so leaveTest, run from the testSaved observer,
        // knows whether the test ended.
        isTestEnded = isEnded;
        // Books the current question's time before the list is sent.
        keepTimeSpent();
        launchTestViewModel.saveTest(generatedTest.getTestId(), questionList, isEnded);
    }

    /**
     * Back to the subscription. An ended block of an NCLEX simulation opens on its results with its
     * chance of passing; an ended block of another simulation form on the previous tests, which
     * offer the next block ("isEnded"); any other ended test on its results, which take the
     * player's extras (the assessment it was started from).
     */
    private void leaveTest() {
        // A test saved but not ended reaches SubscriptionActivity with no extras.
        Intent intent = new Intent(this, SubscriptionActivity.class);
        // Read from the extras the player was started with.
        boolean isSim = getIntent().getBooleanExtra("isSim", false);
        if (isTestEnded && isSim && topLevelProduct != QbankEnums.TopLevelProduct.NCLEX) {
            intent.putExtra("isEnded", true);
        } else if (isTestEnded) {
            // Reached only when the test ended and either it is not a simulation or the product is
            // NCLEX, so the flag stored is true only for an NCLEX simulation block.
            qbankApplication.setNclexSimTestEnded(isSim);
            // All of the player's own extras are copied over first, then the test's id, name and
            // block id are added.
            intent.putExtras(getIntent())
                    .putExtra("TEST_ID", generatedTest.getTestId())
                    .putExtra("TEST_NAME", generatedTest.getTestName())
                    .putExtra("nclexSimBlockId", generatedTest.getBlockId());
        }
        startActivity(intent);
        // Finishing the player keeps back on the subscription screen from returning into it.
        finish();
    }

    // ---- the tools: each opens its window with the extras it reads ----

    private static final int NAVIGATOR_WINDOW = 31;
    /**
     * Request codes that onActivityResult matches. TOOL_WINDOW is shared by the windows whose
     * replies it does not read.
     */
    private static final int EXHIBIT_WINDOW = 32;
    private static final int ABSTRACT_WINDOW = 33;
    private static final int TOOL_WINDOW = 34;

    /**
     * Created in initTools and null until then; saveTest depends on it.
     */
    private LaunchTestViewModel launchTestViewModel;

    /**
     * A new flashcard made from the question in the subscription.
     */
    public static Flashcard getAddFlashcard(Question question, int subscriptionId) {
        // Only the subscription and question index are set; callers fill in the front and back.
        return new Flashcard(subscriptionId, question.getQuestionIndex());
    }

    private void initTools() {
        // Scoped to the activity, so it outlives rotation, and the observers below are attached
        // again on every create.
        launchTestViewModel = ViewModelProviders.of(this).get(LaunchTestViewModel.class);
        launchTestViewModel.initialize(qbankApplication.getApiService());
        // Lab values are loaded through the view model first; the labs window opens only when they
        // are ready.
        launchTestViewModel.labValuesReady.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                startActivityForResult(toolIntent(LabsWindowActivity.class).putExtra("popupType", "labs"), TOOL_WINDOW);
            }
        });
        // After a save this is the only way out: leaveTest runs once the save succeeds, and a
        // failed save goes to exceptionConditions instead.
        launchTestViewModel.testSaved.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                leaveTest();
            }
        });
        launchTestViewModel.exception.observe(this, new Observer<CustomException>() {
            @Override
            public void onChanged(CustomException exception) {
                CommonUtils.exceptionConditions(exception, LaunchTestActivity.this);
            }
        });
        findViewById(R.id.navigatorToolBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened in plain navigation mode; its chosen position comes back in
                // onActivityResult.
                openNavigator(false);
            }
        });
        findViewById(R.id.exhibitToolBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the current question's media list; the reply may ask for a flashcard.
                startActivityForResult(toolIntent(ExhibitWindowActivity.class)
                        .putParcelableArrayListExtra("mediaList", questionList.get(questionIndex).getMediaList()), EXHIBIT_WINDOW);
            }
        });
        findViewById(R.id.abstractToolBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Question is passed whole, and edited highlights come back in the reply.
                startActivityForResult(toolIntent(AbstractWindowActivity.class)
                        .putExtra("question", questionList.get(questionIndex))
                        .putExtra("IS_SEARCH_MODE", isSearchMode), ABSTRACT_WINDOW);
            }
        });
        findViewById(R.id.statisticsToolBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only visible when the question has answer statistics (see showTools).
                startActivityForResult(toolIntent(StatisticsActivity.class)
                        .putExtra("STATS_LIST", questionList.get(questionIndex).getAnswerStatistics()), TOOL_WINDOW);
            }
        });
        findViewById(R.id.previousQuestionToolBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the question before this one in the set, by its place in the test
                int previous = generatedTest.getQuestionList().indexOf(questionList.get(questionIndex)) - 1;
                // For example, a question at place 6 of the full list gives previous 5. The button
                // is shown only when that place is positive, so previous is never negative.
                startActivityForResult(toolIntent(PreviousQuestionActivity.class)
                        .putExtra("previousQuestion", previous)
                        .putExtra("previousQuestionText", generatedTest.getQuestionList().get(previous).getQuestionText()), TOOL_WINDOW);
            }
        });
        findViewById(R.id.labValuesToolBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does not open the window itself; the labValuesReady observer does that once
                // loading finishes.
                launchTestViewModel.loadLabValues(CommonUtils.getLabsCssPath(LaunchTestActivity.this));
            }
        });
        findViewById(R.id.periodicTableToolBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(toolIntent(PeriodicTableWindowActivity.class), TOOL_WINDOW);
            }
        });
        findViewById(R.id.resourcesToolBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(toolIntent(GridResourcesActivity.class).putExtra("popupType", "gridresources"), TOOL_WINDOW);
            }
        });
        findViewById(R.id.feedbackToolBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // a subject review's feedback names the test (none in search mode), others the question's topic
                Question question = questionList.get(questionIndex);
                boolean subjectReview = CommonUtils.isSubjectReviewSubscription(qbankApplication.getSubscription());
                startActivityForResult(toolIntent(FeedbackWindowActivity.class)
                        .putExtra("testOrTopicId", subjectReview ? (isSearchMode ? 0 : generatedTest.getTestId()) : question.getTopicId())
                        .putExtra("questionId", question.getQuestionIndex())
                        .putExtra("courseContentTypeId", (subjectReview ? QbankEnums.CourseContentType.SUBJECT_REVIEW
                                : QbankEnums.CourseContentType.QUESTION).getcourseContentTypeId())
                        .putExtra("topicName", question.getTitle()), TOOL_WINDOW);
            }
        });
    }

    /**
     * The tools the question and the product have: its exhibits, abstract, answer statistics and
     * the question before it in a set; lab values for USMLE and BOARDS, the periodic table for MCAT.
     */
    private void showTools(Question question) {
        // Every tool button is shown or hidden per question, including the product ones that never
        // change.
        CommonUtils.showHideGone(findViewById(R.id.exhibitToolBtn), !CommonUtils.isNullOrEmpty(question.getMediaList()));
        CommonUtils.showHideGone(findViewById(R.id.abstractToolBtn), CommonUtils.getAbstract(generatedTest, question) != null);
        CommonUtils.showHideGone(findViewById(R.id.statisticsToolBtn), !CommonUtils.isNullOrEmpty(question.getAnswerStatistics()));
        // Needs both a previousQuestion value and a place after the first in the full list, which
        // keeps the tool's index in range.
        CommonUtils.showHideGone(findViewById(R.id.previousQuestionToolBtn), question.getPreviousQuestion() != 0
                && generatedTest.getQuestionList().indexOf(question) > 0);
        CommonUtils.showHideGone(findViewById(R.id.labValuesToolBtn), topLevelProduct == QbankEnums.TopLevelProduct.USMLE
                || topLevelProduct == QbankEnums.TopLevelProduct.BOARDS);
        CommonUtils.showHideGone(findViewById(R.id.periodicTableToolBtn), topLevelProduct == QbankEnums.TopLevelProduct.MCAT);
    }

    /**
     * The question navigator on the question shown; isEndTest asks there whether to end the test.
     */
    private void openNavigator(boolean isEndTest) {
        // questIndex is the position in questionList, which is the filtered list in review, and
        // the reply's result is read back as the same kind of position.
        startActivityForResult(toolIntent(NavigatorWindowActivity.class)
                .putExtra("questIndex", questionIndex)
                .putExtra("questionSequenceId", questionList.get(questionIndex).getQuestionSequence())
                .putExtra("isReviewMode", isReviewMode)
                .putExtra("isSearchMode", isSearchMode)
                .putExtra("isEndTest", isEndTest)
                .putExtra("lastTestIdVisited", generatedTest.getTestId()), NAVIGATOR_WINDOW);
    }

    /**
     * A tool window in the player's colour mode and font size.
     */
    private Intent toolIntent(Class<?> toolWindow) {
        // Font size comes from preferences, 12 points by default.
        return new Intent(this, toolWindow)
                .putExtra("colorMode", colorMode)
                .putExtra("font_size", getSharedPreferences("PREF_FONT_SIZE", MODE_PRIVATE).getInt("FONT_SIZE_PTS", 12))
                .putExtra("hasUWorldInterface", false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled windows and replies without data change nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Question question = questionList.get(questionIndex);
        // A confirmed end takes precedence over any navigation result in the same reply.
        if (requestCode == NAVIGATOR_WINDOW && data.getBooleanExtra("endTestFlag", false)) {
            // Yes to ending the test; No comes back as RESULT_FIRST_USER and keeps the question
            saveTest(true);
        } else if (requestCode == NAVIGATOR_WINDOW) {
            // A missing result redraws the current question, and a position out of range is
            // ignored by showQuestion.
            showQuestion(data.getIntExtra("result", questionIndex));
        } else if (requestCode == ABSTRACT_WINDOW && data.getBooleanExtra("HIGHLIGHT_DIRTY", false)) {
            // The highlights are stored on the Question and saved at once, separately from
            // saveTest.
            question.setAbstractHighlight(data.getStringExtra("HIGHLIGHTS"));
            launchTestViewModel.saveHighlights(generatedTest.getTestId(), question);
        } else if (requestCode == EXHIBIT_WINDOW && data.getBooleanExtra("showAddToFlashCard", false)) {
            // an image goes on the front of a new flashcard, a document's text on its back
            Flashcard flashcard = getAddFlashcard(question, qbankApplication.getSubscription().getSubscriptionId());
            // With an image path, the front becomes an img tag with the path HTML-escaped; without
            // one, the question's title becomes the front.
            String mediaPath = data.getStringExtra("MEDIA_PATH");
            flashcard.setFrontText(mediaPath != null ? "<img src=\"" + TextUtils.htmlEncode(mediaPath) + "\">" : question.getTitle());
            // Started without a request code, so its result is not awaited here; MEDIA_TEXT
            // becomes the text added to the back.
            startActivity(new Intent(this, FlashcardPopupActivity.class)
                    .putExtra("FLASHCARD", flashcard)
                    .putExtra("FLASHCARD_EVENT", QbankEnums.FlashcardEvent.ADD_FLASHCARD)
                    .putExtra("TEXT_TO_ADD", data.getStringExtra("MEDIA_TEXT"))
                    .putExtra("COLOR_MODE", colorMode)
                    .putExtra("questionIndex", question.getQuestionIndex())
                    .putExtra("topicId", question.getTopicId()));
        }
    }
}
