/*
 * Read-only wrapper around one map from section id to Section, with no setter.
 */
package com.garritec.bean;

import java.util.Map;

/**
 * The qbank's sections by id, in the order their tabs are shown.
 */
public class DivisionNamesList {

    private Map<Integer, Section> sectionMap;

    public Map<Integer, Section> getSectionMap() {
        return sectionMap;
    }
}
