/*
 * Shows a list of HashTag chips, each prefixed with # and given a close button that removes it.
 * removeItem deletes from the backing list and reports to HashTagRemoveListener; the click handler
 * then calls notifyDataSetChanged to redraw every row.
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
import com.alvobex.handset.binding2.BeautyRoomTagBinding;
import com.alvobex.handset.utils.SLog;

public class HashTagAdapter extends BaseRecyclerAdapter<HashTag, HashTagAdapter.HashTagViewHolder> {

  private HashTagRemoveListener listener;

  public HashTagAdapter(Context context, HashTagRemoveListener listener) {
    super(context);
    this.listener = listener;
  }

  public class HashTagViewHolder extends RecyclerView.ViewHolder {
    BeautyRoomTagBinding binding;
    public HashTagViewHolder(View itemView) {
      super(itemView);
      binding = DataBindingUtil.bind(itemView);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bt_room_hashtag, parent, false);
    return new HashTagViewHolder(view);
  }

  /**
   * Does nothing when there is no backing list; it sends no view notification, so the caller must
   * refresh the list itself.
   */
  public void removeItem(int position) {
    if (getList() == null) return;
    getList().remove(position);
    if (listener != null) {
      listener.onRemoveHashTag();
    }
  }

  @Override
  public void onBindView(HashTagViewHolder holder, final int position) {
    try {
      final HashTag tag = getItem(position);
      // The stored text is trimmed before the # is added, so " sale " shows as "#sale".
      holder.binding.btroomTagText.setText("#" + tag.getTagText().trim());
      // The listener captures the position from bind time; the full notifyDataSetChanged after
      // removal rebinds every row with fresh positions.
      holder.binding.btroomTagClose.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          removeItem(position);
          notifyDataSetChanged();
        }
      });
    } catch (Exception e) {
      SLog.e(e.toString());
    }
  }

}
