/*
 * Checks the lab values tool on alice's seed test 3. The window writes its CSS file, renders the
 * server's lab tables into its WebView with a button for each table, and finishes on closeLabs.
 * LabValuesFragment.begin accepts only the container it expects and the exact five arguments the
 * window passes, and a refused call leaves the placed fragment untouched.
 */
package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.garritec.R;
import com.garritec.retrofit.SignedInServer;
import com.garritec.ui.fragment.LabValuesFragment;
import com.garritec.util.CommonUtils;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LabsWindowActivityTest {

  @Rule
  public final SignedInServer server = new SignedInServer("alice@example.com", "alice-pass1");

  @Test
  public void showsTheServersLabTablesForUsmle() {
    LaunchTestActivity player = server.play(3);
    LabsWindowActivity labs = SignedInServer.openTool(player, R.id.labValuesToolBtn, LabsWindowActivity.class);
    // Lets the lab data loaded after opening reach the page before it is read.
    shadowOf(Looper.getMainLooper()).idle();

    // The page's stylesheet must exist as a file on disk.
    assertTrue(new File(CommonUtils.getLabsCssPath(labs)).isFile());
    String page = shadowOf((WebView) labs.findViewById(R.id.labsWebView)).getLastLoadDataWithBaseURL().data;
    assertTrue(page, page.contains("<div id=\"contents\"><table><tr><td>Sodium</td><td>136-145 mEq/L</td></tr>"));
    assertTrue(page.contains("<td>BMI</td><td>18.5-24.9 kg/m2</td></tr></table></div>"));
    assertTrue(page.contains("onclick=\"labsButtonOnClick('UBMITable')\">U/S/BMI</a>"));

    // closeLabs has the shape of a click handler; null is passed as the clicked view.
    labs.closeLabs(null);
    assertTrue(labs.isFinishing());
  }

  @Test
  public void theLabValuesFragmentTakesExactlyItsFiveArguments() {
    LaunchTestActivity player = server.play(3);
    LabsWindowActivity labs = SignedInServer.openTool(player, R.id.labValuesToolBtn, LabsWindowActivity.class);
    // A copy of the placed fragment's arguments, so the changes below never touch its own bundle.
    Bundle arguments = new Bundle(labs.getSupportFragmentManager().findFragmentByTag(LabValuesFragment.TAG).getArguments());

    assertTrue(LabValuesFragment.begin(labs, R.id.lab_values_container, new Bundle(arguments)));
    // The same arguments with another container are refused.
    assertFalse(LabValuesFragment.begin(labs, R.id.labsPopupHeader, new Bundle(arguments)));
    arguments.putString("EXTRA", "x");
    // One key more than the five is refused too.
    assertFalse(LabValuesFragment.begin(labs, R.id.lab_values_container, arguments));
    // After the refused calls the placed fragment still has its five arguments.
    assertEquals(5, labs.getSupportFragmentManager().findFragmentByTag(LabValuesFragment.TAG).getArguments().size());
  }
}
