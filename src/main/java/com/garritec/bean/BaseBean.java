/*
 * Empty superclass with only a no-argument constructor; it adds no state or behavior.
 */
package com.garritec.bean;

/**
 * Common superclass of the server's result beans (CumPerformanceResult, SimPerformance).
 */
public class BaseBean {

    public BaseBean() {
    }
}
