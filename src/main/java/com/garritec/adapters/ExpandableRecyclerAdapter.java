/*
 * Keeps a tree of Parent nodes flattened into mFlatItemList, the rows RecyclerView draws. The
 * constructor flattens the top nodes, and nodes flagged initially expanded bring their children
 * along. Clicks on ParentViewHolder rows call expandParent and collapseParent, which insert or
 * remove the rows below a node, notify RecyclerView of that range and move selectedPosition with
 * the rows. A row counts as open when the row after it is one of its children. nodeDepthPosMap
 * records, per depth, the row that was opened, so the next expand at that depth can close it
 * first. Subclasses create and bind the two kinds of holder.
 */
package com.garritec.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garritec.bean.Parent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A tree shown as a list: the top nodes, and under each open node its children, to any depth. Top
 * nodes and nodes with children are parent rows, the others child rows. At each depth one node is
 * open at a time: opening a node closes the open node of the same depth.
 */
public abstract class ExpandableRecyclerAdapter<P extends Parent<P>, PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two values getItemViewType returns and onCreateViewHolder switches on.
     */
    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    /**
     * Adapter position of the selected row, -1 for none. The row holders set it as they bind the
     * selected row.
     */
    public int selectedPosition = -1;

    /**
     * getItemViewType checks membership here, so a top node with no children still gets a parent
     * row.
     */
    private final List<P> mParentList;
    /**
     * The rows shown, in order.
     */
    private final List<P> mFlatItemList = new ArrayList<>();
    /**
     * Per depth, the adapter position of the node open at that depth.
     */
    private final Map<Integer, Integer> nodeDepthPosMap = new HashMap<>();

    /**
     * Nodes that start open (isInitiallyExpanded) show their children from the start.
     */
    public ExpandableRecyclerAdapter(List<P> parentList) {
        // Kept by reference, and rows are built only here, so nodes added to this list later get
        // no rows.
        mParentList = parentList;
        for (P parent : parentList) {
            // Appending at the current size puts each top node after the previous one and its open
            // descendants. For example, if A is open with children a1 and a2, the rows are A, a1,
            // a2, and B is then added at index 3.
            addRows(mFlatItemList.size(), parent);
        }
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup, int viewType);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int parentPosition, P parent);

    /**
     * @param parentPosition adapter position of the child's parent row
     * @param childPosition  index of the child among its parent's children
     */
    public abstract void onBindChildViewHolder(CVH childViewHolder, int parentPosition, int childPosition, P child);

    @Override
    public int getItemViewType(int position) {
        P item = mFlatItemList.get(position);
        // List.contains matches with equals and scans the whole top list, so every bind costs a
        // pass over it.
        return mParentList.contains(item) || hasChildren(item) ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PARENT) {
            PVH parentViewHolder = onCreateParentViewHolder(viewGroup, viewType);
            // Holders call back into this adapter on click, so the reference must be set before
            // the holder is returned.
            parentViewHolder.mExpandableAdapter = this;
            return parentViewHolder;
        }
        CVH childViewHolder = onCreateChildViewHolder(viewGroup, viewType);
        childViewHolder.mExpandableAdapter = this;
        return childViewHolder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        P item = mFlatItemList.get(position);
        if (holder instanceof ParentViewHolder) {
            PVH parentViewHolder = (PVH) holder;
            // mParent is set before the subclass binds, so onBindParentViewHolder can already read
            // it.
            parentViewHolder.mParent = item;
            onBindParentViewHolder(parentViewHolder, position, item);
            // The open flag is worked out from the list on every bind, so a recycled holder never
            // keeps the state of the row it showed before. Its next click toggles from this value.
            parentViewHolder.setExpanded(isOpen(position));
        } else {
            // Walks up from the row above until it finds a row whose child list holds the item.
            // For an item at 5 with its parent at 2, the loop stops at 2. If no parent is found,
            // parentPosition ends at -1 and childPosition falls back to 0.
            int parentPosition = position - 1;
            while (parentPosition >= 0 && !isChildOf(mFlatItemList.get(parentPosition), item)) {
                parentPosition--;
            }
            // indexOf matches with equals, so if two children are equal the first one's index is
            // reported.
            int childPosition = parentPosition < 0 ? 0 : mFlatItemList.get(parentPosition).getChildList().indexOf(item);
            onBindChildViewHolder((CVH) holder, parentPosition, childPosition, item);
        }
    }

    @Override
    public int getItemCount() {
        return mFlatItemList.size();
    }

    /**
     * ArrayList.get throws IndexOutOfBoundsException for positions outside 0..getItemCount()-1.
     */
    public P getListItem(int position) {
        return mFlatItemList.get(position);
    }

    /**
     * Moves the selection to the row, redrawing the rows that gain and lose it.
     */
    public void setSelectedPosition(int position) {
        // Any value is stored, but only in-range rows are notified, so -1 clears the selection and
        // redraws only the old row.
        int oldPosition = selectedPosition;
        selectedPosition = position;
        if (oldPosition >= 0 && oldPosition < mFlatItemList.size()) {
            notifyItemChanged(oldPosition);
        }
        if (position >= 0 && position < mFlatItemList.size()) {
            notifyItemChanged(position);
        }
    }

    /**
     * Records the row open at the depth.
     */
    public void populateNodeDepthPosMap(int nodeDepth, int position) {
        nodeDepthPosMap.put(nodeDepth, position);
    }

    /**
     * Closes the node open at the depth, if there is one.
     */
    public void collapseSiblingsAtSameDepthLevel(int nodeDepth) {
        // The recorded position is used only if it is in range, the row there is open and its node
        // has this depth. Otherwise nothing is closed.
        Integer position = nodeDepthPosMap.get(nodeDepth);
        if (position != null && position < mFlatItemList.size() && isOpen(position)
                && mFlatItemList.get(position).getNodeDepth() == nodeDepth) {
            // collapseParent removes the rows under the node and forgets this depth and deeper
            // ones. notifyItemChanged then rebinds the row, so its holder's open flag turns false.
            collapseParent(position);
            notifyItemChanged(position);
        }
    }

    /**
     * Shows the children of the node at the position, after closing the open node of its depth.
     */
    public void expandParent(int position) {
        P parent = mFlatItemList.get(position);
        // Leaves and rows that are already open return early, so a repeated expand never inserts
        // the children twice.
        if (!hasChildren(parent) || isOpen(position)) return;
        collapseSiblingsAtSameDepthLevel(parent.getNodeDepth());
        // Closing a sibling above removes rows before this node and shifts it, so its position is
        // found again. For example, with a sibling at 1 that has 3 rows under it and this node at
        // 5, the node moves to 2.
        position = mFlatItemList.indexOf(parent);
        parent.setExpanded(true);
        nodeDepthPosMap.put(parent.getNodeDepth(), position);
        int count = 0;
        for (P child : parent.getChildList()) {
            // Each child adds itself plus the rows of its initially expanded descendants, so count
            // can exceed the number of children. For example, c1 with 2 open children and a leaf
            // c2 give 3 + 1 = 4 rows.
            count += addRows(position + 1 + count, child);
        }
        // A selection below the node moves down by the rows inserted. For example, with the node
        // at 2, selection 6 and 4 rows added, the selection becomes 10. A selection on the node or
        // above it stays put.
        if (selectedPosition > position) selectedPosition += count;
        notifyItemRangeInserted(position + 1, count);
    }

    /**
     * Hides the rows under the node at the position; open nodes among them are closed too.
     */
    public void collapseParent(int position) {
        P parent = mFlatItemList.get(position);
        parent.setExpanded(false);
        // An identity set matches the very node objects, even where equals would treat different
        // nodes as the same.
        Set<P> descendants = Collections.newSetFromMap(new IdentityHashMap<P, Boolean>());
        addDescendants(parent, descendants);
        int count = 0;
        // Removes rows directly below the node while they are its descendants, stopping at the
        // first row that is not, such as a following sibling. Each removed node is marked closed,
        // so it comes back closed when shown again.
        while (position + 1 < mFlatItemList.size() && descendants.contains(mFlatItemList.get(position + 1))) {
            mFlatItemList.remove(position + 1).setExpanded(false);
            count++;
        }
        // Iterates over a copy of the keys, because entries are removed during the loop. Depths
        // from this node's depth downward are forgotten, since those rows are gone or closed.
        for (Integer depth : new ArrayList<>(nodeDepthPosMap.keySet())) {
            if (depth >= parent.getNodeDepth()) nodeDepthPosMap.remove(depth);
        }
        // Rows are removed from position + 1 to position + count. For example, with the node at 2
        // and 4 rows removed (3..6), selection 8 becomes 4, selection 5 becomes -1, and selection
        // 2 stays 2.
        if (selectedPosition > position + count) {
            selectedPosition -= count;
        } else if (selectedPosition > position) {
            selectedPosition = -1;
        }
        // count is 0 when the node was already closed, so no empty range is notified.
        if (count > 0) {
            notifyItemRangeRemoved(position + 1, count);
        }
    }

    /**
     * Adds the node at the index, followed by the rows of its children when it is open; returns
     * the number of rows added.
     */
    private int addRows(int index, P node) {
        mFlatItemList.add(index, node);
        int count = 1;
        // Only nodes flagged initially expanded bring their children, recursively to any depth.
        // Their position is recorded, so a later expand at the same depth closes them.
        if (node.isInitiallyExpanded() && hasChildren(node)) {
            nodeDepthPosMap.put(node.getNodeDepth(), index);
            for (P child : node.getChildList()) {
                // index + count is the slot after the node and all rows already added for earlier
                // children.
                count += addRows(index + count, child);
            }
        }
        return count;
    }

    private void addDescendants(P node, Set<P> descendants) {
        if (!hasChildren(node)) return;
        for (P child : node.getChildList()) {
            descendants.add(child);
            addDescendants(child, descendants);
        }
    }

    private boolean isOpen(int position) {
        // Depends on children always being inserted directly after their node. The last row can
        // never be open.
        return position + 1 < mFlatItemList.size() && isChildOf(mFlatItemList.get(position), mFlatItemList.get(position + 1));
    }

    private boolean isChildOf(P parent, P child) {
        return hasChildren(parent) && parent.getChildList().contains(child);
    }

    private boolean hasChildren(P node) {
        // A null child list and an empty one both mark a leaf.
        return node.getChildList() != null && !node.getChildList().isEmpty();
    }
}
