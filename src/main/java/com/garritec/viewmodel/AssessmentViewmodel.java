/*
 * Keeps one public int in an AndroidViewModel; the field starts at 0 by Java default, which is why
 * 0 stands for the first tab before the user picks one.
 */
package com.garritec.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * State of the assessment screen that outlives its fragment: the tab last selected.
 */
public class AssessmentViewmodel extends AndroidViewModel {

    /**
     * Position of the selected tab; the first tab (Blocks) until one is chosen.
     */
    public int currentSelectedTab;

    public AssessmentViewmodel(@NonNull Application application) {
        super(application);
    }
}
