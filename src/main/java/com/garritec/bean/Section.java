/*
 * Holds a section's id, name and question limit. The id and name can be changed; the limit cannot.
 */
package com.garritec.bean;

/**
 * A section of a qbank (id and name as in QbankEnums.Section) and the most questions a test of
 * that section may have.
 */
public class Section {

    private int id;
    private String name;
    /**
     * 0 until filled, since no setter exists here.
     */
    private int maxQuestionCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMaxQuestionCount() {
        return maxQuestionCount;
    }
}
