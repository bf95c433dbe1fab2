/*
 * Pairs a system id with its topic ids, both as strings, for a new test.
 */
package com.garritec.bean;

/**
 * A system and the comma-separated ids of its topics chosen for a new test. systemId "0" stands
 * for topics taken without their system.
 */
public class SystemIdsWithTopicIds {

    private String systemId;
    private String topicIds;

    /**
     * Example: new SystemIdsWithTopicIds("12", "3,5,8"). The values are fixed once built, as no
     * setter exists.
     */
    public SystemIdsWithTopicIds(String systemId, String topicIds) {
        this.systemId = systemId;
        this.topicIds = topicIds;
    }
}
