/*
 * Besides View.OnClickListener's onClick(View), implementers handle a row's position, or a child
 * row's group position followed by its own position.
 */
package com.garritec.listeners;

import android.view.View;

/**
 * Click callback of the list adapters: a plain click, a click on a row and a click on a child row
 * of a group.
 */
public interface ClickListener extends View.OnClickListener {

    void onClick(View view, int position);

    void onClick(View view, int parentPosition, int position);
}
