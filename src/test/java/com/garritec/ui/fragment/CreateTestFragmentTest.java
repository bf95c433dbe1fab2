/*
 * Walks the Create Test drawer screen through its chain of fragments (question modes, subjects,
 * systems or systems with topics, question count) for several subscriptions, and checks the test
 * that the stub server generates and the player it opens. The rule starts signed out; each test
 * signs in through open(), which waits until CreateTestFragment is showing its mode checkboxes.
 * Every click is followed by a 100 ms idle so that posted fragment transactions and binding frames
 * run before the next view lookup. generate() types the count, waits for the player intent and
 * builds the player activity itself. Validation and server errors are read as "title: message"
 * through latestAlert(), which also dismisses them.
 */
package com.garritec.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garritec.R;
import com.garritec.bean.GeneratedTest;
import com.garritec.bean.Question;
import com.garritec.retrofit.SignedInServer;
import com.garritec.ui.activity.LaunchTestActivity;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.util.QbankConstants;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

// a screen tall enough for the systems-with-topics list with a system open
@Config(qualifiers = "h1000dp")
@RunWith(RobolectricTestRunner.class)
public class CreateTestFragmentTest {

  /**
   * No credentials are given here because each test signs in with its own account through open().
   */
  @Rule
  public final SignedInServer server = new SignedInServer(null, null);

  /**
   * Set by open(); every helper reads it, so open() must run first in each test.
   */
  private SubscriptionActivity activity;

  /** Signs in and opens the subscription, whose drawer starts on Create Test, once its divisions have loaded. */
  private void open(String userName, String password) throws Exception {
    server.signIn(userName, password);
    activity = server.open();
    // screen() idles the looper on every poll, so waiting here also advances the fragment
    // transactions it is waiting for.
    SignedInServer.await(() -> screen() instanceof CreateTestFragment && modes().getChildCount() > 0);
  }

