/*
 * Shows gallery images as a grid in a RecyclerView. Each cell's height is set to one third of the
 * screen width left after padding, Glide loads the item's image URL into it, and a tap reports
 * that URL to the registered listener. Item ids come from the URL's hash.
 */
package com.alvobex.handset.classes.camera;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseRecyclerAdapter;
import com.alvobex.handset.classes.search.model.GalleryItem;
import com.bumptech.glide.Glide;

public class GalleryImageAdapter extends BaseRecyclerAdapter<GalleryItem, GalleryImageAdapter.GalleryViewHolder> {

    private Context context;

    String toastMsg = "사진, 동영상은 최대 10개까지 등록 가능합니다.\n(동영상 최대 3개 포함가능)";

    public GalleryImageAdapter(Context context, int type) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_image_item, parent, false);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(view.getLayoutParams());
        // Only the height is fixed here, to the width of one column, so each cell is as tall as a
        // third of the usable width.
        layoutParams.height = calculateNoOfColumns(context);
        view.setLayoutParams(layoutParams);

        return new GalleryViewHolder(view);
    }

    @Override
    public void onBindView(final GalleryViewHolder holder, final int position) {
        String url = this.getItem(position).getGalleryImage();
        try {
            int size = context.getResources().getDimensionPixelSize(R.dimen.gallery_add_photo_width);
            // Glide decodes at the fixed thumbnail dimension and centre-crops, and the default
            // image is shown while loading and when the load fails.
            Glide.with(this.context).asBitmap().load(url).override(size, size).centerCrop().placeholder(R.drawable.defalut_img).error(R.drawable.defalut_img).into(holder.imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Holders are recycled, so both views are hidden again on every bind.
        holder.emptyView.setVisibility(View.GONE);
        holder.captionView.setVisibility(View.GONE);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The listener receives the URL for the position given at bind time; with no
                    // listener set, taps do nothing.
                    onItemClickListener.onItemClick(getItem(position).getGalleryImage());
                }
            }
        });

    }

    @Override
    public long getItemId(int position) {
        // Equal URLs give equal ids, and different URLs can collide because a String hash is only
        // 32 bits.
        return getItem(position).getGalleryImage().hashCode();
    }

    // width of one of three columns, used as the item height
    public int calculateNoOfColumns(Context context) {
        // The dimensions come from the field context and the display metrics from the argument. A
        // 1080 px screen with 30 px item padding and a 20 px side margin gives (1080 - 30 - 40) /
        // 3 = 336.67, truncated to 336.
        float fpadding = this.context.getResources().getDimension(R.dimen.gallery_item_padding);
        float epadding = this.context.getResources().getDimension(R.dimen.container_left_right_margin);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        float width = displayMetrics.widthPixels;
        width = width - fpadding - (epadding * 2);
        width = width / 3;

        return (int) width;
    }

    public class GalleryViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private View emptyView;
        private TextView captionView;

        public GalleryViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            emptyView = itemView.findViewById(R.id.photoEmptyView);
            captionView = (TextView) itemView.findViewById(R.id.captionTextView);
        }
    }

    public String getToastMsg() {
        return toastMsg;
    }

    public void setToastMsg(String toastMsg) {
        this.toastMsg = toastMsg;
    }

    // (클릭 이벤트) 구현
    private OnItemClickListener onItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(final String url);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setHandler(Handler handler) { }
}
