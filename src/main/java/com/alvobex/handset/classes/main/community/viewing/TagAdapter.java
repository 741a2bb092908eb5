/*
 * Shows TagItem hashtags as rows, each with a close button that deletes it. The text is trimmed
 * and prefixed with "#". A close click removes the tag from the list, calls the TagRemoveListener
 * and then redraws the whole list.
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
import com.alvobex.handset.binding2.ViewingTagBinding;
import com.alvobex.handset.utils.SLog;

public class TagAdapter extends BaseRecyclerAdapter<TagItem, TagAdapter.TagViewHolder> {
    private TagRemoveListener listener;

    public TagAdapter(Context context, TagRemoveListener l) {
        super(context);
        this.listener = l;
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {
        ViewingTagBinding binding;

        public TagViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_viewing_hashtag, parent, false);
        return new TagViewHolder(view);
    }

    public void removeItem(int pos) {
        if(getList() == null) {
            return;
        }

        // When the adapter has no list, nothing is removed and no callback fires.
        getList().remove(pos);

        if(listener != null) {
            listener.onRemoveTag();
        }
    }

    @Override
    public void onBindView(TagViewHolder holder, final int position) {
        try {
            final TagItem item = getItem(position);
            // For "  summer " the row shows "#summer". A null tag text throws here, and the catch
            // below only logs it, so neither the text nor the click handler is set.
            final String trimText = "#" + item.getTagText().trim();
            holder.binding.viewingTagText.setText(trimText);

            holder.binding.viewingTagClose.setOnClickListener(new View.OnClickListener() {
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
