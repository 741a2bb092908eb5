/*
 * Shows a list of text options as chips, one of which can be highlighted. selectedPosition holds
 * the chosen row and initialPosition holds the one passed at construction. A tap sets
 * selectedPosition, clears initialPosition, redraws every row and then reports the tap to the
 * listener if one is set. Binding paints the selected row with the filled background and secondary
 * text color, and every other row with the outlined background and gray text.
 */
package com.alvobex.handset.classes.review.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseRecyclerAdapter;

public class TextOptionAdapter
        extends BaseRecyclerAdapter<String, TextOptionAdapter.TextHolder> {

    /**
     * -1 means no row is chosen.
     */
    int selectedPosition = -1;
    /**
     * Null until setOnItemClickListener is called; without a listener, taps still move the
     * highlight.
     */
    private OnItemClickListener itemClickListener = null;
    private int initialPosition;
    private Context context;

    public TextOptionAdapter(Context context, int selectedPosition) {
        super(context);
        this.context = context;
        // The given position is the starting selection and also drives the highlight on first
        // bind below.
        this.selectedPosition = selectedPosition;
        this.initialPosition = selectedPosition;
    }

    public class TextHolder extends RecyclerView.ViewHolder {
        FrameLayout frame;
        TextView label;

        public TextHolder(View itemView) {
            super(itemView);
            frame = itemView.findViewById(R.id.frame);
            label = itemView.findViewById(R.id.label);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.cell_options, parent, false);
        return new TextHolder(v);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindView(TextHolder holder, final int position) {
        final String label = getItem(position);
        holder.label.setText(label);
        holder.frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing initialPosition here stops the preselection check in onBindView from
                // repainting a row other than the one tapped.
                selectedPosition = position;
                initialPosition = -1;
                notifyDataSetChanged();

                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, position);
                }
            }
        });

        // Both fields start equal to the constructor argument, so this branch already highlights
        // the preselected row; for example, a starting value of 2 paints row 2 here.
        if (selectedPosition == position) {
            holder.frame.setBackground(ContextCompat.getDrawable(context, R.drawable.round_background));
            holder.label.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary));
        } else {
            holder.frame.setBackground(ContextCompat.getDrawable(context, R.drawable.round_background_line));
            holder.label.setTextColor(ContextCompat.getColor(context, R.color.colorGray));
        }


        // Highlight the preselected position once, on its first bind.
        if (initialPosition != -1 && holder.getLayoutPosition() == initialPosition) {
            holder.frame.setBackground(ContextCompat.getDrawable(context, R.drawable.round_background));
            holder.label.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary));
            initialPosition = -1;
        }

    }

    /**
     * Receives the tapped view and its position after the highlight has already been updated and a
     * redraw requested.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
