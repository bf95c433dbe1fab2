/*
 * Holds plain fields with no logic of its own. The fields stay null and 0 until the screen fills
 * them, and resetViewmodeData returns them to that state.
 */
package com.garritec.viewmodel;

import androidx.lifecycle.ViewModel;

import com.garritec.bean.DivisionSelectionCount;
import com.garritec.bean.SystemWithTopics;

import java.util.ArrayList;
import java.util.Map;

/**
 * State of the systems-with-topics screen, kept by the activity so that the rows and their check
 * and expand states outlive the fragment: the topic rows per system, the rows of the list (row 0
 * is Select All) and the positions of the last General Principles system and of the
 * Miscellaneous system, after which the list leaves a gap.
 */
public class SystemWithTopicViewmodel extends ViewModel {

    public Map<Integer, ArrayList<DivisionSelectionCount>> systemWithTopicSelectionCountMap;
    public ArrayList<SystemWithTopics> systemWithTopicsList;
    public int indexOfLastGeneralPrincipleSystem;
    public int indexOfMiscellaneousSystem;

    /**
     * Forgets the rows, so that the screen builds them again from the subjects chosen next.
     */
    public void resetViewmodeData() {
        // Returns the fields to null rather than to empty lists, the same values a new instance
        // starts with.
        systemWithTopicSelectionCountMap = null;
        systemWithTopicsList = null;
        indexOfLastGeneralPrincipleSystem = 0;
        indexOfMiscellaneousSystem = 0;
    }
}
