/*
 * One callback, stopService, which takes nothing and returns nothing.
 */
package com.garritec.listeners;

/**
 * Stops the service that plays a lecture when its window closes.
 */
public interface ServiceListener {

    void stopService();
}
