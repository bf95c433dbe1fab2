/*
 * Checks that SingleLiveEvent hands a pending value to one observer only, and that call() then
 * sends a fresh null event.
 */
package com.garritec.viewmodel;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SingleLiveEventTest {

  @Test
  public void anEventIsDeliveredOnceAndNotAgainToALaterObserver() {
    FragmentActivity screen = Robolectric.setupActivity(FragmentActivity.class);
    final List<String> seen = new ArrayList<>();
    Observer<String> observer = new Observer<String>() {
      @Override
      public void onChanged(String value) {
        seen.add(value);
      }
    };
    SingleLiveEvent<String> event = new SingleLiveEvent<>();
    // The value is set before anyone observes, so it is waiting when the first observe happens on
    // the started activity.
    event.setValue("No Test Records Found");
    event.observe(screen, observer);
    // a screen created again observes anew, and must not show the old error twice
    event.observe(screen, observer);
    // call() sends an event with no value, which arrives as null.
    event.call();
    // Two deliveries in all: the pending value once, then the null from call().
    assertEquals(2, seen.size());
    assertEquals("No Test Records Found", seen.get(0));
    assertEquals(null, seen.get(1));
  }
}
