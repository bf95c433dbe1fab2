package com.garritec.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garritec.R;
import com.garritec.bean.Answer;
import com.garritec.bean.GenerateExam;
import com.garritec.bean.GeneratedTest;
import com.garritec.bean.Question;
import com.garritec.config.QbankApplication;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankEnums;

import java.util.List;

/**
 * The test player. It shows the test handed over through QbankApplication: the generated test
 * (getGeneratedTest), or a block of the exam (getGenerateExam), the one of the "LAST_TEST_ID" extra
 * or else the first. It shows the test's name, the current question's text and answer choices,
 * the question's number of the total, and previous / next; it opens at the "REVIEW_QUESTION_INDEX"
 * extra, on the filtered questions of a test reviewed ("IS_REVIEW_MODE"). Back returns to the
 * subscription, which the screens that start the player close.
 */
public class LaunchTestActivity extends AppCompatActivity {

    /**
     * The colour mode of the test windows (QbankEnums.ColorMode id), which the player's popups
     * take over.
     */
    public int colorMode;
    protected QbankApplication qbankApplication;
    protected QbankEnums.TopLevelProduct topLevelProduct;
    protected GeneratedTest generatedTest;
    protected List<Question> questionList;
    /**
     * The position in questionList of the question shown.
     */
    protected int questionIndex;
    protected boolean isReviewMode;
    protected boolean isSearchMode;
    private TextView testNameTextView;
    private TextView questionNumberTextView;
    private TextView questionTextView;
    private LinearLayout answerChoicesLayout;
    private View previousQuestionButton;
    private View nextQuestionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        qbankApplication = CommonUtils.getApplicationContext(this);
        topLevelProduct = CommonUtils.getTopLevelProduct(this);
        colorMode = getSharedPreferences("COLOR_CODE_VALUES", MODE_PRIVATE).getInt("colorMode", QbankEnums.ColorMode.WHITE.getColorModeId());
        CommonUtils.setCustomTheme(this, topLevelProduct, colorMode);
        super.onCreate(savedInstanceState);
        isReviewMode = getIntent().getBooleanExtra("IS_REVIEW_MODE", false);
        isSearchMode = getIntent().getBooleanExtra("IS_SEARCH_MODE", false);
        loadTest();
        // Without the signed-in state or a test there is nothing to show.
        if (CommonUtils.isNullOrEmpty(questionList)) {
            CommonUtils.returnToLoginActivity(this);
            return;
        }
        questionIndex = savedInstanceState != null ? savedInstanceState.getInt("questionIndex")
                : Math.max(0, Math.min(getIntent().getIntExtra("REVIEW_QUESTION_INDEX", 0), questionList.size() - 1));
        setContentView(R.layout.launch_test);
        testNameTextView = findViewById(R.id.testNameTextView);
        questionNumberTextView = findViewById(R.id.questionNumberTextView);
        questionTextView = findViewById(R.id.questionTextView);
        answerChoicesLayout = findViewById(R.id.answerChoicesLayout);
        previousQuestionButton = findViewById(R.id.previousQuestionButton);
        nextQuestionButton = findViewById(R.id.nextQuestionButton);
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
        showQuestion(questionIndex);
    }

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
            questionList = isReviewMode && generatedTest.getFilteredQuestionList() != null ? generatedTest.getFilteredQuestionList() : generatedTest.getQuestionList();
        }
    }

    /**
     * Shows the question at the position, when the test has one there.
     */
    protected void showQuestion(int index) {
        if (index < 0 || index >= questionList.size()) {
            return;
        }
        questionIndex = index;
        Question question = questionList.get(index);
        testNameTextView.setText(CommonUtils.isNullOrEmpty(generatedTest.getTestName())
                ? getString(R.string.test_name_default, generatedTest.getTestId()) : generatedTest.getTestName());
        questionNumberTextView.setText(getString(R.string.question_of_total, index + 1, questionList.size()));
        questionTextView.setText(Html.fromHtml(question.getQuestionText() == null ? "" : question.getQuestionText()));
        answerChoicesLayout.removeAllViews();
        if (question.getAnswersList() != null) {
            char choiceLetter = 'A';
            for (Answer answer : question.getAnswersList()) {
                TextView answerChoice = new TextView(this);
                answerChoice.setText(getString(R.string.answer_choice, choiceLetter++, Html.fromHtml(answer.getAnswerText() == null ? "" : answer.getAnswerText())));
                answerChoicesLayout.addView(answerChoice);
            }
        }
        previousQuestionButton.setEnabled(index > 0);
        nextQuestionButton.setEnabled(index < questionList.size() - 1);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("questionIndex", questionIndex);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, SubscriptionActivity.class));
        finish();
    }
}
