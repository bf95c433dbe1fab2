/*
 * Checks that the News & Updates and Promotions drawer items each list the stub's items for their
 * navigation item, newest first. The open helper clicks a drawer item, runs the main looper's
 * pending work so the fragment changes, and waits until rows appear. It then joins every row as
 * "title: text" followed by a newline, so a whole screen is compared as one string.
 */
package com.garritec.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritec.R;
import com.garritec.retrofit.SignedInServer;
import com.garritec.ui.activity.SubscriptionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsUpdatesFragmentTest {

  @Rule
  public SignedInServer server = new SignedInServer("carol@example.com", "carol-pass3");

  /** The titles and texts of the items listed after choosing the drawer item. */
  private static String open(SubscriptionActivity activity, String drawerItem) throws Exception {
    activity.findViewById(R.id.drawerItems).findViewWithTag(drawerItem).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    LinearLayout list = activity.findViewById(R.id.newsListLayout);
    // The rows arrive after an asynchronous load, so an empty layout means not loaded yet, not an
    // empty list.
    SignedInServer.await(() -> list.getChildCount() > 0);
    StringBuilder items = new StringBuilder();
    for (int i = 0; i < list.getChildCount(); i++) {
      items.append(((TextView) list.getChildAt(i).findViewById(R.id.newsTitleTv)).getText()).append(": ")
          .append(((TextView) list.getChildAt(i).findViewById(R.id.newsTextTv)).getText()).append("\n");
    }
    return items.toString();
  }

  @Test
  public void newsAndPromotionsListTheItemsOfTheirNavigationItemForTheProductNewestFirst() throws Exception {
    SubscriptionActivity activity = server.open();
    // The newer item comes first, so the order of the rows is part of what is asserted.
    assertEquals("Cram course updated: The formula review now covers working capital.\n"
        + "New questions added: Twelve new renal questions are in the question bank.\n", open(activity, "News & Updates"));
    // The promotion text spans two lines, so its second line follows an embedded newline before
    // the row's own closing newline.
    assertEquals("Spring offer: Extend any subscription by 30 days at half price.\nhttps://example.com/offer\n", open(activity, "Promotions"));
  }
}
