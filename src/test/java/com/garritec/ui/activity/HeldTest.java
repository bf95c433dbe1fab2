package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garritec.bean.GeneratedTest;
import com.garritec.retrofit.SignedInServer;
import com.garritec.util.QbankConstants;

import org.robolectric.Robolectric;

/**
 * Test helper: a seed test fetched from the replacement server and held in QbankApplication, as
 * the screens that open the test player leave it; the player on it; a tool window opened from it.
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

  /** The test player on the seed test. */
  public static LaunchTestActivity play(SignedInServer server, int testRecordId) {
    hold(server, testRecordId);
    return Robolectric.buildActivity(LaunchTestActivity.class, new Intent(server.app, LaunchTestActivity.class)).setup().get();
  }

  /** Presses the player's tool and opens the window it starts, with the intent it starts it with. */
  public static <T extends Activity> T openTool(LaunchTestActivity player, int toolButton, Class<T> window) {
    player.findViewById(toolButton).performClick();
    SignedInServer.await(() -> shadowOf(player).peekNextStartedActivity() != null);
    Intent intent = shadowOf(player).getNextStartedActivity();
    assertEquals(window.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(window, intent).setup().get();
  }

  /** Hands the window's result back to the player, as Android does when the window closes. */
  public static void returnTo(LaunchTestActivity player, Activity window) {
    shadowOf(player).receiveResult(new Intent(player, window.getClass()), shadowOf(window).getResultCode(), shadowOf(window).getResultIntent());
  }
}
