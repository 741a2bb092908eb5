/*
 * Shows a list of ProductItem rows through data binding and lets the user delete a row with its
 * delete button. A click removes the item from the adapter's list and tells the
 * ProductRemoveListener. It then redraws the whole list with notifyDataSetChanged, so the listener
 * runs before the view updates.
 */
package com.alvobex.handset.classes.main.community.viewing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseRecyclerAdapter;
import com.alvobex.handset.binding2.ViewingProductItemBinding;
import com.alvobex.handset.utils.SLog;

public class ProductAdapter extends BaseRecyclerAdapter<ProductItem, ProductAdapter.ProductViewHolder> {
    private ProductRemoveListener listener;

    public ProductAdapter(Context context, ProductRemoveListener l) {
        super(context);
        this.listener = l;
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        ViewingProductItemBinding binding;

        public ProductViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_viewing_product, parent, false);
        return new ProductViewHolder(view);
    }

    public void removeItem(int pos) {
        if(getList() == null) {
            return;
        }

        // Without a list nothing is removed and the listener is not called. After a removal the
        // caller must still refresh the view itself.
        getList().remove(pos);
        //리스너 콜백을 액티비티로 전달. 아이템 변경알림
        if(listener != null) {
            listener.onRemovePrdt();
        }
    }

    @Override
    public void onBindView(ProductViewHolder holder, final int position) {
        try {
            final ProductItem item = getItem(position);
            holder.binding.setItem(item);

            // Both branches are set because holders are reused: a holder that showed row 0 may
            // later show row 3 and needs its spacer back.
            if (position == 0) { //첫 아이템은 여백 숨김
                holder.binding.viewingPrdtItemEmpty.setVisibility(View.GONE);
            } else {
                holder.binding.viewingPrdtItemEmpty.setVisibility(View.VISIBLE);
            }

            holder.binding.viewingPrdtItemDelete.setOnClickListener(new View.OnClickListener() {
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
