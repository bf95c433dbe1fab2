/*
 * Leaf row holder for ExpandableRecyclerAdapter. The adapter sets mExpandableAdapter when it
 * creates the holder, and a click passes the row's current adapter position to
 * setSelectedPosition, which redraws the old and the new selected rows.
 */
package com.garritec.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of a leaf node in an ExpandableRecyclerAdapter. A click selects the row.
 */
public class ChildViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * The adapter that created this holder.
     */
    protected ExpandableRecyclerAdapter mExpandableAdapter;

    public ChildViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // NO_POSITION is -1, the same value setSelectedPosition treats as "no selection", so a
        // click on a row being removed would clear the selection without this check.
        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
            mExpandableAdapter.setSelectedPosition(getAdapterPosition());
        }
    }
}
