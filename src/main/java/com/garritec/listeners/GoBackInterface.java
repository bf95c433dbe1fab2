/*
 * One callback, goBack, which takes nothing and returns nothing.
 */
package com.garritec.listeners;

/**
 * Set on the host activity by a fragment that handles the back key itself.
 */
public interface GoBackInterface {

    void goBack();
}
