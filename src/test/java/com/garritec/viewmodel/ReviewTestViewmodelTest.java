/*
 * Runs ReviewTestViewmodel against the fixture server. getTestRecordDetailsRx loads one test's
 * details into testRecordDetails, and showViews tells whether the screen should show them. Both
 * tests wait for the loading flag to clear before reading.
 */
package com.garritec.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garritec.bean.Question;
import com.garritec.bean.TestRecordDetails;
import com.garritec.retrofit.SignedInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReviewTestViewmodelTest {

  @Rule
  public final SignedInServer server = new SignedInServer("alice@example.com", "alice-pass1");

  private ReviewTestViewmodel viewModel() {
    ReviewTestViewmodel viewModel = new ReviewTestViewmodel(server.app);
    viewModel.initializeApiService(server.app.getApiService());
    return viewModel;
  }

  @Test
  public void showsATestsQuestionsWithTheirOutcomes() throws Exception {
    ReviewTestViewmodel viewModel = viewModel();
    viewModel.getTestRecordDetailsRx(2);
    SignedInServer.await(() -> !viewModel.loading.get());

    TestRecordDetails details = viewModel.testRecordDetails;
    assertTrue(viewModel.showViews.get());
    // 83 is the score for one wrong question out of six, the same score the results screen shows.
    assertEquals(83, details.getScore());
    assertEquals(6, details.getQuestionList().size());
    assertTrue(details.isShowSystems());
    assertTrue(details.isShowCategory());
    Question secondQuestion = details.getQuestionList().get(1);
    assertEquals(1008, secondQuestion.getQuestionIndex());
    // 1008 is the fixture's only wrong question, and it is also marked.
    assertTrue(secondQuestion.isIncorrect());
    assertTrue(secondQuestion.getMarked());
    assertFalse(secondQuestion.isCorrect());
  }

  @Test
  public void anUnknownTestShowsTheServersMessage() throws Exception {
    ReviewTestViewmodel viewModel = viewModel();
    viewModel.getTestRecordDetailsRx(999);
    SignedInServer.await(() -> !viewModel.loading.get());

    // A missing test leaves the views hidden and carries the server's 404, with a message naming
    // the requested id.
    assertFalse(viewModel.showViews.get());
    assertEquals(404, viewModel.exception.getValue().getErrorCode());
    assertTrue(viewModel.exception.getValue().getMessage().contains("999"));
  }
}
