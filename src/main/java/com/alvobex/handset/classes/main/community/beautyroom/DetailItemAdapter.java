/*
 * Binds each MemberListResponse.Member to a data-bound row in a RecyclerView, with
 * BaseRecyclerAdapter holding the list and doing item lookup. onCreateViewHolder inflates the row
 * and attaches its binding, and onBindView hands the item to that binding, which fills the views.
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
import com.alvobex.handset.beauty.response.MemberListResponse;
import com.alvobex.handset.binding2.ChatUserBinding;
import com.alvobex.handset.utils.SLog;

public class DetailItemAdapter extends BaseRecyclerAdapter<MemberListResponse.Member, DetailItemAdapter.DetailItemViewHolder> {

  public DetailItemAdapter(Context context) {
    super(context);
  }

  public class DetailItemViewHolder extends RecyclerView.ViewHolder {
    ChatUserBinding binding;
    public DetailItemViewHolder(View itemView) {
      super(itemView);
      // DataBindingUtil.bind attaches the generated binding to the inflated row once, so
      // onBindView only has to set the item.
      binding = DataBindingUtil.bind(itemView);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_btroom_user_search, parent, false);
    return new DetailItemViewHolder(view);
  }

  @Override
  public void onBindView(DetailItemViewHolder holder, int position) {
    // A failure in getItem or setItem is logged, not thrown, so the row keeps whatever it showed
    // before.
    try {
      final MemberListResponse.Member item = getItem(position);
      holder.binding.setItem(item);
    } catch (Exception e) {
      SLog.e(e.toString());
    }
  }

}
