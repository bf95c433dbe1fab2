/*
 * Two read-only whole-second averages with no setters; both are 0 until filled.
 */
package com.garritec.bean;

/**
 * Average seconds spent per question by the user and by other users.
 */
public class PerformanceAverageTimeSpent {

    private int user;
    private int others;

    public int getUser() {
        return user;
    }

    public int getOthers() {
        return others;
    }
}
