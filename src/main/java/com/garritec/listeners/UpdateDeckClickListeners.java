package com.garritec.listeners;

/**
 * The click handler variable of the update_deck layout. The layout binds none of its methods.
 */
public interface UpdateDeckClickListeners {
}
