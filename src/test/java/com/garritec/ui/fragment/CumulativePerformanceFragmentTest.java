package com.garritec.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.garritec.R;
import com.garritec.bean.CumPerformanceResult;
import com.garritec.bean.PerformanceDiv;
import com.garritec.databinding.CumulativePerformanceBinding;
import com.garritec.repositories.PerformanceRepository;
import com.garritec.retrofit.SignedInServer;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.util.QbankEnums;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CumulativePerformanceFragmentTest {

  @Rule
  public SignedInServer server = new SignedInServer("alice@example.com", "alice-pass1");

  @Test
  public void thePerformanceScreenShowsTheCumulativeFiguresAndOpensItsSections() throws Exception {
    SubscriptionActivity activity = server.open("Performance");
    CumulativePerformanceBinding binding = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentByTag(CumulativePerformanceFragment.TAG).getView());
    SignedInServer.await(() -> binding.performanceDataLayout.getVisibility() == View.VISIBLE);
    CumPerformanceResult expected = new PerformanceRepository(server.app.getApiService()).getCumulativePerformance(1, 0, false, QbankEnums.TopLevelProduct.USMLE).blockingFirst().get(0);
    assertEquals("" + expected.getCorrectCount(), binding.correctQ.getText().toString());
    assertEquals("" + expected.getIncorrectCount(), binding.inCorrectQ.getText().toString());
    assertEquals(expected.getCorrectPercent() + "%", binding.scoreTv.getText().toString());
    assertEquals(expected.getOverallPercentileRank() + expected.getOverallPercentileRankTrailingLetters(), binding.overAllPercentileTV.getText().toString());
    List<String> subjects = new ArrayList<>();
    for (PerformanceDiv subject : expected.getSuperDivList()) {
      subjects.add(subject.getDivName());
      subjects.add(subject.getCorrectCount() + " (" + (int) subject.getCorrectPercent() + "%)");
    }
    assertEquals(subjects, SignedInServer.texts(binding.superDivLayout));
    assertTrue(SignedInServer.texts(binding.answerChangeLayout).contains("" + expected.getIncorrecttocorrect()));

    // the answer changes open from their header, the subjects close from theirs
    assertEquals(View.GONE, binding.answerChangeLayout.getVisibility());
    binding.answerChangesHeader.performClick();
    binding.superDivisionHeader.performClick();
    binding.executePendingBindings();
    assertEquals(View.VISIBLE, binding.answerChangeLayout.getVisibility());
    assertEquals(View.GONE, binding.superDivLayout.getVisibility());
    assertEquals(activity.getString(R.string.fa_down_arrow), binding.subjectTrayUpDownArrow.getText().toString());
  }
}
