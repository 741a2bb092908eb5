/*
 * Turns ItemTouchHelper drags into listener calls. Items may be dragged left and right only, and
 * the zero swipe flags turn swiping off. Each move passes the adapter positions of the dragged
 * holder and the target holder to ItemMoveListener.
 */
package com.alvobex.handset.classes.review;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemMoveCallback extends ItemTouchHelper.Callback {

    private final ItemMoveListener listener;

    public ItemMoveCallback(ItemMoveListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        listener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true reports the move as done, whatever the listener returns.
        return true;
    }

    public interface ItemMoveListener {
        boolean onItemMove(int fromPosition, int toPosition);
    }
}
