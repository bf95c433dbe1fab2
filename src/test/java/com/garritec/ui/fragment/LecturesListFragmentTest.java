/*
 * Checks the lectures list of a subscription: its chapter and lecture rows, downloading a lecture
 * to app storage and removing it, the download limit, the locked row, the cram course list and the
 * offline Downloads list. The static helpers are shared with other test classes. list finds the
 * expandable list; rows expands every group and forces a layout so row views exist. control and
 * row clicks depend on rows having run first. Downloads land under
 * filesDir/lectures/304/<lectureId>, and the tests check that folder directly.
 */
package com.garritec.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.garritec.R;
import com.garritec.retrofit.SignedInServer;
import com.garritec.ui.activity.SubscriptionActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LecturesListFragmentTest {

  @Rule
  public final SignedInServer server = new SignedInServer("carol@example.com", "carol-pass3");

  /** The subscription window with the drawer item chosen and its lectures listed, every chapter open. */
  static SubscriptionActivity open(SubscriptionActivity activity, String drawerItem) {
    ((ViewGroup) activity.findViewById(R.id.drawerItems)).findViewWithTag(drawerItem).performClick();
    // Running the main looper's pending work lets the drawer click's fragment change finish before
    // the caller reads the list.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  static ExpandableListView list(SubscriptionActivity activity) {
    return activity.findViewById(R.id.expandableListView);
  }

  /** The rows as shown with every chapter open: chapters, then "number title [control]" per lecture. */
  static List<String> rows(SubscriptionActivity activity) {
    // Expanding groups only changes the adapter's state; row views exist only after layout. That
    // is why the list is measured and laid out at an exact 600 by 3000 size below, and rows past
    // that height are never read.
    ExpandableListView list = list(activity);
    for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
      list.expandGroup(i);
    }
    list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 600, 3000);
    List<String> rows = new ArrayList<>();
    // A row holding a downloadLecture view is a lecture. Its first child group has the number and
    // title texts, which are joined with the control's label in brackets, for example "CPA BEC
    // Review 1.01 Internal control frameworks [Download]". Any other row is a chapter, read from
    // its first child alone.
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      View control = row.findViewById(R.id.downloadLecture);
      rows.add(control == null ? ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString()
          : ((TextView) ((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildAt(0)).getText() + " "
              + ((TextView) ((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildAt(1)).getText() + " [" + ((TextView) control).getText() + "]");
    }
    return rows;
  }

  /**
   * Lays the list out and returns the control of the row at that flat position; a chapter row has
   * no control, so the result is null there.
   */
  static View control(SubscriptionActivity activity, int row) {
    rows(activity);
    return list(activity).getChildAt(row).findViewById(R.id.downloadLecture);
  }

  private File folder(int lectureId) {
    // Downloads of subscription 304 are kept per lecture id under the app's files directory.
    return new File(server.app.getFilesDir(), "lectures/304/" + lectureId);
  }

  @Test
  public void theLecturesAreListedAndOneIsDownloadedAndRemovedOnTheDevice() throws Exception {
    SubscriptionActivity activity = server.open("Lectures");
    SignedInServer.await(() -> list(activity).getExpandableListAdapter().getGroupCount() == 2);
    assertEquals("Lectures", activity.getSupportActionBar().getTitle().toString());
    // Chapters take flat rows 0 and 3, so row 1 is lecture 501 and row 5 is the locked lecture.
    assertEquals(List.of("CPA BEC Review 1: Governance and Economics",
        "CPA BEC Review 1.01 Internal control frameworks [Download]",
        "CPA BEC Review 1.02 Elasticity and market structures [Download]",
        "CPA BEC Review 2: Finance and Technology",
        "CPA BEC Review 2.01 Managing working capital [Download]",
        "CPA BEC Review 2.02 IT security basics [Locked]"), rows(activity));

    control(activity, 1).performClick();
    // The label turns to Downloaded only after the download finishes; the video, the PDF and
    // lecture.json must then be in the lecture's folder.
    SignedInServer.await(() -> rows(activity).get(1).endsWith("[Downloaded]"));
    assertTrue(new File(folder(501), "internal_control.mp4").isFile());
    assertTrue(new File(folder(501), "internal_control.pdf").isFile());
    assertTrue(new File(folder(501), "lecture.json").isFile());

    // Clicking the control of a downloaded lecture asks before deleting; only the positive button
    // removes the folder and resets the label to Download.
    control(activity, 1).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog remove = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(activity.getString(R.string.cpa_delete_download_alert), shadowOf(remove).getMessage().toString());
    remove.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    SignedInServer.await(() -> rows(activity).get(1).endsWith("[Download]"));
    assertFalse(folder(501).exists());

    // a locked lecture tells how to get it, and does not open
    list(activity).performItemClick(list(activity).getChildAt(5), 5, 0);
    // The locked row shows the upgrade message instead of opening, so the container still holds
    // the list fragment.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(activity.getString(R.string.upgrade_subscription_message_single_item, "lecture"),
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof LecturesListFragment);

    // the cram course after the lectures
    open(activity, "Cram Courses");
    // The cram course has one chapter, so the wait is for one group.
    SignedInServer.await(() -> list(activity).getExpandableListAdapter().getGroupCount() == 1);
    assertEquals("Cram Courses", activity.getSupportActionBar().getTitle().toString());
    assertEquals(List.of("CPA BEC Review 1: Cram Review", "CPA BEC Review 1.01 Key formulas in one sitting [Download]"), rows(activity));
  }

  @Test
  public void noMoreDownloadsThanTheLimit() throws Exception {
    int limit = server.app.getResources().getInteger(R.integer.max_downloads_allowed);
    // Creates empty folders 9001 up to 9000 plus the limit, standing for earlier downloads, so the
    // count is already at the limit when the app starts.
    for (int i = 1; i <= limit; i++) {
      assertTrue(folder(9000 + i).mkdirs());
    }
    SubscriptionActivity activity = server.open("Lectures");
    SignedInServer.await(() -> list(activity).getExpandableListAdapter().getGroupCount() == 2);
    control(activity, 1).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The limit alert shows the limit as a string, and no folder is created for lecture 501.
    assertEquals(activity.getString(R.string.cpa_download_limit_alert, String.valueOf(limit)),
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    assertFalse(folder(501).exists());
  }

  @Test
  public void withoutANetworkTheDownloadedLecturesStillOpen() throws Exception {
    SubscriptionActivity activity = server.open("Lectures");
    SignedInServer.await(() -> list(activity).getExpandableListAdapter().getGroupCount() == 2);
    // Row 2 is lecture 502, which is downloaded while the network is still up.
    control(activity, 2).performClick();
    SignedInServer.await(() -> rows(activity).get(2).endsWith("[Downloaded]"));

    ConnectivityManager connectivityManager = (ConnectivityManager) server.app.getSystemService(Context.CONNECTIVITY_SERVICE);
    // Clearing the active network info makes the device look offline to the app.
    shadowOf(connectivityManager).setActiveNetworkInfo(null);
    open(activity, "Lectures");
    activity.findViewById(R.id.goToDownloads).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The null check covers the moment during the fragment change when the list is not yet in the
    // view tree.
    SignedInServer.await(() -> list(activity) != null && list(activity).getExpandableListAdapter().getGroupCount() == 1);
    assertEquals("Downloads", activity.getSupportActionBar().getTitle().toString());
    // Offline, only the downloaded lecture is listed, under its own chapter.
    assertEquals(List.of("CPA BEC Review 1: Governance and Economics", "CPA BEC Review 1.02 Elasticity and market structures [Downloaded]"), rows(activity));

    list(activity).performItemClick(list(activity).getChildAt(1), 1, 0);
    shadowOf(Looper.getMainLooper()).idle();
    SignedInServer.await(() -> "Elasticity and market structures".equals(activity.getSupportActionBar().getTitle().toString()));
    String video = shadowOf((android.widget.VideoView) activity.findViewById(R.id.videoView)).getVideoURIString();
    // The video now plays from a file URI inside the lecture's download folder, not from the
    // stub's base URL.
    assertTrue(video, video.startsWith("file:") && video.endsWith("lectures/304/502/elasticity.mp4"));
  }
}