  /** Runs the main looper with its frames, in which the bindings draw. */
  private static void idle() {
    // idleFor advances the clock by 100 ms rather than running only the tasks already due, so
    // delayed frame callbacks also run.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }

  private Fragment screen() {
    idle();
    // container_body holds the fragment of the current step, which tests compare by type.
    return activity.getSupportFragmentManager().findFragmentById(R.id.container_body);
  }

  /**
   * The mode layout's children are the mode CheckBoxes; index 1 is the Unused mode in the tests
   * below.
   */
  private ViewGroup modes() {
    return activity.findViewById(R.id.questionModeLayout);
  }

  private void click(int id) {
    activity.findViewById(id).performClick();
    idle();
  }

  /** Clicks the subject or system row of that name. */
  private void clickRow(int layoutId, String name) {
    ViewGroup rows = activity.findViewById(layoutId);
    for (int i = 0; i < rows.getChildCount(); i++) {
      // Each row's divisionName text is compared exactly, and the first match is clicked.
      if (name.equals(((TextView) rows.getChildAt(i).findViewById(R.id.divisionName)).getText().toString())) {
        rows.getChildAt(i).performClick();
        return;
      }
    }
    // Failing with the missing name shows which row the screen did not offer.
    throw new AssertionError(name);
  }

  /** The row at the flat position of the systems-with-topics list, once it has laid out. */
  private View topicRow(int flatPosition) {
    idle();
    // getChildAt indexes the visible children, so the flat position matches only while the list
    // shows from its top with nothing scrolled off; the tall screen qualifier keeps it so.
    return ((ExpandableListView) activity.findViewById(R.id.expandableListView)).getChildAt(flatPosition);
  }

  private static String text(View view) {
    return ((TextView) view).getText().toString();
  }

  private static String latestAlert() {
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    // Assertions in the tests expect the title and message joined by a colon and a space.
    String alert = shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage();
    // The dialog is closed so that it does not stay open over the steps that follow.
    dialog.dismiss();
    return alert;
  }

  /** Types the number of questions, generates the test and opens the test player it starts. */
  private LaunchTestActivity generate(String numberOfQuestions) throws Exception {
    ((EditText) activity.findViewById(R.id.numberOfQuestionsEditText)).setText(numberOfQuestions);
    click(R.id.generateTestButton);
    // Generating is asynchronous, so the started intent is polled for and only then consumed.
    SignedInServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
    Intent player = shadowOf(activity).getNextStartedActivity();
    assertEquals(LaunchTestActivity.class.getName(), player.getComponent().getClassName());
    // The create screen finishes itself once it starts the player.
    assertTrue(activity.isFinishing());
    return Robolectric.buildActivity(LaunchTestActivity.class, player).setup().get();
  }

  @Test
  public void step1TestOfASubjectAndTopicsOpensInThePlayer() throws Exception {
    open("dave@example.com", "dave-pass4");
    // The Unused mode shows its question count and is checked when the screen opens.
    assertEquals("Unused (20)", text(modes().getChildAt(1)));
    assertTrue(((CheckBox) modes().getChildAt(1)).isChecked());
    click(R.id.loadSubjectsFragment);
    // The info button opens a PopupWindow, which the test reads from the application shadow and
    // closes with its close control.
    click(R.id.subjectsInfo);
    PopupWindow info = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertEquals("Subjects of STEP1 group the questions by discipline. Choose one or more for your test.",
        text(info.getContentView().findViewById(R.id.subjects_header_tv)));
    info.getContentView().findViewById(R.id.close_info).performClick();
    assertFalse(info.isShowing());
    // Choosing Physiology leads, for this subscription, to the systems-with-topics step asserted
    // below.
    clickRow(R.id.mainDivLayout, "Physiology");
    click(R.id.loadSystemsFragment);
    assertTrue(screen() instanceof CreateTestSystemWithTopicFragment);

    // Select All, Cardiovascular, Renal (Acid-base balance, Diuretics), Respiratory: all of
    // Cardiovascular, and Acid-base balance
    assertEquals("Cardiovascular", text(((ViewGroup) ((ViewGroup) topicRow(1)).getChildAt(1)).getChildAt(1)));
    // Clicking the row's checkbox text takes the whole system with all its topics.
    topicRow(1).findViewById(R.id.checkBoxTV).performClick();
    ((ExpandableListView) activity.findViewById(R.id.expandableListView)).expandGroup(2);
    topicRow(3).performClick();
    // Renal, with one of its two topics taken, and Select All, with not every system taken, both
    // show the partial mark.
    assertEquals(activity.getString(R.string.topic_check_partial), text(topicRow(2).findViewById(R.id.checkBoxTV)));
    assertEquals(activity.getString(R.string.topic_check_partial), text(topicRow(0).findViewById(R.id.checkBoxTV)));
    click(R.id.loadQuestionCountFragment);

    // Physiology's unused questions of Heart failure (1001), Arrhythmias (1013) and Acid-base balance (1009)
    assertEquals("Number of Questions - Max 3 [3 Available]", text(activity.findViewById(R.id.maxQuestionTextView)));
    LaunchTestActivity player = generate("3");
    GeneratedTest test = server.app.getGeneratedTest();
    List<Question> questions = test.getQuestionList();
    assertEquals(3, questions.size());
    for (Question question : questions) {
      // Question order in the test is not fixed, so each id is only checked to be one of the three
      // available.
      assertTrue(Arrays.asList(1001, 1009, 1013).contains(question.getQuestionIndex()));
    }
    // The stored criteria are cleared once the test has been generated.
    assertNull(server.app.getCreateTestCriteria());

    assertEquals("Test #" + test.getTestId(), text(player.findViewById(R.id.testNameTextView)));
    assertEquals("1 of 3", text(player.findViewById(R.id.questionNumberTextView)));
    assertEquals(questions.get(0).getQuestionText(), text(player.findViewById(R.id.questionTextView)));
    ViewGroup choices = player.findViewById(R.id.answerChoicesLayout);
    // The first question offers four choices, lettered from A in the order of its answer list.
    assertEquals(4, choices.getChildCount());
    assertEquals("A. " + questions.get(0).getAnswersList().get(0).getAnswerText(), text(choices.getChildAt(0)));
    // Previous is disabled on the first question, and Next moves to "2 of 3".
    assertFalse(player.findViewById(R.id.previousQuestionButton).isEnabled());
    player.findViewById(R.id.nextQuestionButton).performClick();
    assertEquals("2 of 3", text(player.findViewById(R.id.questionNumberTextView)));
    assertEquals(questions.get(1).getQuestionText(), text(player.findViewById(R.id.questionTextView)));
  }

  @Test
  public void nclexTestOfASubjectAndASystemOpensInThePlayer() throws Exception {
    open("frank@example.com", "frank-pass6");
    click(R.id.loadSubjectsFragment);
    clickRow(R.id.mainDivLayout, "Maternal and Newborn");
    click(R.id.loadSystemsFragment);
    // This subscription's subjects lead to the plain systems step, which has no topics.
    assertTrue(screen() instanceof CreateTestSystemsFragment);
    click(R.id.loadQuestionCountFragment);
    // Next with no system chosen only shows the alert and stays on the systems step.
    assertEquals("No Systems Selected: Please select at least one System to create a test.", latestAlert());
    // only the subject's systems, with its unused questions: frank has taken no test, 2004 and 2009
    ViewGroup systems = activity.findViewById(R.id.subDivLayout);
    // Only the two systems of Maternal and Newborn are listed, each with a count of its one unused
    // question.
    assertEquals(2, systems.getChildCount());
    assertEquals("Physiological Adaptation 1", text(systems.getChildAt(0).findViewById(R.id.divisionName)) + " "
        + text(systems.getChildAt(0).findViewById(R.id.divisionQuestionCount)));
    assertEquals("Safety and Infection Control 1", text(systems.getChildAt(1).findViewById(R.id.divisionName)) + " "
        + text(systems.getChildAt(1).findViewById(R.id.divisionQuestionCount)));
    clickRow(R.id.subDivLayout, "Safety and Infection Control");
    click(R.id.loadQuestionCountFragment);

    assertEquals("Number of Questions - Max 1 [1 Available]", text(activity.findViewById(R.id.maxQuestionTextView)));
    LaunchTestActivity player = generate("1");
    List<Question> questions = server.app.getGeneratedTest().getQuestionList();
    assertEquals(1, questions.size());
    assertEquals(2009, questions.get(0).getQuestionIndex());
    assertEquals("1 of 1", text(player.findViewById(R.id.questionNumberTextView)));
    assertEquals(questions.get(0).getQuestionText(), text(player.findViewById(R.id.questionTextView)));
  }

  @Test
  public void theServersRefusalShowsItsMessageAndAnOfferedCountIsTakenInstead() throws Exception {
    open("dave@example.com", "dave-pass4");
    click(R.id.loadSubjectsFragment);
    clickRow(R.id.mainDivLayout, "Anatomy");
    click(R.id.loadSystemsFragment);
    // Gas exchange, the topic of Respiratory, has one Anatomy question (1008)
    ((ExpandableListView) activity.findViewById(R.id.expandableListView)).expandGroup(3);
    topicRow(4).performClick();
    click(R.id.loadQuestionCountFragment);
    // which a test that dave makes meanwhile elsewhere takes
    JsonObject elsewhere = new JsonObject();
    elsewhere.addProperty("testModeId", 1);
    elsewhere.addProperty("questionModeIds", "2");
    elsewhere.addProperty("superDivSeletedIds", "11");
    elsewhere.addProperty("subDivSeletedIds", "22");
    elsewhere.addProperty("noOfQuestions", 1);
    // The request goes straight to the API service and blockingFirst waits for the stub to answer,
    // so question 1008 is used before the screen sends its own request.
    server.app.getApiService().generateNewTest(QbankConstants.QBANK_BASE_URL, false, elsewhere).blockingFirst();
    ((EditText) activity.findViewById(R.id.numberOfQuestionsEditText)).setText("1");
    click(R.id.generateTestButton);
    SignedInServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    // The server's refusal message follows the screen's own error title.
    assertEquals("Error in creating test: No questions match the chosen criteria.", latestAlert());
    // A refused request starts no player.
    assertNull(shadowOf(activity).getNextStartedActivity());

    // back on the topics, Diuretics (Renal) too: one of the two questions counted is left
    activity.onBackPressed();
    idle();
    assertTrue(screen() instanceof CreateTestSystemWithTopicFragment);
    ((ExpandableListView) activity.findViewById(R.id.expandableListView)).expandGroup(2);
    // Row 3 is the first row under Renal once group 2 is expanded.
    topicRow(3).performClick();
    click(R.id.loadQuestionCountFragment);
    // Two questions are counted, but only 1012 is still unused; asking for 2 still ends in a
    // player with one question, so the smaller count is taken without the test confirming
    // anything.
    generate("2");
    assertEquals(1012, server.app.getGeneratedTest().getQuestionList().get(0).getQuestionIndex());
    assertEquals(1, server.app.getGeneratedTest().getQuestionList().size());
  }

  @Test
  public void eachStepTellsWhatIsMissing() throws Exception {
    open("dave@example.com", "dave-pass4");
    ((CheckBox) modes().getChildAt(1)).setChecked(false);
    click(R.id.loadSubjectsFragment);
    assertEquals("No Question Mode Selected: Please select at least one question mode to create a test.", latestAlert());
    ((CheckBox) modes().getChildAt(0)).setChecked(true);
    click(R.id.loadSubjectsFragment);
    click(R.id.loadSystemsFragment);
    assertEquals("No Subjects Selected: Please select at least one Subject to create a test.", latestAlert());
    clickRow(R.id.mainDivLayout, "Pathology");
    click(R.id.loadSystemsFragment);
    click(R.id.loadQuestionCountFragment);
    assertEquals("No Systems Selected: Please select at least one System to create a test.", latestAlert());
    // Select All takes every system
    topicRow(0).findViewById(R.id.checkBoxTV).performClick();
    // Row 2, a system, now shows the all-checked mark.
    assertEquals(activity.getString(R.string.topic_check_all), text(topicRow(2).findViewById(R.id.checkBoxTV)));
    click(R.id.loadQuestionCountFragment);
    assertEquals("Number of Questions - Max 5 [5 Available]", text(activity.findViewById(R.id.maxQuestionTextView)));
    // An empty count is refused through an alert.
    click(R.id.generateTestButton);
    assertEquals("Invalid input: No of questions is required", latestAlert());
    EditText count = activity.findViewById(R.id.numberOfQuestionsEditText);
    // Six is above the maximum of 5, so the error is set on the field itself and no player starts.
    count.setText("6");
    click(R.id.generateTestButton);
    assertEquals(activity.getString(R.string.no_of_questions_above_max), count.getError().toString());
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void aSecondVisitWaitsForItsOwnDivisions() throws Exception {
    open("dave@example.com", "dave-pass4");
    click(R.id.loadSubjectsFragment);
    // back on the start, whose divisions load anew: NEXT before they come does nothing
    activity.findViewById(R.id.backButton).performClick();
    // The back transaction runs now, so the click below reaches the new screen before its
    // divisions arrive.
    activity.getSupportFragmentManager().executePendingTransactions();
    // There is no idle here, so this Next comes before the divisions have loaded; it must neither
    // show a dialog nor move on.
    activity.findViewById(R.id.loadSubjectsFragment).performClick();
    assertNull(SignedInServer.dialog());
    SignedInServer.await(() -> modes().getChildCount() > 0);
    // Once the modes are shown, Next leads on to the subjects step as usual.
    click(R.id.loadSubjectsFragment);
    assertTrue(screen() instanceof CreateTestSubjectsFragment);
  }

  @Test
  public void cpaExamSimulationShowsItsStructureAndOpensItsFirstTestlet() throws Exception {
    open("carol@example.com", "carol-pass3");
    // The exam simulation option replaces the subject steps with GenerateTestFragment.
    click(R.id.examSimRadioButton);
    click(R.id.loadSubjectsFragment);
    assertTrue(screen() instanceof GenerateTestFragment);
    TextView structure = activity.findViewById(R.id.examStructureTextView);
    // The exam structure text arrives asynchronously, so it is polled until it is filled.
    SignedInServer.await(() -> structure.getText().length() > 0);
    assertEquals("Testlet 1: 4 MCQ questions, 8 minutes\nTestlet 2: 3 MCQ questions, 6 minutes\nTestlet 3: 2 TBS questions, 10 minutes",
        structure.getText().toString());
    click(R.id.generateTestButton);
    SignedInServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
    // An exam is held as a map of three testlets, and no single generated test is set.
    assertEquals(3, server.app.getGenerateExam().getGeneratedExamMap().size());
    assertNull(server.app.getGeneratedTest());
    LaunchTestActivity player = Robolectric.buildActivity(LaunchTestActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    // The player opens on the first testlet with its four questions.
    assertEquals("Testlet 1", text(player.findViewById(R.id.testNameTextView)));
    assertEquals("1 of 4", text(player.findViewById(R.id.questionNumberTextView)));
  }
}
