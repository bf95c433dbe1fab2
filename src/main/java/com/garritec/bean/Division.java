/*
 * Read-only record of one division, with getters only. The parent fields link systems to subjects
 * and topics to systems, and superDivisionId links a topic straight to its subject.
 */
package com.garritec.bean;

import java.util.Map;

/**
 * A subject, system or topic of the qbank for the create-test screens. A system's parent is a
 * subject, a topic's parent is its system and superDivisionId its subject; questionCountMap gives
 * the division's question count (of that subject) per question pool (QuestionMode id);
 * questionTypeId is its abstract pool type.
 */
public class Division {

    private int id;
    private String name;
    private int parentDivisionId;
    private String parentDivisionName;
    private int superDivisionId;
    private int questionTypeId;
    /**
     * Keyed by question pool id. For a pool with no entry, Map.get returns null rather than 0.
     */
    private Map<Integer, Integer> questionCountMap;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getParentDivisionId() {
        return parentDivisionId;
    }

    public String getParentDivisionName() {
        return parentDivisionName;
    }

    public int getSuperDivisionId() {
        return superDivisionId;
    }

    public int getQuestionTypeId() {
        return questionTypeId;
    }

    public Map<Integer, Integer> getQuestionCountMap() {
        return questionCountMap;
    }
}
