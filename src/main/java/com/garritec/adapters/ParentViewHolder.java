/*
 * Row holder for a node that can open. It holds an open flag that the adapter resets on every
 * bind. On a click it flips the flag, runs the onExpansionToggled hook, and then asks the adapter
 * to collapse or expand the row's current position.
 */
package com.garritec.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garritec.bean.Parent;

/**
 * Row holder of a node that can open and close in an ExpandableRecyclerAdapter. A click toggles
 * the node; the adapter inserts or removes its children.
 */
public class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * The adapter that created this holder.
     */
    protected ExpandableRecyclerAdapter mExpandableAdapter;
    /**
     * The node bound to this row.
     */
    protected Parent mParent;
    /**
     * Reflects whether the adapter shows children under this row. The adapter sets it in
     * onBindViewHolder, and a click flips it.
     */
    private boolean mExpanded;

    public ParentViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    /**
     * Sets the open state of the row only; the adapter's list is not changed.
     */
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    /**
     * Called after a click has toggled the row, with the state it had before the click.
     */
    public void onExpansionToggled(boolean expanded) {
    }

    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        // A row that is being removed or not yet laid out has no position, so the click is
        // ignored.
        if (position == RecyclerView.NO_POSITION) return;
        boolean wasExpanded = mExpanded;
        setExpanded(!wasExpanded);
        // The hook runs before the adapter changes the list, with the state the row had before the
        // click.
        onExpansionToggled(wasExpanded);
        if (wasExpanded) {
            mExpandableAdapter.collapseParent(position);
        } else {
            mExpandableAdapter.expandParent(position);
        }
    }
}
