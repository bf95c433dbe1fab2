/*
 * Checks the chance-of-passing alert and band through three routes. The first places the results
 * fragment directly with block arguments. The second ends block 2 in the test player. The third
 * opens the analysis from the review fragment. The alert depends on the app-wide ended flag: a
 * test either sets it or produces it by ending a block, and closing the alert must clear it. The
 * tests run with the h1200dp qualifier, and every check on loaded data is polled with
 * SignedInServer.await.
 */
package com.garritec.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.retrofit.SignedInServer;
import com.garritec.ui.activity.LaunchTestActivity;
import com.garritec.ui.activity.NavigatorWindowActivity;
import com.garritec.ui.activity.SubscriptionActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The chance of passing of gina's ended block 1 (test 11) of the NCLEX-RN readiness assessment:
 * the alert when the block has just ended, and the band in the analysis. Four of its six answers
 * are right, in the seed's band from 50% to 67%, Border Line. The alert when she ends block 2 in
 * the test player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class NclexSimScoreAlertTest {

  /**
   * Each test signs this account in against a fresh stub server.
   */
  @Rule
  public SignedInServer server = new SignedInServer("gina@example.com", "gina-pass8");

  /** The results of block 1 with the arguments the end of the block hands over. */
  private SubscriptionActivity openBlockResults() {
    SubscriptionActivity activity = server.open();
    // TEST_ID 11 and nclexSimBlockId 1 select block 1; the fragment is added under its TAG, and
    // running the looper's pending work commits the transaction.
    Bundle arguments = new Bundle();
    arguments.putInt("TEST_ID", 11);
    arguments.putInt("nclexSimBlockId", 1);
    TestResultAndAnalysisFragment results = new TestResultAndAnalysisFragment();
    results.setArguments(arguments);
    activity.getSupportFragmentManager().beginTransaction().replace(R.id.container_body, results, TestResultAndAnalysisFragment.TAG).commit();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  private static Dialog chanceOfPassingAlert() {
    // The wait holds until the newest dialog has a non-empty band text, not merely until a dialog
    // exists, so the checks never read an alert that has not been filled.
    SignedInServer.await(() -> ShadowDialog.getLatestDialog() != null
        && ShadowDialog.getLatestDialog().findViewById(R.id.chancesofPassingTv) != null
        && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.chancesofPassingTv)).length() > 0);
    return ShadowDialog.getLatestDialog();
  }

  @Test
  public void aJustEndedBlockShowsItsChanceOfPassingUntilClosed() throws Exception {
    // The ended flag must be set before the results open, because the alert is expected only for a
    // block that has just ended.
    server.app.setNclexSimTestEnded(true);
    SubscriptionActivity activity = openBlockResults();
    Dialog alert = chanceOfPassingAlert();
    assertEquals("Border Line", ((TextView) alert.findViewById(R.id.chancesofPassingTv)).getText().toString());
    // Only the suffix is checked: the percentile text ends in "Percentile " with a trailing space,
    // whatever value comes before it.
    assertTrue(((TextView) alert.findViewById(R.id.alertNclexSimPercentileValue)).getText().toString().endsWith("Percentile "));
    alert.findViewById(R.id.closeAlert).performClick();
    assertFalse(alert.isShowing());
    // Closing the alert clears the ended flag, so the same results do not show it again.
    assertFalse(server.app.isNclexSimTestEnded());
  }

  @Test
  public void endingBlock2InThePlayerShowsItsChanceOfPassingOnItsResults() throws Exception {
    SubscriptionActivity activity = server.open();
    RecyclerView list = activity.findViewById(R.id.previousTestRecylerView);
    SignedInServer.await(() -> TestResultAndAnalysisFragmentTest.rowWithText(list, "Block 2") != null);
    TestResultAndAnalysisFragmentTest.rowWithText(list, "Block 2").performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Confirming the start dialog for Block 2 makes the subscription window start the player; the
    // started intent is then used to build it.
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    SignedInServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
    LaunchTestActivity player = Robolectric.buildActivity(LaunchTestActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    // 2007 answered right, the other five omitted: 17%, a low chance
    ((ViewGroup) player.findViewById(R.id.answerChoicesLayout)).getChildAt(1).performClick();
    // The end button opens the navigator window; answering yes there and passing its result back
    // to the player ends the block.
    NavigatorWindowActivity navigator = SignedInServer.openTool(player, R.id.endTestBtn, NavigatorWindowActivity.class);
    navigator.findViewById(R.id.endTestYesBtn).performClick();
    SignedInServer.returnTo(player, navigator);
    SignedInServer.await(player::isFinishing);
    // The finishing player starts the results with block 2's id, and those results show the alert
    // on their own.
    Intent results = shadowOf(player).getNextStartedActivity();
    assertEquals(2, results.getIntExtra("nclexSimBlockId", 0));

    Robolectric.buildActivity(SubscriptionActivity.class, results).setup();
    Dialog alert = chanceOfPassingAlert();
    // One right answer out of six is about 17%, which falls below the Border Line band, so the
    // band is Low.
    assertEquals("Low", ((TextView) alert.findViewById(R.id.chancesofPassingTv)).getText().toString());
    alert.findViewById(R.id.closeAlert).performClick();
    assertFalse(server.app.isNclexSimTestEnded());
  }

  @Test
  public void withoutAnEndedBlockNoAlertShowsAndTheAnalysisShowsTheBand() throws Exception {
    // The ended flag is not set here, so opening the results must not show the alert.
    SubscriptionActivity activity = openBlockResults();
    // Waiting for all six answer rows ensures the results have loaded before the absence of an
    // alert is checked.
    SignedInServer.await(() -> TestResultAndAnalysisFragmentTest.resultRows(activity).size() == 6);
    // Either no dialog exists or the newest one has no band view, so an unrelated dialog does not
    // fail the check.
    assertTrue(ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.chancesofPassingTv) == null);

    ((TabLayout) activity.findViewById(R.id.reviewTestTab)).getTabAt(1).select();
    // Selecting the second tab swaps in the analysis, and running the looper's pending work lets
    // it be laid out.
    shadowOf(Looper.getMainLooper()).idle();
    View band = activity.findViewById(R.id.nclexSimScoreLayout);
    SignedInServer.await(() -> band.getVisibility() == View.VISIBLE);
    // Four right answers out of six give 66.7%, within the 50 to 67 band, so the band reads Border
    // Line.
    assertEquals("Chance of Passing: Border Line", ((TextView) activity.findViewById(R.id.chancesofPassing)).getText().toString());
  }

  @Test
  public void theBlocksAnalysisFromItsReviewShowsTheBandAndThePie() throws Exception {
    SubscriptionActivity activity = server.open();
    // Only TEST_ID is passed here, with no block id, so the analysis is reached from the review
    // rather than from the end of a block.
    Bundle arguments = new Bundle();
    arguments.putInt("TEST_ID", 11);
    ReviewTestFragment review = new ReviewTestFragment();
    review.setArguments(arguments);
    activity.getSupportFragmentManager().beginTransaction().replace(R.id.container_body, review, ReviewTestFragment.TAG).commit();
    shadowOf(Looper.getMainLooper()).idle();
    SignedInServer.await(() -> activity.findViewById(R.id.analysisBtn).getVisibility() == View.VISIBLE);
    activity.findViewById(R.id.analysisBtn).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    SignedInServer.await(() -> activity.findViewById(R.id.nclexSimScoreLayout) != null
        && activity.findViewById(R.id.nclexSimScoreLayout).getVisibility() == View.VISIBLE);
    assertEquals("Chance of Passing: Border Line", ((TextView) activity.findViewById(R.id.chancesofPassing)).getText().toString());
    // The count shows 4 with 4 of 6 rounded to 67%.
    assertEquals("4 (67%)", ((TextView) activity.findViewById(R.id.txtCorrectQuestions)).getText().toString());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.refreshScore).getVisibility());
  }
}
