/*
 * Plain value pair with package-private fields, which PerformancePieChart reads directly when
 * summing and painting slices.
 */
package com.garritec.customcontrol.draw;

/**
 * One slice of a PerformancePieChart: its share in percent and its colour.
 */
public class PieChartHelper {

    int percent;
    int color;

    public PieChartHelper(int percent, int color) {
        this.percent = percent;
        this.color = color;
    }
}
