/*
 * Checks that OverallPerformanceViewModel reports an unreachable server as an error. The fetch
 * helper configures the view model with the app's API service, starts the request and polls until
 * either data or an error arrives, so it ends on both outcomes.
 */
package com.garritec.viewmodel;

import static org.junit.Assert.assertEquals;

import com.garritec.retrofit.SignedInServer;
import com.garritec.util.QbankEnums;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OverallPerformanceViewModelTest {

  @Rule
  public final SignedInServer server = new SignedInServer("alice@example.com", "alice-pass1");

  private OverallPerformanceViewModel fetch() throws Exception {
    OverallPerformanceViewModel viewModel = new OverallPerformanceViewModel(server.app);
    viewModel.initializeField(1, false, QbankEnums.TopLevelProduct.USMLE, false, 0, false, false, server.app.getApiService());
    viewModel.fetchPerformanceDataFromServer();
    SignedInServer.await(() -> !viewModel.overallPerformanceDataMap.isEmpty() || viewModel.exception.getValue() != null);
    return viewModel;
  }

  @Test
  public void noServerIsShown() throws Exception {
    // Stopping the fixture server before the fetch makes the request fail to connect.
    server.server.stop();
    assertEquals("Unable to reach webserver", fetch().exception.getValue().getTitle());
  }
}
