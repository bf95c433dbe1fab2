/*
 * Carries one public suffix string with no accessors; code reads and writes the field directly.
 */
package com.garritec.bean;

/**
 * A percentile rank; rankTrailingLetters is its ordinal suffix ("st", "nd", "rd", "th").
 */
public class PerformancePercentileRank {

    public String rankTrailingLetters;
}
