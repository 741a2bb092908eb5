/*
 * Shows the media picked for upload as thumbnails that can be reordered and removed. A long press
 * hands the row's holder to the OnStartDragListener to start a drag, and onItemMove then reorders
 * the backing list as the drag proceeds. The image source depends on the item's type string. Types
 * starting with U use the stored thumbnail, or a still image derived from a YouTube link when none
 * is stored; VU uses the stored thumbnail; every other type loads the path. The remove button
 * deletes the row at its current position and then calls back into the ReviewActivity, so the
 * context must be that activity.
 */
package com.alvobex.handset.classes.review.media;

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
import com.alvobex.handset.classes.review.activity.ReviewActivity;
import com.alvobex.handset.classes.main.community.viewing.UploadItem;
import com.alvobex.handset.utils.SLog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Collections;

public class MediaOrderAdapter
        extends BaseRecyclerAdapter<UploadItem, MediaOrderAdapter.MediaHolder> implements ItemMoveCallback.ItemMoveListener {
    private Context context;

    // 1. 정의한 드래그 인터페이스를 추가함
    OnStartDragListener dragListener;

    public class MediaHolder extends RecyclerView.ViewHolder  {
        private ImageView image;
        private ImageView typeBadge;
        private ConstraintLayout removeArea;


        public MediaHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_media_thumbnail);
            typeBadge = itemView.findViewById(R.id.image_type_badge);
            removeArea = itemView.findViewById(R.id.button_remove_media);
        }
    }

    public MediaOrderAdapter(Context context, OnStartDragListener startDragListener) {
        super(context);
        this.context = context;
        this.dragListener = startDragListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.cell_media, parent, false);
        return new MediaHolder(v);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Adjacent swaps shift every item between the two positions by one. For example, moving
        // from 1 to 4 turns A,B,C,D,E into A,C,D,E,B, which is the change notifyItemMoved
        // describes.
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

    public void removeItem(int j) {
        if(getList() == null) return;

        try
        {
            // notifyItemRemoved lets neighbouring rows shift without rebinding the whole list; an
            // index out of range is caught and logged.
            getList().remove(j);
            notifyItemRemoved(j);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    public String setimgYoutubeUrl ( String url ) {
        String imgurl = "";

        String[] strArr;
        String youtubeVideoID = "";

        try {
            if (url.contains("youtube.com")) {
                strArr = url.split("/");
                youtubeVideoID = strArr[strArr.length - 1]; //YouTube URL 끝 부분
                if (youtubeVideoID.contains("?v=")) {
                    strArr = youtubeVideoID.split("[?]v=");
                    youtubeVideoID = strArr[strArr.length - 1]; //URL이 http://www.youtube.com/watch?v=VIDEO_ID 형식인 경우
                    if (youtubeVideoID.contains("&")) {
                        strArr = youtubeVideoID.split("[&]");
                        youtubeVideoID = strArr[0]; //URL이 http://www.youtube.com/watch?v=VIDEO_ID&other_param&other_param 형식인 경우
                    }
                }
            } else if (url.contains("youtu.be")) {
                strArr = url.split("/");
                youtubeVideoID = strArr[strArr.length - 1]; //YouTube URL 끝 부분
                if (youtubeVideoID.contains("?")) {
                    strArr = youtubeVideoID.split("[?]");
                    youtubeVideoID = strArr[0]; //URL이 http://youtu.be/VIDEO_ID?other_param&other_param 형식인 경우
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        imgurl = "https://img.youtube.com/vi/"+youtubeVideoID+"/0.jpg";

        return  imgurl;
    }

    @Override
    public void onBindView(MediaHolder holder, final int position) {
        UploadItem item = getItem(position);

        // Returning false leaves the long press unconsumed, so other long-click handling can still
        // run.
        holder.image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                dragListener.onStartDrag(holder);
                return false;
            }
        });

        // When the stored thumbnail is empty, the path is treated as a YouTube link and its still
        // image is loaded instead.
        if ( item.getType().startsWith("U") ) {
            if ( item.getThumbNail().equals("") ) {
                String bottomimg = setimgYoutubeUrl(item.getPath());
                // Every branch turns off both disk and memory caching, so each bind reloads the
                // image from its source.
                Glide.with(context).asBitmap().load(bottomimg).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().into(holder.image);
            } else {
                Glide.with(context).asBitmap().load(item.getThumbNail()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().into(holder.image);
            }
        } else if (item.getType().equals("VU")) {
            Glide.with(context).asBitmap().load(item.getThumbNail()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().into(holder.image);
        } else {
            Glide.with(context).asBitmap().load(item.getPath()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().into(holder.image);
        }

        if (item.getType().startsWith("I")) {
            holder.typeBadge.setBackgroundResource(R.drawable.icon_thumb_badge_photo);
        } else if (item.getType().startsWith("V")) {
            holder.typeBadge.setBackgroundResource(R.drawable.icon_thumb_badge_video);
        } else {
            holder.typeBadge.setBackgroundResource(R.drawable.icon_thumb_badge_youtube);
        }

        holder.removeArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not captured at bind, because
                // notifyItemRemoved shifts rows without rebinding them; NO_POSITION means the row
                // is already leaving the list.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                removeItem(pos);
                ((ReviewActivity) context).setTextVisible();
            }
        });

    }

    /**
     * Implemented by the owner to start a drag for the given holder when a thumbnail is
     * long-pressed.
     */
    public interface OnStartDragListener {
        void onStartDrag(MediaHolder viewHolder);
    }

}
