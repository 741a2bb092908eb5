/*
 * Shows a list of FolderItem rows in a RecyclerView, each inflated from the folder item layout and
 * bound through data binding. Binding sets the whole item on the generated binding. Glide then
 * loads the folder thumbnail path as a square, center-cropped bitmap sized from a dimension
 * resource, and shows the same placeholder while loading and on error. Any exception during
 * binding is logged, and the row keeps whatever had been set before the failure.
 */
package com.alvobex.handset.classes.review.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseRecyclerAdapter;
import com.alvobex.handset.binding2.FolderItemBinding;
import com.alvobex.handset.utils.SLog;
import com.bumptech.glide.Glide;

public class FolderAdapter
        extends BaseRecyclerAdapter<FolderItem, FolderAdapter.FolderHolder> {
    private Context context;
    public FolderAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public class FolderHolder extends RecyclerView.ViewHolder {
        FolderItemBinding binding;

        public FolderHolder(View itemView) {
            super(itemView);
            // The binding is attached to the view that was already inflated, not created by
            // inflating through the binding class.
            binding = DataBindingUtil.bind(itemView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.item_gallery_folder, parent, false);
        return new FolderHolder(v);
    }

    @Override
    public void onBindView(FolderHolder holder, final int position) {

        try {
            FolderItem item = getItem(position);
            holder.binding.setItem(item);
            // The same pixel size is used for width and height, so every folder thumbnail is
            // decoded as a square of that size before it is center-cropped.
            int size = context.getResources().getDimensionPixelSize(R.dimen.review_folder_size);
            Glide.with(context).asBitmap().load(item.getFolderThumbnail()).override(size, size).centerCrop().placeholder(R.drawable.review_placeholder).error(R.drawable.review_placeholder).into(holder.binding.folderImage);
        }catch(Exception e){
            SLog.e(e.toString());
        }
    }

}
