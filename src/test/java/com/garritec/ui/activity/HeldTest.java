package com.garritec.ui.activity;

import com.garritec.bean.GeneratedTest;
import com.garritec.retrofit.SignedInServer;
import com.garritec.util.QbankConstants;

/**
 * Test helper: a seed test fetched from the replacement server and held in QbankApplication, as
 * the screens that open the test player leave it.
 */
public final class HeldTest {

  private HeldTest() {
  }

  public static GeneratedTest hold(SignedInServer server, int testRecordId) {
    GeneratedTest test = server.app.getApiService().getTest(QbankConstants.QBANK_BASE_URL, testRecordId, 1,
        server.app.getSubscription().getqBankId(), 0).blockingFirst();
    server.app.setGeneratedTest(test);
    return test;
  }
}
