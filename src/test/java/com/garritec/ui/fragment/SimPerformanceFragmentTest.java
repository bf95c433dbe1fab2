/*
 * Checks the Score Report screen for a finished readiness assessment form. It covers the arc's raw
 * and scaled scores, the subject and system sections of the division list, and collapsing a
 * section. It also covers recalculation at the server, the tablet layout, the dialog shown for a
 * form with an unfinished block, and reaching the report from the drawer. names() reads every
 * adapter item's division name, headings and tag rows included. field() reads private fields of
 * PerformanceArc by reflection, so renaming those fields breaks these tests.
 */
package com.garritec.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.garritec.R;
import com.garritec.bean.SimPerformanceDiv;
import com.garritec.customcontrol.draw.PerformanceArc;
import com.garritec.retrofit.SignedInServer;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.viewmodel.SimPerformanceViewModel;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SimPerformanceFragmentTest {

  /**
   * Bob has ended both blocks of the NCLEX-RN readiness assessment (form 201): 11 of its 12 answers
   * right (2012 wrong), 733 of the form's 800 and 95 on its scale of 40 to 100. Its questions are of
   * the four NCLEX-RN subjects and three systems.
   */
  @Rule
  public SignedInServer server = new SignedInServer("bob@example.com", "bob-pass2");

  @Test
  public void theScoreReportShowsTheFormsScoresAndBandsAndRecalculates() throws Exception {
    SubscriptionActivity activity = server.open("Score Report");
    View data = activity.findViewById(R.id.scoreReportDataLayout);
    SignedInServer.await(() -> data.getVisibility() == View.VISIBLE);
    PerformanceArc arc = activity.findViewById(R.id.performanceArc);
    // field returns Object, so 733 is boxed to Integer and the check passes only while mValue is
    // an int holding 733.
    assertEquals(733, field(arc, "mValue"));
    assertEquals(95, field(arc, "usmleScore"));

    ListView list = activity.findViewById(R.id.divisionListView);
    // Each section is a heading, a tag row, then its divisions: four subjects and three systems.
    assertEquals(Arrays.asList("Subjects", "SubjectTag", "Adult Health", "Pharmacology", "Fundamentals", "Maternal and Newborn",
        "Systems", "SystemTag", "Safety and Infection Control", "Physiological Adaptation", "Pharmacological Therapies"), names(list));

    // the Subjects heading closes its section, the refresh icon recalculates at the server
    list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    // Once collapsed, Subjects is followed directly by Systems: its tag row and four subjects are
    // gone.
    assertEquals("Systems", names(list).get(1));
    // Looked up in the activity's store under the class's canonical name; it is the screen's
    // instance only if the screen asks with the same key.
    SimPerformanceViewModel viewModel = ViewModelProviders.of(activity).get(SimPerformanceViewModel.class.getCanonicalName(), SimPerformanceViewModel.class);
    activity.findViewById(R.id.headerRefreshIcon).performClick();
    // The field turning non-null marks the server's recalculation answer arriving.
    SignedInServer.await(() -> viewModel.recalculateSimPerformanceData != null);
    // Recalculation leaves the form score at 733.
    assertEquals(733, field(arc, "mValue"));
  }

  @Test
  @Config(qualifiers = "sw600dp")
  public void onATabletTheReportShowsTheUsersNameAndScores() throws Exception {
    SubscriptionActivity activity = server.open("Score Report");
    View data = activity.findViewById(R.id.scoreReportDataLayout);
    SignedInServer.await(() -> data.getVisibility() == View.VISIBLE);
    assertEquals("Name: Bob  Baker", ((TextView) activity.findViewById(R.id.scoreUserNameTextView)).getText().toString());
    // Scores are filled in after the layout turns visible, so their text is awaited.
    SignedInServer.await(() -> SignedInServer.texts(data).contains("Assessment Score*: 733"));
    assertTrue(SignedInServer.texts(data).contains("3 Digit Score**: 95"));
  }

  @Test
  public void aFormWithABlockNotEndedShowsNoScoreReport() throws Exception {
    // gina has ended block 1 only
    server.signIn("gina@example.com", "gina-pass8");
    SubscriptionActivity activity = server.open("Score Report");
    // SignedInServer.dialog() gives the dialog as "title: message", as the next line compares.
    SignedInServer.await(() -> SignedInServer.dialog() != null);
    assertEquals("No Test Records Found: All blocks must be completed to view the score report", SignedInServer.dialog());
    // The report layout stays hidden when the form is incomplete.
    assertEquals(View.GONE, activity.findViewById(R.id.scoreReportDataLayout).getVisibility());
  }

  @Test
  public void theScoreReportChosenInTheDrawerAfterTheAssessmentsScoreTabShowsTheReport() throws Exception {
    SubscriptionActivity activity = server.open(AssessmentFragment.TAG);
    ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(3).select();
    shadowOf(Looper.getMainLooper()).idle();
    SignedInServer.await(() -> activity.findViewById(R.id.scoreReportDataLayout).getVisibility() == View.VISIBLE);
    // the drawer's Score Report takes the tag of the tab's screen
    activity.findViewById(R.id.drawerItems).findViewWithTag(SimPerformanceFragment.TAG).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The report must show again after the drawer switches screens under the same tag.
    SignedInServer.await(() -> activity.findViewById(R.id.scoreReportDataLayout).getVisibility() == View.VISIBLE);
    assertEquals(733, field(activity.findViewById(R.id.performanceArc), "mValue"));
  }

  private static List<String> names(ListView list) {
    List<String> names = new ArrayList<>();
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      names.add(((SimPerformanceDiv) list.getAdapter().getItem(i)).getDivName());
    }
    return names;
  }

  private static Object field(Object object, String name) throws Exception {
    Field field = object.getClass().getDeclaredField(name);
    field.setAccessible(true);
    return field.get(object);
  }
}
