/*
 * Flattens a list of parents and their child lists into one row sequence for a RecyclerView,
 * showing each parent's children right after it only while its expanded flag is set.
 * expandedStates holds one flag per parent and is kept in line with the parent list by syncStates,
 * which every count and lookup calls first. locate turns a flat row into a parent index and a
 * child index, and flatPositionOf does the reverse for parents. Expanding or collapsing flips a
 * flag and sends item-range notices for exactly the rows shown or hidden. Holders created here get
 * a reference back to the adapter so they can ask for their own indices.
 */
package com.alvobex.handset.utils.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.utils.expandablerecyclerview.model.Parent;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * RecyclerView adapter over a list of parents, each with a list of children shown below it while
 * the parent is expanded. Rows are numbered flat: a parent, then (if expanded) its children, then
 * the next parent. Changes to the parent list are picked up by notifyDataSetChanged().
 */
public abstract class ExpandableRecyclerAdapter<P extends Parent<C>, C, PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ExpandCollapseListener {
        void onParentExpanded(int parentPosition);

        void onParentCollapsed(int parentPosition);
    }

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    private final List<P> parentList;
    /**
     * Expanded flag for each parent index; trackedParents holds the parent objects these flags
     * were last matched to.
     */
    private final List<Boolean> expandedStates = new ArrayList<>();
    private final List<P> trackedParents = new ArrayList<>();
    private ExpandCollapseListener expandCollapseListener;

    public ExpandableRecyclerAdapter(@NonNull List<P> parentList) {
        this.parentList = parentList;
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup, int viewType);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int parentPosition, P parent);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int parentPosition, int childPosition, C child);

    public List<P> getParentList() {
        return parentList;
    }

    public void setExpandCollapseListener(ExpandCollapseListener listener) {
        this.expandCollapseListener = listener;
    }

    /** Expands the parent at parentPosition (index in the parent list); no-op if already open. */
    public void expandParent(int parentPosition) {
        if (parentPosition < 0 || parentPosition >= parentList.size() || isExpanded(parentPosition)) {
            return;
        }
        // Children go in from flat+1 onward; for example, parent 1 after an expanded parent 0 with
        // 2 children sits at flat 3, so its children are inserted from row 4.
        int flat = flatPositionOf(parentPosition);
        expandedStates.set(parentPosition, Boolean.TRUE);
        notifyItemChanged(flat);
        notifyItemRangeInserted(flat + 1, childCount(parentPosition));
        if (expandCollapseListener != null) {
            expandCollapseListener.onParentExpanded(parentPosition);
        }
    }

    /** Collapses the parent at parentPosition; no-op if already closed. */
    public void collapseParent(int parentPosition) {
        if (parentPosition < 0 || parentPosition >= parentList.size() || !isExpanded(parentPosition)) {
            return;
        }
        int flat = flatPositionOf(parentPosition);
        // The child count must still match the rows inserted on expand, so that the removal covers
        // exactly those rows.
        int count = childCount(parentPosition);
        expandedStates.set(parentPosition, Boolean.FALSE);
        notifyItemChanged(flat);
        notifyItemRangeRemoved(flat + 1, count);
        if (expandCollapseListener != null) {
            expandCollapseListener.onParentCollapsed(parentPosition);
        }
    }

    void toggleAt(int flatPosition, ParentViewHolder holder) {
        int parent = parentIndexOf(flatPosition);
        // Only parent rows toggle; a flat row that resolves to a child, or to no row at all, is
        // ignored.
        if (parent < 0 || childIndexOf(flatPosition) != RecyclerView.NO_POSITION) {
            return;
        }
        if (isExpanded(parent)) {
            collapseParent(parent);
            // The holder is updated directly as well as through the rebind that notifyItemChanged
            // triggers.
            holder.setExpanded(false);
        } else {
            expandParent(parent);
            holder.setExpanded(true);
        }
    }

    @Override
    public int getItemCount() {
        syncStates();
        int count = 0;
        for (int i = 0; i < parentList.size(); i++) {
            // Example: A expanded with 2 children, with B and C collapsed, gives 3 + 1 + 1 = 5
            // rows.
            count += 1 + (expandedStates.get(i) ? childCount(i) : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return childIndexOf(position) == RecyclerView.NO_POSITION ? TYPE_PARENT : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PARENT) {
            PVH holder = onCreateParentViewHolder(viewGroup, viewType);
            // The back-reference lets the holder turn its flat position into parent and child
            // indices.
            holder.adapter = this;
            return holder;
        }
        CVH holder = onCreateChildViewHolder(viewGroup, viewType);
        holder.adapter = this;
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int parent = parentIndexOf(position);
        int child = childIndexOf(position);
        if (child == RecyclerView.NO_POSITION) {
            PVH parentHolder = (PVH) holder;
            // Reset on each bind, and the holder's expanded look is set from the stored flag
            // before the subclass binds it.
            parentHolder.adapter = this;
            parentHolder.setExpanded(isExpanded(parent));
            onBindParentViewHolder(parentHolder, parent, parentList.get(parent));
        } else {
            CVH childHolder = (CVH) holder;
            childHolder.adapter = this;
            onBindChildViewHolder(childHolder, parent, child, parentList.get(parent).getChildList().get(child));
        }
    }

    /** Parent index of a flat row, or NO_POSITION. */
    int parentIndexOf(int flatPosition) {
        int[] pc = locate(flatPosition);
        return pc == null ? RecyclerView.NO_POSITION : pc[0];
    }

    /** Child index of a flat row, or NO_POSITION when the row is a parent (or out of range). */
    int childIndexOf(int flatPosition) {
        int[] pc = locate(flatPosition);
        return pc == null ? RecyclerView.NO_POSITION : pc[1];
    }

    /**
     * Walks the parents in order, counting each parent row and, when it is expanded, its children.
     * With rows 0 A, 1–2 A's children, 3 B and 4 C: locate(2) returns {0, 1}, locate(4) reaches C
     * at flat 4 and returns {2, NO_POSITION}, and locate(5) runs past the end and returns null.
     */
    private int[] locate(int flatPosition) {
        syncStates();
        int flat = 0;
        for (int i = 0; i < parentList.size(); i++) {
            if (flat == flatPosition) {
                return new int[]{i, RecyclerView.NO_POSITION};
            }
            flat++;
            if (expandedStates.get(i)) {
                int n = childCount(i);
                if (flatPosition < flat + n) {
                    return new int[]{i, flatPosition - flat};
                }
                flat += n;
            }
        }
        return null;
    }

    /**
     * Sums the rows (one plus the shown children) of every parent before parentPosition.
     */
    private int flatPositionOf(int parentPosition) {
        syncStates();
        int flat = 0;
        for (int i = 0; i < parentPosition; i++) {
            flat += 1 + (expandedStates.get(i) ? childCount(i) : 0);
        }
        return flat;
    }

    private boolean isExpanded(int parentPosition) {
        syncStates();
        return expandedStates.get(parentPosition);
    }

    private int childCount(int parentPosition) {
        List<C> children = parentList.get(parentPosition).getChildList();
        // A null child list counts as no children.
        return children == null ? 0 : children.size();
    }

    /** Keeps one expanded flag per parent, following each parent when the list grows or shrinks. */
    private void syncStates() {
        // When the parent count has changed, flags carry over by object identity, so a parent that
        // moved keeps its state and a new parent starts from isInitiallyExpanded. When the count
        // is unchanged, flags stay by index and only the tracked objects are refreshed, so a
        // parent swapped for another object keeps the old flag.
        if (trackedParents.size() != parentList.size()) {
            Map<P, Boolean> previous = new IdentityHashMap<>();
            for (int i = 0; i < trackedParents.size() && i < expandedStates.size(); i++) {
                previous.put(trackedParents.get(i), expandedStates.get(i));
            }
            expandedStates.clear();
            trackedParents.clear();
            for (P parent : parentList) {
                Boolean state = previous.get(parent);
                expandedStates.add(state != null ? state : parent.isInitiallyExpanded());
                trackedParents.add(parent);
            }
        } else {
            for (int i = 0; i < parentList.size(); i++) {
                trackedParents.set(i, parentList.get(i));
            }
        }
        // Pads or trims the flags so there is exactly one per parent.
        while (expandedStates.size() < parentList.size()) {
            expandedStates.add(parentList.get(expandedStates.size()).isInitiallyExpanded());
        }
        while (expandedStates.size() > parentList.size()) {
            expandedStates.remove(expandedStates.size() - 1);
        }
    }
}
