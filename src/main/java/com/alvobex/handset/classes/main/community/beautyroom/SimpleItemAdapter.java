/*
 * Binds RoomListResult.MyRoom entries to data-bound rows, with BaseRecyclerAdapter holding the
 * list. onCreateViewHolder inflates a row and attaches its binding, and onBindView passes the item
 * to that binding, which fills the views.
 */
package com.alvobex.handset.classes.main.community.beautyroom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseRecyclerAdapter;
import com.alvobex.handset.beauty.response.RoomListResult;
import com.alvobex.handset.binding2.BeautyRoomItemBinding;
import com.alvobex.handset.utils.SLog;

public class SimpleItemAdapter extends BaseRecyclerAdapter<RoomListResult.MyRoom, SimpleItemAdapter.SimpleItemViewHolder> {

  public SimpleItemAdapter(Context context) {
    super(context);
  }

  public class SimpleItemViewHolder extends RecyclerView.ViewHolder {
    BeautyRoomItemBinding binding;
    public SimpleItemViewHolder(View itemView) {
      super(itemView);
      // The generated binding is attached once per holder, so binding a recycled row only swaps
      // the item.
      binding = DataBindingUtil.bind(itemView);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_btroom_my_list, parent, false);
    return new SimpleItemViewHolder(view);
  }

  @Override
  public void onBindView(SimpleItemViewHolder holder, int position) {
    // A failure in lookup or binding is logged, leaving the row with its previous content.
    try {
      final RoomListResult.MyRoom item = getItem(position);
      holder.binding.setItem(item);
    } catch (Exception e) {
      SLog.e(e.toString());
    }
  }

}
