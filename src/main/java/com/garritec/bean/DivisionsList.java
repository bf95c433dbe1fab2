/*
 * Read-only bundle of the division data used to create a test, with getters only and no setters.
 */
package com.garritec.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The qbank's divisions for creating a test: subjects per section id, systems, topics (STEP1),
 * the sections with their question limits, and per section id whether systems can be chosen.
 */
public class DivisionsList {

    private Map<Integer, List<Division>> subjectDivisionsMap;
    private List<Division> systemsList;
    private ArrayList<Division> topicList;
    private Map<Integer, Section> sectionMap;
    /**
     * For a section id missing here, Map.get returns null, and unboxing that into a boolean
     * throws.
     */
    private Map<Integer, Boolean> systemAllowedForSectionMap;
    /**
     * One overall cap, alongside the per-section limits kept in sectionMap.
     */
    private int maxQuestions;

    public Map<Integer, List<Division>> getSubjectDivisionsMap() {
        return subjectDivisionsMap;
    }

    public List<Division> getSystemsList() {
        return systemsList;
    }

    public ArrayList<Division> getTopicList() {
        return topicList;
    }

    public Map<Integer, Section> getSectionMap() {
        return sectionMap;
    }

    public Map<Integer, Boolean> getSystemAllowedForSectionMap() {
        return systemAllowedForSectionMap;
    }

    public int getMaxQuestions() {
        return maxQuestions;
    }
}
