/*
 * Binds tag items as rows of "#"-prefixed text, each with a remove button, and tells the tag
 * listener after each removal. removeItem changes only the base adapter's list, so the click
 * handler refreshes every row itself afterward.
 */
package com.alvobex.handset.listener.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseRecyclerAdapter;
import com.alvobex.handset.classes.main.community.viewing.TagItem;
import com.alvobex.handset.listener.OnRemoveTagListener;

public class TagAdapter extends BaseRecyclerAdapter<TagItem, TagAdapter.TagViewHolder> {

    /**
     * Optional; when it is null, tag removals go unreported.
     */
    private OnRemoveTagListener listener;

    public TagAdapter(Context context, OnRemoveTagListener listener) {
        super(context);
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, parent, false);
        return new TagViewHolder(v);
    }

    //    태그 삭제 클릭 시 아이템 삭제
    public void removeItem(int position) {
        // Changes only the data, so the caller must notify the adapter afterward; an out-of-range
        // position throws from remove.
        if (getList() == null) return;
        getList().remove(position);
        if (listener != null) {
            listener.onRemoveTag();
        }
    }

    @Override
    public void onBindView(@NonNull TagViewHolder holder, int position) {
        TagItem info = getItem(position);
        // Surrounding spaces are trimmed before the prefix is added, so " sale " shows as "#sale".
        holder.tagText.setText("#" + info.getTagText().trim());

        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time; the full refresh that follows rebinds
                // every row, which gives each click handler its row's new position.
                removeItem(position);
                notifyDataSetChanged();
            }
        });
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {
        private TextView tagText;
        private ConstraintLayout removeButton;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            tagText = itemView.findViewById(R.id.tagText);
            removeButton = itemView.findViewById(R.id.removeButton);
        }
    }
}
