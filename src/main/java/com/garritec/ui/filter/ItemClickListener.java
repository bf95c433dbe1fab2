/*
 * Adapters report a clicked row by its position; the second form flags a long click.
 */
package com.garritec.ui.filter;

import android.view.View;

/**
 * Row click callback of the recycler adapters.
 */
public interface ItemClickListener {

    void onClick(View view, int position);

    void onClick(View view, int position, boolean isLongClick);
}
