/*
 * Shows upload items as a strip of thumbnails with a check mark on one of them. Each bind loads
 * the item's path as a local file through Glide, center-cropped. The check is shown only on the
 * row equal to selectedPosition, which starts at 0 and is changed through setNowSeletNumber.
 */
package com.alvobex.handset.classes.review.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseRecyclerAdapter;
import com.alvobex.handset.classes.main.community.viewing.UploadItem;
import com.bumptech.glide.Glide;

import java.io.File;

public class ThumbnailAdapter
        extends BaseRecyclerAdapter<UploadItem, ThumbnailAdapter.ThumbnailHolder> {
    private Context context;
    /**
     * Index of the checked row; the first row is checked until another index is set.
     */
    int selectedPosition = 0;

    public class ThumbnailHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private ImageView check;

        public ThumbnailHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_thumbnail_preview);
            check = itemView.findViewById(R.id.check_image);
            itemView.findViewById(R.id.selected_layer);
        }
    }

    public ThumbnailAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.cell_thumbnail, parent, false);

        return new ThumbnailHolder(v);
    }

    /**
     * Only stores the index, so the caller must notify the adapter for the check mark to move.
     */
    public void setNowSeletNumber(int nowSeletNumber) {
        selectedPosition = nowSeletNumber;
    }

    @Override
    public void onBindView(ThumbnailHolder holder, final int position) {

        UploadItem item = getItem(position);
        // The path is wrapped in a File, so it has to be a local file path and not a URL.
        File path = new File(item.getPath());

        Glide.with(context).asBitmap().load(path).centerCrop().into(holder.image);
        if (selectedPosition == position) {
            holder.check.setVisibility(View.VISIBLE);
        } else {
            holder.check.setVisibility(View.GONE);
        }
    }

    public void updateImage() {
    }

    public void setRotationNumber(int rotNumber) {
    }


}
