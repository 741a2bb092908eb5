/*
 * Lists category names in a RecyclerView and can fade the rows in one after another on first
 * display. The animate flag is shared adapter state. It stays true only until the last position
 * has been bound once; after that, every bind shows the name at once.
 */
package com.alvobex.handset.classes.search.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseRecyclerAdapter;
import com.alvobex.handset.classes.search.model.CategoryInfo;
import com.alvobex.handset.utils.AnimationUtils;
import com.alvobex.handset.utils.SLog;

public class CategoryAdapter extends BaseRecyclerAdapter<CategoryInfo, CategoryAdapter.CategoryHolder> {

    private boolean animate;

    public CategoryAdapter(Context context, boolean animate) {
        super(context);
        this.animate = animate;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_store_recent_item_layout, parent, false);
        return new CategoryHolder(view);
    }

    @Override
    public void onBindView(final CategoryHolder holder, final int position) {
        try {
            String name = getItem(position).getCategoryNm();
            if (name != null)
                holder.nameView.setText(name);


            // Each row starts fading in 100 ms times (position + 1) after binding, so position 0
            // starts at 100 ms and position 4 at 500 ms. Each fade takes alpha from 0 to 1 over
            // 1000 ms.
            if (animate) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        holder.nameView.setVisibility(View.VISIBLE);
                        AnimationUtils.setAlpha(holder.nameView, 0f, 1f, 1000L);
                    }
                }, 100 * (position + 1));

                // Binding the last row ends the staggered mode, so later scrolling or rebinding
                // does not replay it.
                if (position == (getItemCount() - 1))
                    animate = false;
            } else {
                holder.nameView.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            SLog.e(e.toString());
        }

    }

    public class CategoryHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        public CategoryHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.recent_name_txt_vw);
        }
    }
}
