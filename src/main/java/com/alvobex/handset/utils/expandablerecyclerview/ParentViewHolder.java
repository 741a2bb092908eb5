package com.alvobex.handset.utils.expandablerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a parent row: a click on the row expands or collapses its children. Subclasses may
 * override {@link #setExpanded} to show the state (it is called on bind and on every toggle).
 */
public class ParentViewHolder extends RecyclerView.ViewHolder {

    ExpandableRecyclerAdapter<?, ?, ?, ?> adapter;
    private boolean expanded;

    public ParentViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int flat = getAdapterPosition();
                if (adapter != null && flat != RecyclerView.NO_POSITION) {
                    adapter.toggleAt(flat, ParentViewHolder.this);
                }
            }
        });
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** Index of this row's parent in the parent list, or NO_POSITION. */
    public int getParentAdapterPosition() {
        int flat = getAdapterPosition();
        if (adapter == null || flat == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }
        return adapter.parentIndexOf(flat);
    }
}
