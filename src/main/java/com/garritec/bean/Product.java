/*
 * Holds one three-state flag.
 */
package com.garritec.bean;

/**
 * A qbank of a subscription; isShelfMode is null when the qbank has no shelf mode.
 */
public class Product {

    /**
     * Unboxing a null here throws NullPointerException, so check for null before testing the
     * value.
     */
    private Boolean isShelfMode;

    public Boolean isShelfMode() {
        return isShelfMode;
    }
}
