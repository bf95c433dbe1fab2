/*
 * Opens the Performance screen for the signed-in account and checks its cumulative figures against
 * the stub's answer history. The fragment's binding is fetched through its tag, and the figures
 * are awaited until the data layout shows. Clicks on the section headers are followed by
 * executePendingBindings so that visibility and arrow changes are applied before they are read.
 */
package com.garritec.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.garritec.R;
import com.garritec.databinding.CumulativePerformanceBinding;
import com.garritec.retrofit.SignedInServer;
import com.garritec.ui.activity.SubscriptionActivity;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CumulativePerformanceFragmentTest {

  /**
   * Alice has ended two Step 1 tests: 9 answers right, 2 wrong (1004, 1008), 1 omitted (1006); her 75%
   * is the middle score of the three Step 1 users (bob 100%, carol 50%). Of Anatomy she answered 1012
   * right, of Physiology 1001, 1005 and 1009, of Pharmacology 1002 and 1010 (1006 omitted), of
   * Pathology 1003, 1007 and 1011. 1008 changed from right to wrong, 1002 and 1011 from wrong to right.
   */
  @Rule
  public SignedInServer server = new SignedInServer("alice@example.com", "alice-pass1");

  @Test
  public void thePerformanceScreenShowsTheCumulativeFiguresAndOpensItsSections() throws Exception {
    SubscriptionActivity activity = server.open("Performance");
    // The binding is fetched from the view of the fragment found by its TAG, so its fields give
    // direct access to the laid-out views.
    CumulativePerformanceBinding binding = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentByTag(CumulativePerformanceFragment.TAG).getView());
    SignedInServer.await(() -> binding.performanceDataLayout.getVisibility() == View.VISIBLE);
    assertEquals("9", binding.correctQ.getText().toString());
    assertEquals("2", binding.inCorrectQ.getText().toString());
    // Nine right out of twelve answered or omitted (9 + 2 + 1) gives 75%.
    assertEquals("75%", binding.scoreTv.getText().toString());
    // With 100%, 75% and 50% across three users, the middle score is shown as the 50th percentile.
    assertEquals("50th", binding.overAllPercentileTV.getText().toString());
    // Each subject shows its right answers and their share, for example Anatomy 1 of 3 (33%) and
    // Pharmacology 2 of 3 with 1006 omitted (67%).
    assertEquals(Arrays.asList("Anatomy", "1 (33%)", "Physiology", "3 (100%)", "Pharmacology", "2 (67%)", "Pathology", "3 (100%)"),
        SignedInServer.texts(binding.superDivLayout));
    // 1008 gives one change from correct to incorrect, and 1002 and 1011 give two changes from
    // incorrect to correct.
    assertEquals(Arrays.asList("Correct to Incorrect", "1", "Incorrect to Correct", "2", "Incorrect to Incorrect", "0"),
        SignedInServer.texts(binding.answerChangeLayout));

    // the answer changes open from their header, the subjects close from theirs
    assertEquals(View.GONE, binding.answerChangeLayout.getVisibility());
    binding.answerChangesHeader.performClick();
    binding.superDivisionHeader.performClick();
    // The header clicks change bound values, which reach the views only when the pending bindings
    // run.
    binding.executePendingBindings();
    assertEquals(View.VISIBLE, binding.answerChangeLayout.getVisibility());
    assertEquals(View.GONE, binding.superDivLayout.getVisibility());
    assertEquals(activity.getString(R.string.fa_down_arrow), binding.subjectTrayUpDownArrow.getText().toString());
  }
}
