/*
 * Read-only description of one simulation block, with getters only. blockId numbers the block, and
 * the question count and time in minutes size it.
 */
package com.garritec.bean;

/**
 * One block (testlet) of the exam simulation structure: its number, the name of its question
 * type, and how many questions and minutes it has.
 */
public class ExamStructure {

    private int blockId;
    private String testTypeName;
    private int questionCount;
    private int timeInMinutes;

    public int getBlockId() {
        return blockId;
    }

    public String getTestTypeName() {
        return testTypeName;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getTimeInMinutes() {
        return timeInMinutes;
    }
}
