/*
 * Checks that RetainedFragment keeps a Bundle pushed before the activity is recreated, and hands
 * it to the first fragment that pops it, then returns null. RestoringFragment pops in
 * onCreateView, so the data is read when a screen rebuilds its views. The second half calls
 * getInstance once inside a commitNow, through that same onCreateView, and once outside it. It
 * then checks that the manager still holds exactly one RetainedFragment.
 */
package com.garritec.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RetainedFragmentTest {

  public static class RestoringFragment extends Fragment {
    /**
     * Stays null until onCreateView runs; afterwards holds whatever popData returned, which may
     * itself be null.
     */
    Bundle restored;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // For a fragment added to an activity, getFragmentManager is the activity's support manager,
      // the same one the test pushes through.
      restored = RetainedFragment.getInstance(getFragmentManager()).popData();
      return new View(getContext());
    }
  }

  @Test
  public void savedStateOutlivesTheActivityAndIsHandedBackOnce() {
    ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
    Bundle state = new Bundle();
    state.putInt("SORT_BY_POSITION", 3);
    RetainedFragment.getInstance(controller.get().getSupportFragmentManager()).pushData(state, false);
    // The test passes only if the pushed Bundle lives through this destroy-and-rebuild of the
    // activity.
    controller.recreate();

    RestoringFragment screen = new RestoringFragment();
    // commitNow runs onCreateView before returning, so restored is already set for the next
    // assertion.
    controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
    assertEquals(3, screen.restored.getInt("SORT_BY_POSITION"));
    // A second pop yields null: the saved state is handed back exactly once.
    assertNull(RetainedFragment.getInstance(controller.get().getSupportFragmentManager()).popData());

    // asked first from inside a running transaction, it is added right after it
    ActivityController<FragmentActivity> fresh = Robolectric.buildActivity(FragmentActivity.class).setup();
    fresh.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RestoringFragment()).commitNow();
    // Idling runs any work posted by the getInstance call made inside onCreateView before the
    // outside call and the count.
    shadowOf(Looper.getMainLooper()).idle();
    RetainedFragment.getInstance(fresh.get().getSupportFragmentManager()).pushData(state, false);
    // A count of one shows the two getInstance calls, inside and after the transaction, did not
    // create two instances.
    assertEquals(1, fresh.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof RetainedFragment).count());
  }
}
