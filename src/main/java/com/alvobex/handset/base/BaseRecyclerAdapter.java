package com.alvobex.handset.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items of type T. Subclasses create their holders in
 * onCreateViewHolder and fill them in {@link #onBindView}; a listener set with
 * {@link #setOnItemClickListener} receives clicks on a row's view.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    protected Context context;
    private final List<T> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public abstract void onBindView(VH holder, int position);

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, pos);
                    }
                }
            });
        }
        onBindView((VH) holder, position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    /** The adapter's own list; changes to it show after a notify call. */
    public List<T> getList() {
        return list;
    }

    /** Appends the items. */
    public void addItems(List<? extends T> items) {
        if (items == null) {
            return;
        }
        int start = list.size();
        list.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /** Inserts one item at the position (getItemCount() appends). */
    public void addItem(int position, T item) {
        list.add(position, item);
        notifyItemInserted(position);
    }

    /** Replaces the items with the given ones. */
    public void updateItems(List<? extends T> items) {
        list.clear();
        if (items != null) {
            list.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void clearItems() {
        list.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        notifyDataSetChanged();
    }
}
