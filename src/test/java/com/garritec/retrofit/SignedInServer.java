package com.garritec.retrofit;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garritec.bean.Subscription;
import com.garritec.bean.UserInfo;
import com.garritec.config.QbankApplication;
import com.garritec.util.QbankConstants;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import androidx.lifecycle.ViewModelProvider;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import qbankstub.QbankStubServer;

/**
 * Starts the replacement server in-process, points the app at it and signs in there through
 * ApiService.login as the given user, with the given subscription open.
 */
public class SignedInServer extends ExternalResource {

  private final String userName;
  private final String password;
  private final int subscriptionId;
  public QbankStubServer server;
  public QbankApplication app;

  public SignedInServer(String userName, String password, int subscriptionId) {
    this.userName = userName;
    this.password = password;
    this.subscriptionId = subscriptionId;
  }

  @Override
  protected void before() throws Throwable {
    server = QbankStubServer.start(0);
    QbankConstants.QBANK_BASE_URL = server.baseUrl();
    app = (QbankApplication) RuntimeEnvironment.getApplication();
    // The view model factory keeps the application it was first made with, which is an earlier
    // test's: the view models are made with this test's application.
    Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
    factory.setAccessible(true);
    factory.set(null, null);
    signIn(userName, password, subscriptionId);
  }

  public void signIn(String userName, String password, int subscriptionId) {
    JsonObject credentials = new JsonObject();
    credentials.addProperty("userName", userName);
    credentials.addProperty("password", password);
    JsonObject signIn = app.getApiService().login(QbankConstants.QBANK_BASE_URL, credentials).blockingFirst();
    app.setAuthToken(signIn.get("token").getAsString());
    app.setUserInfo(new Gson().fromJson(signIn.get("userInfo"), UserInfo.class));
    for (JsonElement subscription : signIn.getAsJsonArray("subscriptions")) {
      if (subscription.getAsJsonObject().get("subscriptionId").getAsInt() == subscriptionId) {
        app.setSubscription(new Gson().fromJson(subscription, Subscription.class));
      }
    }
  }

  @Override
  protected void after() {
    server.stop();
  }

  /**
   * Runs the main looper until the condition holds, for at most ten seconds.
   */
  public static void await(BooleanSupplier condition) {
    for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
      shadowOf(Looper.getMainLooper()).idle();
    }
    if (!condition.getAsBoolean()) {
      fail("timed out");
    }
  }
}
