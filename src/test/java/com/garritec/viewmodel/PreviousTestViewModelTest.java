/*
 * Runs PreviousTestViewModel against the fixture server. The list request fills allTestRecordMap,
 * and a later getTestRx on the same instance loads one test's questions into generatedTest. Each
 * request toggles the loading flag, and the tests wait on that flag before reading results.
 */
package com.garritec.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.garritec.bean.Question;
import com.garritec.bean.TestRecord;
import com.garritec.retrofit.SignedInServer;
import com.garritec.util.QbankEnums;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreviousTestViewModelTest {

  @Rule
  public final SignedInServer server = new SignedInServer("alice@example.com", "alice-pass1");

  /**
   * The API service is set before any request, since the requests go through it.
   */
  private PreviousTestViewModel viewModel() {
    PreviousTestViewModel viewModel = new PreviousTestViewModel(server.app);
    viewModel.initializeApiService(server.app.getApiService());
    return viewModel;
  }

  @Test
  public void listsTheSubscriptionsTestsNewestFirstAndResumesOne() throws Exception {
    PreviousTestViewModel viewModel = viewModel();
    viewModel.getTestRecordsResultRx(1, 0);
    SignedInServer.await(() -> !viewModel.loading.get());

    List<TestRecord> records = viewModel.allTestRecordMap.get(0);
    assertEquals(3, records.size());
    // Newest first: the record listed first has index and serial number 3.
    assertEquals(3, records.get(0).getTestIndex());
    assertEquals(3, records.get(0).getTestSLNo());
    assertEquals("Respiratory and renal", records.get(1).getTestName());
    // A test built from more than one question mode reports Multiple.
    assertEquals("Multiple", records.get(1).getQuestionModeString());
    assertEquals(83, records.get(1).getPercentile());
    assertEquals(QbankEnums.TestMode.TUTOR, records.get(2).getTestModeEnum());

    // resuming the suspended test brings its questions in sequence, with the answered one flagged
    viewModel.getTestRx(3, QbankEnums.TopLevelProduct.USMLE, false, false, QbankEnums.TestAllotedTimeType.STANDARD, 1, 0);
    SignedInServer.await(() -> !viewModel.loading.get());
    List<Question> questions = viewModel.generatedTest.getQuestionList();
    assertEquals(4, questions.size());
    assertEquals(1013, questions.get(0).getQuestionIndex());
    assertTrue(questions.get(0).isCorrect());
    assertTrue(questions.get(2).isOmitted());
    assertFalse(questions.get(0).isExplanationVisible().get());
  }

  @Test
  public void noNetworkIsShown() throws Exception {
    ConnectivityManager connectivityManager = (ConnectivityManager) server.app.getSystemService(Context.CONNECTIVITY_SERVICE);
    // Clearing the active network makes the request fail before any data arrives.
    shadowOf(connectivityManager).setActiveNetworkInfo(null);
    PreviousTestViewModel offline = viewModel();
    offline.getTestRecordsResultRx(1, 0);
    SignedInServer.await(() -> !offline.loading.get());
    assertEquals("Unable to reach webserver", offline.exception.getValue().getTitle());
    // On failure the map stays null, not empty, and the error title is the same as for a stopped
    // server.
    assertNull(offline.allTestRecordMap);
  }
}
