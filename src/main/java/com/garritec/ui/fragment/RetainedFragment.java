/*
 * Holds one Bundle in a view-less fragment that survives configuration changes, keyed by a fixed
 * tag in a FragmentManager. A screen gets it with getInstance, stores state with pushData and
 * takes it back once with popData, which clears it.
 */
package com.garritec.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * A fragment without a view, kept across configuration changes, where a screen parks the state it
 * saves in onSaveInstanceState and takes it back when it is created again.
 */
public class RetainedFragment extends Fragment {

    /**
     * The one tag per manager, so all screens sharing a manager share a single instance and its
     * data.
     */
    private static final String TAG = "RetainedFragment";

    private Bundle data;

    public RetainedFragment() {
        // A retained instance is kept, not recreated, across a configuration change, so the held
        // Bundle survives it.
        setRetainInstance(true);
    }

    /**
     * The one held by the manager, added to it on first use.
     */
    public static RetainedFragment getInstance(FragmentManager fragmentManager) {
        RetainedFragment retainedFragment = (RetainedFragment) fragmentManager.findFragmentByTag(TAG);
        if (retainedFragment == null) {
            retainedFragment = new RetainedFragment();
            FragmentTransaction transaction = fragmentManager.beginTransaction().add(retainedFragment, TAG);
            try {
                // Committed at once, so a second getInstance right after finds it by tag and does
                // not add another.
                transaction.commitNowAllowingStateLoss();
            } catch (IllegalStateException e) {
                // Called while the manager runs a transaction (from onCreateView): added right after it.
                transaction.commitAllowingStateLoss();
            }
        }
        return retainedFragment;
    }

    /**
     * Keeps the data; with merge it is added to the data already held, otherwise it replaces it.
     */
    public void pushData(Bundle bundle, boolean merge) {
        if (merge && data != null) {
            // Merging writes into the held Bundle in place: held {a=1} plus {b=2} gives {a=1,
            // b=2}; without merge the result is just {b=2}.
            data.putAll(bundle);
        } else {
            data = bundle;
        }
    }

    /**
     * Hands the data back once and forgets it; null when none is held.
     */
    public Bundle popData() {
        Bundle bundle = data;
        // Cleared on read, so a second pop without a push returns null.
        data = null;
        return bundle;
    }
}
