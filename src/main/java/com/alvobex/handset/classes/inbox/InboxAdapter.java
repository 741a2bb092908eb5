/*
 * Binds InboxItem rows into a RecyclerView. onCreateViewHolder inflates item_inbox, each
 * InboxViewHolder attaches a data binding to that view, and onBindView passes the item at the
 * given position to the binding. Item storage and getItem come from BaseRecyclerAdapter.
 */
package com.alvobex.handset.classes.inbox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseRecyclerAdapter;
import com.alvobex.handset.binding2.InboxItemBinding;
import com.alvobex.handset.model.InboxItem;
import com.alvobex.handset.utils.SLog;

public class InboxAdapter extends BaseRecyclerAdapter<InboxItem, InboxAdapter.InboxViewHolder> {

    public InboxAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_inbox, parent,false);
        return new InboxViewHolder(itemView);
    }

    /**
     * Any exception from getItem or setItem is only logged, so a recycled row keeps the item it
     * was last bound to.
     */
    @Override
    public void onBindView(InboxViewHolder holder, int position) {
        try {
            InboxItem item = getItem(position);

            holder.binding.setItem(item);

        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    public class InboxViewHolder extends RecyclerView.ViewHolder {

        InboxItemBinding binding;

        /**
         * The binding is created once per holder, so later binds only swap the item.
         */
        public InboxViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
