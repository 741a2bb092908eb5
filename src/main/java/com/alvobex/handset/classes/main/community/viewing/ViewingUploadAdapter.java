/*
 * Shows a reorderable list of UploadItem entries, each as a preview image with a type icon and a
 * delete button. Long-pressing the image passes the holder to DragStartListener, and onItemMove,
 * the ItemMoveCallback.ItemMoveListener hook, reorders the list kept by BaseRecyclerAdapter.
 * Deleting removes from that same list, then calls UploadItemRemoveListener. The type string
 * decides both the preview source and the icon.
 */
package com.alvobex.handset.classes.main.community.viewing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseRecyclerAdapter;
import com.alvobex.handset.binding2.ViewingUploadItemBinding;
import com.alvobex.handset.classes.review.ItemMoveCallback;
import com.alvobex.handset.utils.ImageUtils;
import com.alvobex.handset.utils.SLog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Collections;

public class ViewingUploadAdapter extends BaseRecyclerAdapter<UploadItem, ViewingUploadAdapter.UploadViewHolder> implements ItemMoveCallback.ItemMoveListener {

    private DragStartListener dragListener;
    private UploadItemRemoveListener removeListener;
    private Context context;

    public ViewingUploadAdapter(Context context, DragStartListener dragListener, UploadItemRemoveListener removeListener) {
        super(context);
        this.context = context;
        this.dragListener = dragListener;
        this.removeListener = removeListener;
    }

    @NonNull
    @Override
    public UploadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_viewing_upload, parent, false);
        return new UploadViewHolder(view);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Moves by adjacent swaps, so each item between the two positions shifts one step,
        // matching notifyItemMoved; for example [A,B,C,D] moved 0 to 2 becomes [B,A,C,D] then
        // [B,C,A,D].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(getList(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(getList(), i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

   public void removeItem(int position) {
        // With a null list nothing happens, not even the remove callback.
        if(getList() == null) return;

        // An out-of-range position throws inside remove and is only logged, so the list and views
        // stay unchanged but the remove listener below is still called.
        try {
            getList().remove(position);
            notifyItemRemoved(position);
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        if(null != removeListener) {
            removeListener.onRemoveUploadItem();
        }
   }

    @Override
    public void onBindView(UploadViewHolder holder, int position) {
        UploadItem item = getItem(position);
        // Set again on every bind because holders are reused; returning false leaves the long
        // click unconsumed.
        holder.binding.viewingUploadItemImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                dragListener.onStartDrag(holder);
                return false;
            }
        });

        //썸네일 설정
        if(item.getType().startsWith("U")) {
            // For types starting with U, an empty thumbnail means none was supplied, so a preview
            // URL is derived from the path by ImageUtils.setimgYoutubeUrl; otherwise the stored
            // thumbnail is loaded.
            if(item.getThumbNail().equals("") ) {
                String thumbPath = ImageUtils.setimgYoutubeUrl(item.getPath());

                // Both caches are skipped, so each bind fetches the image again.
                Glide.with(context)
                        .asBitmap()
                        .load(thumbPath)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .centerCrop()
                        .into(holder.binding.viewingUploadItemImage);
            } else {
                Glide.with(context)
                        .asBitmap()
                        .load(item.getThumbNail())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .centerCrop()
                        .into(holder.binding.viewingUploadItemImage);
            }

        } else if(item.getType().equals("VU")) {
            // Only the exact type VU lands here, since it does not start with U; every other type
            // falls through and loads the path itself.
            Glide.with(context)
                    .asBitmap()
                    .load(item.getThumbNail())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .centerCrop()
                    .into(holder.binding.viewingUploadItemImage);
        } else {
            Glide.with(context)
                    .asBitmap()
                    .load(item.getPath())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .centerCrop()
                    .into(holder.binding.viewingUploadItemImage);
        }

        //타입아이콘설정
        if(item.getType().startsWith("I")) {
            holder.binding.viewingUploadItemTypeImage.setBackgroundResource(R.drawable.vewoper_icon_photo);
        } else if(item.getType().startsWith("V")) {
            holder.binding.viewingUploadItemTypeImage.setBackgroundResource(R.drawable.vewoper_icon_movie);
        } else {
            holder.binding.viewingUploadItemTypeImage.setBackgroundResource(R.drawable.vewoper_icon_link);
        }

        holder.binding.viewingUploadDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time because earlier removals or moves shift it;
                // NO_POSITION means the holder has left the adapter.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                removeItem(pos);
            }
        });
    }

    public class UploadViewHolder extends RecyclerView.ViewHolder {
        ViewingUploadItemBinding binding;

        public UploadViewHolder(View itemView) {
            super(itemView);
            // Binds the already inflated layout to its generated binding class rather than
            // inflating again.
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Called with the holder whose image was long-pressed.
     */
    public interface DragStartListener {
        void onStartDrag(UploadViewHolder viewHolder);
    }
}
