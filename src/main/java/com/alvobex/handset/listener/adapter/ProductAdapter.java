/*
 * Binds product items to rows that show an image, brand, name and code, each with a delete button.
 * Clicking delete calls removeItem, which drops the item from the base adapter's list, notifies
 * the removal listener and then refreshes every row. The full refresh matters because each row's
 * divider visibility depends on whether it is first or last, and a removal can change that for
 * rows that were not touched.
 */
package com.alvobex.handset.listener.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseRecyclerAdapter;
import com.alvobex.handset.classes.main.community.viewing.ProductItem;
import com.alvobex.handset.listener.OnRemoveItemListener;
import com.alvobex.handset.utils.SLog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ProductAdapter extends BaseRecyclerAdapter<ProductItem, ProductAdapter.ProductViewHolder> {

    private Context context;
    /**
     * Optional; when it is null, removals go unreported.
     */
    private OnRemoveItemListener listener;

    public ProductAdapter(Context context, OnRemoveItemListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false);
        return new ProductViewHolder(v);
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {

        private ImageView productImage;
        private ImageView deleteButton;
        private TextView brandText;
        private TextView nameText;
        private TextView productCodeText;
        private View firstDivider;
        private View lastDivider;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.image);
            brandText = itemView.findViewById(R.id.brandName);
            nameText = itemView.findViewById(R.id.productName);
            deleteButton = itemView.findViewById(R.id.deleteButton);
            productCodeText = itemView.findViewById(R.id.productCodeNumber);
            firstDivider = itemView.findViewById(R.id.firstDivider);
            lastDivider = itemView.findViewById(R.id.lastDivider);
        }
    }

    public void removeItem(int position) {
        if (getList() == null) return;
        // An out-of-range position throws here, before the listener or any refresh runs.
        getList().remove(position);
        if (listener != null) {
            listener.onRemoveItem();
        }
        // A full refresh rebinds every row, so after the old last row is removed, the new last row
        // shows the bottom divider.
        notifyDataSetChanged();
    }

    @Override
    public void onBindView(@NonNull ProductViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ProductItem productInfo = getItem(position);
        holder.nameText.setText(productInfo.getName());
        holder.brandText.setText(productInfo.getBrand());
        holder.productCodeText.setText(productInfo.getProductCd());

        // The product icon shows while the image loads and again if loading fails; with both
        // caches off, the image is fetched on every bind.
        Glide.with(context)
                .load(productInfo.getImagePath())
                .placeholder(R.drawable.product_icon)
                .error(R.drawable.product_icon)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .centerCrop().into(holder.productImage);

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reading the position at click time keeps it correct after earlier removals;
                // NO_POSITION means the holder has no current position.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) return;
                removeItem(adapterPosition);
            }
        });

        // Each divider is set in both directions on every bind because a recycled holder keeps
        // whatever visibility an earlier row gave it.
        try {
            //첫번째 아이템에만 구분선 첨부
            if (position == 0) {
                holder.firstDivider.setVisibility(View.VISIBLE);
            } else {
                holder.firstDivider.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // When the top check fails, that divider is hidden; a failure in the bottom check
            // leaves its divider as it was.
            SLog.e(e.toString());
            holder.firstDivider.setVisibility(View.GONE);
        }

        try {
            //마지막 아이템에만 구분선 첨부
            if (position == getItemCount() - 1) {
                // With a single item both checks pass, so that row shows both dividers.
                holder.lastDivider.setVisibility(View.VISIBLE);
            } else {
                holder.lastDivider.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }
}
