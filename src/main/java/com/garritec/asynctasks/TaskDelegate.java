/*
 * Single callback through which async tasks return their result, typed as Object.
 */
package com.garritec.asynctasks;

/**
 * Receives the result of an async task on the main thread.
 */
public interface TaskDelegate {

    void taskComplete(Object obj);
}
