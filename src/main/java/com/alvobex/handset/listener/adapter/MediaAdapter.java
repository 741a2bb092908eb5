/*
 * Binds upload items to thumbnail rows that the user can reorder by dragging and delete with a
 * button. Rows whose type starts with "U" load a YouTube thumbnail URL built by setimgYoutubeUrl
 * from the item's path, and other rows load the path directly. onItemMove, the
 * ItemMoveCallback.ItemMoveListener hook, reorders the base adapter's list in place. removeItem
 * shrinks that list and then tells the removal listener. Neither Glide load is cached, so every
 * bind fetches its image again.
 */
package com.alvobex.handset.listener.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseRecyclerAdapter;
import com.alvobex.handset.classes.review.ItemMoveCallback;
import com.alvobex.handset.classes.main.community.viewing.UploadItem;
import com.alvobex.handset.listener.OnMediaRemoveListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Collections;

public class MediaAdapter extends BaseRecyclerAdapter<UploadItem, MediaAdapter.MediaViewHolder> implements ItemMoveCallback.ItemMoveListener {

    /**
     * Context passed to Glide for each thumbnail request in onBindView.
     */
    private Context context;
    OnStartDragListener dragListener;
    /**
     * May be null, in which case removals happen without any callback.
     */
    private OnMediaRemoveListener listener;

    public MediaAdapter(Context context, OnStartDragListener dragListener, OnMediaRemoveListener listener) {
        super(context);
        this.context = context;
        this.dragListener = dragListener;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media, parent, false);
        return new MediaViewHolder(v);
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {

        private ImageView thumbnail;
        private ImageView typeBadge;
        private ConstraintLayout deleteButton;

        public MediaViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.itemPreviewImage);
            typeBadge = itemView.findViewById(R.id.photoVideoIcon);
            deleteButton = itemView.findViewById(R.id.itemPreviewDeleteButton);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Moves the item by adjacent swaps so the items in between each shift one place: moving 1
        // to 3 swaps (1,2) then (2,3), which puts the old item 1 at 3 and the old items 2 and 3 at
        // 1 and 2.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(getList(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(getList(), i, i - 1);
            }
        }
        // Reports a single move so the RecyclerView animates only this row instead of rebinding
        // every row; returning true accepts the move.
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    public void removeItem(int position) {
        // With no list there is nothing to remove; an out-of-range position still throws from
        // remove.
        if (getList() == null) return;
        getList().remove(position);
        notifyItemRemoved(position);
        // The listener runs after the list has shrunk, so any count it reads is already the new
        // one.
        if (listener != null) {
            listener.onRemoveItem();
        }
    }

    public String setimgYoutubeUrl(String url) {
        String[] tempArr;
        String youtubeUrl = "";

        try {
            if (url.contains("youtube.com")) {
                tempArr = url.split("/");
                youtubeUrl = tempArr[tempArr.length - 1];

                if (youtubeUrl.contains("?v=")) {
                    tempArr = youtubeUrl.split("[?]v=");
                    youtubeUrl = tempArr[tempArr.length - 1];

                    if (youtubeUrl.contains("&")) {
                        tempArr = youtubeUrl.split("[&]");
                        youtubeUrl = tempArr[0];
                    }
                }
            } else if (url.contains("youtu.be")) {
                tempArr = url.split("/");
                youtubeUrl = tempArr[tempArr.length - 1];

                if (youtubeUrl.contains("?")) {
                    tempArr = youtubeUrl.split("[?]");
                    youtubeUrl = tempArr[0];
                }
            }
        } catch (Exception e) {
            // A failure, such as a null url throwing from contains, is only printed, and a URL is
            // still returned.
            e.printStackTrace();
        }

        return "https://img.youtube.com/vi/" + youtubeUrl + "/0.jpg";
    }

    @Override
    public void onBindView(@NonNull MediaViewHolder holder, int position) {
        UploadItem info = getItem(position);
        // Types starting with "U" hold a link rather than a media path, so the thumbnail comes
        // from the derived image URL.
        if(info.getType().startsWith("U")) {
            String imgUrl = setimgYoutubeUrl(info.getPath());
            // Both the memory cache and the disk cache are off, so this image is fetched again on
            // every bind.
            Glide.with(context).asBitmap().load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .centerCrop().into(holder.thumbnail);
        } else {
            Glide.with(context).load(info.getPath())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .centerCrop().into(holder.thumbnail);
        }

        // 사진, 동영상 아이콘 표시
        if (info.getType().startsWith("I")) {
            holder.typeBadge.setBackgroundResource(R.drawable.photo_icon);
        } else {
            // Every type that does not start with "I" gets the video badge, including "U" links.
            holder.typeBadge.setBackgroundResource(R.drawable.video_icon);
        }

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time because earlier moves or removals may have
                // shifted this row since it was bound; NO_POSITION means the holder has no current
                // position.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                removeItem(pos);
            }
        });
    }

    /**
     * Drag-start callback that receives the row's view holder; the adapter stores it when it is
     * constructed.
     */
    public interface OnStartDragListener {
        void onStartDrag(MediaViewHolder viewHolder);
    }
}
