/*
 * Sends the user back to login when there is no application context or no subscription. Otherwise
 * it inflates the popup layout and, on first creation only, builds the named fragment through the
 * fragment factory and commits it into the container.
 */
package com.garritec.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garritec.R;
import com.garritec.ui.fragment.FragmentDrawer;
import com.garritec.util.CommonUtils;

/**
 * A window over SubscriptionActivity that shows one screen: the fragment whose tag (its class
 * name) is the "navigateTo" extra, with the extras as its arguments. Back on that screen closes
 * the window.
 */
public class SubscriptionPopupActivity extends ParentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This check runs before setContentView, so a lost session never inflates the layout, and
        // the early return skips every later step.
        if (CommonUtils.getApplicationContext(this) == null || CommonUtils.getApplicationContext(this).getSubscription() == null) {
            CommonUtils.returnToLoginActivity(this);
            return;
        }
        setContentView(R.layout.subscription_popup_activity);
        // After a re-creation the manager restores the screen.
        if (savedInstanceState == null) {
            String navigateTo = getIntent().getStringExtra("navigateTo");
            // navigateTo is a simple class name resolved inside FragmentDrawer's package, so a
            // fragment from another package fails to instantiate here.
            Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(),
                    FragmentDrawer.class.getPackage().getName() + "." + navigateTo);
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.container_body, fragment, navigateTo).commit();
        }
    }
}
