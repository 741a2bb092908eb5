package com.alvobex.handset.utils.expandablerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a child row; knows its parent's index and its own index among the parent's children.
 */
public class ChildViewHolder extends RecyclerView.ViewHolder {

    ExpandableRecyclerAdapter<?, ?, ?, ?> adapter;

    public ChildViewHolder(View itemView) {
        super(itemView);
    }

    /** Index of this row's parent in the parent list, or NO_POSITION. */
    public int getParentAdapterPosition() {
        int flat = getAdapterPosition();
        if (adapter == null || flat == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }
        return adapter.parentIndexOf(flat);
    }

    /** Index of this row among its parent's children, or NO_POSITION. */
    public int getChildAdapterPosition() {
        int flat = getAdapterPosition();
        if (adapter == null || flat == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }
        return adapter.childIndexOf(flat);
    }
}
