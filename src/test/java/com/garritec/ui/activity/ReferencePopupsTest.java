/*
 * Opens the periodic-table and resources popups and reads the HTML each WebView was last given.
 * The periodic table must embed the bundled image by file name. The resources sheet must wrap the
 * whole bundled `resources.html` asset in a body.
 */
package com.garritec.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.garritec.R;
import com.garritec.retrofit.SignedInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The periodic table and the resources sheet: pages of the app's own assets.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferencePopupsTest {

  @Rule
  public final SignedInServer server = new SignedInServer("alice@example.com", "alice-pass1");

  @Test
  public void periodicTableShowsTheBundledImage() {
    // `setup()` drives the activity to resumed, by which point its WebView has been loaded.
    PeriodicTableWindowActivity popup = Robolectric.buildActivity(PeriodicTableWindowActivity.class).setup().get();
    String page = shadowOf((WebView) popup.findViewById(R.id.refWebView)).getLastLoadDataWithBaseURL().data;
    // The page is passed as the assertion message, so a failure prints the HTML actually loaded.
    assertTrue(page, page.contains("<img src=\"periodic_table_icon.png\">"));
  }

  @Test
  public void resourcesSheetShowsTheBundledPage() throws Exception {
    // This activity needs no intent extras.
    GridResourcesActivity popup = Robolectric.buildActivity(GridResourcesActivity.class).setup().get();
    String page = shadowOf((WebView) popup.findViewById(R.id.gridResourcesWebView)).getLastLoadDataWithBaseURL().data;
    // the asset's lines, joined
    String asset = new String(popup.getAssets().open("resources.html").readAllBytes(), "UTF-8").replace("\n", "");
    // With newlines removed, the page must contain the asset as one unbroken run inside the body
    // tags, so nothing may be inserted between its lines.
    assertTrue(page, page.contains("<body>" + asset + "</body>"));
  }
}
