/*
 * Drives the Reports screen's per-row action through the subscription popup's create-test wizard
 * (question pools, then systems or topics, then a question count) against the rule's stub server.
 * Each test opens Reports, waits for the rows and the division list, clicks the first row's action
 * and confirms its dialog. Robolectric only records the popup's intent, so the test builds
 * SubscriptionPopupActivity from that intent itself. Posted work is flushed by idling the main
 * looper, and network results are polled with SignedInServer.await. The tests then read back the
 * test the stub recorded, or the error dialog shown after the stub has been stopped.
 */
package com.garritec.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.retrofit.SignedInServer;
import com.garritec.ui.activity.LaunchTestActivity;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.ui.activity.SubscriptionPopupActivity;
import com.garritec.util.QbankEnums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import qbankstub.StubModel;

/**
 * JUnit creates a fresh instance, and so a fresh rule, for each test method, so the tests share no
 * stub state.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateTestForPerformanceFragmentTest {

  /**
   * The figures in the comments below (which questions were answered right or wrong) belong to
   * this account's stub data, so changing the account changes every expected count.
   */
  @Rule
  public SignedInServer server = new SignedInServer("alice@example.com", "alice-pass1");

  @Test
  public void aReportsRowCreatesATestOfItsDivisionAndOpensItInThePlayer() throws Exception {
    SubscriptionActivity reports = server.open("Reports");
    TableLayout rows = reports.findViewById(R.id.scrollable_part);
    // the question limits come with the division list the drawer's first screen, Create Test, loads
    SignedInServer.await(() -> rows.getChildCount() > 0 && server.app.getDivisionsList() != null);
    // The action cell of a row carries the tag actionView0, and clicking it shows the confirmation
    // AlertDialog read on the next line.
    rows.getChildAt(0).findViewWithTag("actionView0").performClick();
    AlertDialog create = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Practice your questions for Anatomy", shadowOf(create).getMessage().toString());
    // Confirming starts the popup; idling the looper lets the posted start be recorded before the
    // test reads it.
    create.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // getNextStartedActivity consumes the recorded intent, and setup() then runs the popup through
    // create, start and resume so its views exist.
    Intent popupIntent = shadowOf(reports).getNextStartedActivity();
    assertEquals(SubscriptionPopupActivity.class.getName(), popupIntent.getComponent().getClassName());
    SubscriptionPopupActivity popup = Robolectric.buildActivity(SubscriptionPopupActivity.class, popupIntent).setup().get();

    // the pools with the division's counts (of Anatomy Alice answered 1012 right, 1004 and 1008 wrong); none chosen is refused
    assertEquals("Anatomy", text(popup, R.id.DivisionTextView));
    ViewGroup pools = popup.findViewById(R.id.questionPoolList);
    // Row 0 counts the one right answer (1012), and row 1 counts the two wrong ones (1004, 1008);
    // row 1 is later chosen and gives the INCORRECT mode asserted at the end.
    assertEquals("1", ((TextView) pools.getChildAt(0).findViewById(R.id.dataText)).getText().toString());
    assertEquals("2", ((TextView) pools.getChildAt(1).findViewById(R.id.dataText)).getText().toString());
    // Every enabled pool is clicked; the error asserted after Next shows that this leaves none
    // chosen, so pools that start chosen are toggled off here.
    for (int i = 0; i < pools.getChildCount(); i++) {
      if (pools.getChildAt(i).isEnabled()) pools.getChildAt(i).performClick();
    }
    popup.findViewById(R.id.nextButton).performClick();
    assertEquals(View.VISIBLE, popup.findViewById(R.id.errorMessage).getVisibility());
    // Only the pool of wrong answers is chosen, so later counts cover just 1004 and 1008.
    pools.getChildAt(1).performClick();
    popup.findViewById(R.id.nextButton).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    // the systems of the subject; none chosen is refused, then the first one, Cardiovascular (1004), is chosen
    assertEquals("Anatomy", text(popup, R.id.divisionTextView));
    RecyclerView systems = popup.findViewById(R.id.questionPoolListView);
    popup.findViewById(R.id.nextButton).performClick();
    assertEquals("Select Systems", text(popup, R.id.errorMessage));
    // A RecyclerView creates no view holders until it is measured and laid out, and
    // findViewHolderForAdapterPosition would return null without this.
    layout(systems);
    // Position 0 is the Select All row (the second test clicks it), so the first real system sits
    // at position 1.
    View firstSystem = systems.findViewHolderForAdapterPosition(1).itemView;
    assertEquals("Cardiovascular", ((TextView) ((ViewGroup) firstSystem).getChildAt(1)).getText().toString());
    // Cardiovascular holds one wrong answer (1004), so its count is 1.
    assertEquals("1", ((TextView) firstSystem.findViewById(R.id.dataText)).getText().toString());
    firstSystem.performClick();
    popup.findViewById(R.id.nextButton).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    // a count above the maximum is refused; the test is created and opened
    assertEquals("Number of Questions - Max 1 [1 Available]", text(popup, R.id.maxQuestionTextView));
    EditText count = popup.findViewById(R.id.selectNumberOfQuestionEditText);
    // With a maximum of 1, a count of 2 sets an error on the field and creates nothing.
    count.setText("2");
    popup.findViewById(R.id.createTestButton).performClick();
    assertNotNull(count.getError());
    count.setText("1");
    popup.findViewById(R.id.createTestButton).performClick();
    // Creation is asynchronous; peek leaves the intent in place, so the following
    // getNextStartedActivity still returns it.
    SignedInServer.await(() -> shadowOf(popup).peekNextStartedActivity() != null);
    Intent player = shadowOf(popup).getNextStartedActivity();
    assertEquals(LaunchTestActivity.class.getName(), player.getComponent().getClassName());
    // The default of true makes this fail if the extra is missing, not only if it is true.
    assertFalse(player.getBooleanExtra("IS_REVIEW_MODE", true));
    List<StubModel.Test> tests = server.server.model().tests;
    // The stub appends each created test, so the last entry is the one this flow made.
    StubModel.Test created = tests.get(tests.size() - 1);
    assertEquals(101, created.subscriptionId);
    assertEquals("Anatomy", created.superDivisionName);
    assertEquals("Cardiovascular", created.subDivisionName);
    // questionModes is sent as a string of mode ids, here the single INCORRECT id.
    assertEquals(String.valueOf(QbankEnums.QuestionMode.INCORRECT.getQuestionModeId()), created.questionModes);
    assertEquals(1, created.questions.size());
    // The app's own copy of the generated test must match the one question the stub recorded.
    assertEquals(1, server.app.getGeneratedTest().getQuestionList().size());
  }

  @Test
  public void selectAllOffersTheSystemsTrueTotalAndCreatesATestOfIt() throws Exception {
    SubscriptionActivity reports = server.open("Reports");
    TableLayout rows = reports.findViewById(R.id.scrollable_part);
    SignedInServer.await(() -> rows.getChildCount() > 0 && server.app.getDivisionsList() != null);
    rows.getChildAt(0).findViewWithTag("actionView0").performClick();
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    SubscriptionPopupActivity popup = Robolectric.buildActivity(SubscriptionPopupActivity.class, shadowOf(reports).getNextStartedActivity()).setup().get();
    // Next is clicked without touching the pools, so the systems step works on the pools chosen by
    // default.
    popup.findViewById(R.id.nextButton).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    // Select All of Anatomy's systems in the pools first chosen: Alice answered 1004 (Cardiovascular) and 1008
    // (Respiratory) wrong, 1012 (Renal) right
    RecyclerView systems = popup.findViewById(R.id.questionPoolListView);
    layout(systems);
    // Position 0 is Select All, which takes every system of the subject.
    systems.findViewHolderForAdapterPosition(0).itemView.performClick();
    popup.findViewById(R.id.nextButton).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The maximum of 3 is 1004 and 1008 (wrong) plus 1012 (right), which means the default pools
    // cover both right and wrong answers.
    assertEquals("Number of Questions - Max 3 [3 Available]", text(popup, R.id.maxQuestionTextView));
    ((EditText) popup.findViewById(R.id.selectNumberOfQuestionEditText)).setText("3");
    popup.findViewById(R.id.createTestButton).performClick();
    SignedInServer.await(() -> shadowOf(popup).peekNextStartedActivity() != null);
    List<StubModel.Test> tests = server.server.model().tests;
    List<Integer> questions = new ArrayList<>();
    // The first element of each question record is its id, and the ids are sorted because the
    // order of questions in a test is not fixed.
    for (int[] question : tests.get(tests.size() - 1).questions) questions.add(question[0]);
    Collections.sort(questions);
    assertEquals(Arrays.asList(1004, 1008, 1012), questions);
  }

  @Test
  public void aStep1SystemOffersItsTopicsAndAFailedRequestIsShown() throws Exception {
    SubscriptionActivity reports = server.open("Reports");
    TableLayout rows = reports.findViewById(R.id.scrollable_part);
    // the question limits come with the division list the drawer's first screen, Create Test, loads
    SignedInServer.await(() -> rows.getChildCount() > 0 && server.app.getDivisionsList() != null);
    ((ViewGroup) reports.findViewById(R.id.reportTypeSelectorCapsuleLayout)).getChildAt(1).performClick();
    // The rows are polled again until the new list has an action cell, since the old rows may
    // still be shown at first.
    SignedInServer.await(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewWithTag("actionView0") != null);
    rows.getChildAt(0).findViewWithTag("actionView0").performClick();
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    SubscriptionPopupActivity popup = Robolectric.buildActivity(SubscriptionPopupActivity.class, shadowOf(reports).getNextStartedActivity()).setup().get();
    popup.findViewById(R.id.nextButton).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    // This subscription's second step offers topic categories in place of systems.
    assertEquals("Categories", text(popup, R.id.systemsTextView));
    RecyclerView topics = popup.findViewById(R.id.questionPoolListView);
    layout(topics);
    topics.findViewHolderForAdapterPosition(0).itemView.performClick();
    popup.findViewById(R.id.nextButton).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ((EditText) popup.findViewById(R.id.selectNumberOfQuestionEditText)).setText("1");
    // Stopping the stub server before the create click makes the request fail, and the failure
    // dialog is what gets checked.
    server.server.stop();
    popup.findViewById(R.id.createTestButton).performClick();
    SignedInServer.await(() -> SignedInServer.dialog() != null);
    // Only the title before the first colon is compared, because the rest carries the failure's
    // own message.
    assertEquals("Error in creating test", SignedInServer.dialog().split(":")[0]);
  }

  private static String text(android.app.Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static void layout(RecyclerView list) {
    // Exact specs of 600 by 2000 pixels give the list room to bind all its rows, so the asked
    // positions have holders.
    list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 600, 2000);
  }
}
