/*
 * Shows tags as removable chips, each shown trimmed and prefixed with #. Tapping a chip's remove
 * button deletes the tag from the backing list, informs the OnRemoveTagListener if one was given,
 * and redraws the whole list.
 */
package com.alvobex.handset.classes.review.media;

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
import com.alvobex.handset.classes.review.OnRemoveTagListener;
import com.alvobex.handset.classes.main.community.viewing.TagItem;

public class TagAdapter
        extends BaseRecyclerAdapter<TagItem, TagAdapter.TagHolder> {
    OnRemoveTagListener listener;

    public TagAdapter(Context context, OnRemoveTagListener removeListener) {
        super(context);
        listener = removeListener;
    }

    public class TagHolder extends RecyclerView.ViewHolder {
        private TextView tagText;
        private ConstraintLayout removeButton;

        public TagHolder(View itemView) {
            super(itemView);
            tagText = itemView.findViewById(R.id.text_tag);
            removeButton = itemView.findViewById(R.id.button_remove);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.cell_tag, parent, false);
        return new TagHolder(v);
    }

    /**
     * Removing an item notifies no rows by itself, so the caller must redraw, as the click handler
     * does with notifyDataSetChanged.
     */
    public void removeItem(int j) {
        if(getList() == null) return;

        // Nothing here catches the error an index past the end of the list raises.
        getList().remove(j);
        if(listener != null) {
            listener.onRemoveTag();
        }
    }

    @Override
    public void onBindView(TagHolder holder, final int position) {
        TagItem item = getItem(position);
        // Only the displayed text is trimmed and prefixed, and the stored tag is left unchanged;
        // for example, " sale " is shown as #sale.
        holder.tagText.setText("#" + item.getTagText().trim());
        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind is used here; the whole list is redrawn after each
                // removal, so every row gets its new position before the next tap.
                removeItem(position);
                notifyDataSetChanged();
            }
        });
    }
}
