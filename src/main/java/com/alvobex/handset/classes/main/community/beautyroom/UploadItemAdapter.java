/*
 * Shows the attachments queued for a post as thumbnail tiles that can be reordered by drag and
 * deleted. A long press hands a tile's holder to DragStartListener, and ItemMoveCallback then
 * calls onItemMove to reorder the backing list. The delete button removes by the holder's current
 * position and reports through UploadRemoveListener. Each item's type code picks both the image
 * source and the type icon.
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
import com.alvobex.handset.binding2.BtroomUploadItemBinding;
import com.alvobex.handset.classes.review.ItemMoveCallback;
import com.alvobex.handset.utils.ImageUtils;
import com.alvobex.handset.utils.SLog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Collections;
import java.util.List;

public class UploadItemAdapter extends BaseRecyclerAdapter<UploadItem, UploadItemAdapter.UploadItemViewHolder> implements ItemMoveCallback.ItemMoveListener {

  private UploadRemoveListener removeListener;

  /**
   * dragStartListener must not be null once tiles can be long-pressed; removeListener may be null.
   */
  public UploadItemAdapter(Context context, DragStartListener dragStartListener, UploadRemoveListener removeListener) {
    super(context);
    this.context = context;
    this.dragListener = dragStartListener;
    this.removeListener = removeListener;
  }

  public class UploadItemViewHolder extends RecyclerView.ViewHolder {
    BtroomUploadItemBinding binding;
    public UploadItemViewHolder(View itemView) {
      super(itemView);
      binding = DataBindingUtil.bind(itemView);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_btroom_upload, parent, false);
    return new UploadItemViewHolder(view);
  }

  @Override
  public boolean onItemMove(int fromPosition, int toPosition) {

    // Moves by adjacent swaps: going from 1 to 3 swaps (1,2) then (2,3), so the item lands at 3
    // and the items that were at 2 and 3 shift to 1 and 2.
    if(fromPosition < toPosition){
      for (int i = fromPosition; i < toPosition; i++) {
        List<UploadItem> list = getList();
        Collections.swap(list, i, i + 1);
      }
    } else {
      for (int i = fromPosition; i > toPosition; i--) {
        Collections.swap(getList(), i, i - 1);
      }
    }
    // One move notification matches the net effect of the swaps, letting RecyclerView animate it
    // as a single move.
    notifyItemMoved(fromPosition, toPosition);
    return true;
  }

  /**
   * An out-of-range position is logged instead of thrown, and the remove listener is still called
   * either way.
   */
  public void removeItem(int position) {
    if (getList() == null) return;
    try {
      getList().remove(position);
      notifyItemRemoved(position);
    } catch (Exception e) {
      SLog.e(e.toString());
    }
    if (removeListener != null) {
      removeListener.onRemoveUploadItem();
    }
  }

  private DragStartListener dragListener;
  private Context context;

  @Override
  public void onBindView(UploadItemViewHolder holder, int position) {
    UploadItem item = getItem(position);
    holder.binding.btroomUploadItemImage.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        dragListener.onStartDrag(holder);
        return false;
      }
    });
    // Types starting with "U" use the stored thumbnail, or an image URL built from the path by
    // ImageUtils.setimgYoutubeUrl when it is empty; "VU" uses the thumbnail; any other type loads
    // the path itself. Caching is off, so a changed file at the same path is reloaded.
    if (item.getType().startsWith("U")) {
      if (item.getThumbNail().equals("")) {
        String youtubeUrl = ImageUtils.setimgYoutubeUrl(item.getPath());
        Glide.with(context)
          .asBitmap()
          .load(youtubeUrl)
          .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
          .centerCrop().into(holder.binding.btroomUploadItemImage);
      } else {
        Glide.with(context)
          .asBitmap()
          .load(item.getThumbNail())
          .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
          .centerCrop()
          .into(holder.binding.btroomUploadItemImage);
      }
    } else if (item.getType().equals("VU")) {
      Glide.with(context)
        .asBitmap()
        .load(item.getThumbNail())
        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
        .centerCrop().into(holder.binding.btroomUploadItemImage);
    } else {
      Glide.with(context)
        .asBitmap()
        .load(item.getPath())
        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
        .centerCrop()
        .into(holder.binding.btroomUploadItemImage);
    }
    // The icon depends only on the first letter: "I" gets the photo icon, "V" the video icon, and
    // anything else btroom_icon_upload_goodsget.
    if (item.getType().startsWith("I")) {
      holder.binding.btroomUploadItemTypeImage.setBackgroundResource(R.drawable.btroom_icon_upload_photo);
    } else if (item.getType().startsWith("V")) {
      holder.binding.btroomUploadItemTypeImage.setBackgroundResource(R.drawable.btroom_icon_upload_video);
    } else {
      holder.binding.btroomUploadItemTypeImage.setBackgroundResource(R.drawable.btroom_icon_upload_goodsget);
    }
    holder.binding.btroomUploadDelete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Reads the live position at click time, so a tile that was moved by drag still deletes
        // the right item; NO_POSITION is ignored.
        int pos = holder.getAdapterPosition();
        if (pos == RecyclerView.NO_POSITION) return;
        removeItem(pos);
      }
    });
  }

  /**
   * Receives the holder of a long-pressed tile so the owner can start dragging it.
   */
  public interface DragStartListener {
    void onStartDrag(UploadItemViewHolder holder);
  }

}
