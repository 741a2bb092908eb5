/*
 * Lists ranked search words, showing each RswInfo's name next to its one-based rank, with the
 * first three ranks coloured differently from the rest.
 */
package com.alvobex.handset.classes.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseRecyclerAdapter;
import com.alvobex.handset.classes.search.model.RswInfo;
import com.alvobex.handset.utils.SLog;

public class RankAdapter extends BaseRecyclerAdapter<RswInfo, RankAdapter.RankHolder> {

    public RankAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rank_item_layout, parent, false);
        return new RankHolder(view);
    }

    @Override
    public void onBindView(RankHolder holder, int position) {
        try {
            String rsw = getItem(position).getRswNm();

            // Ranks come from the list position, not from the data, so position 0 shows "1".
            holder.rankView.setText(Integer.toString((position + 1)));

            if (rsw != null)
                holder.nameView.setText(rsw);


            // Positions 0 to 2 (ranks 1 to 3) use the highlight colour and all later ranks use
            // black, so position 3 shows "4" in black. Both branches set a colour, so a recycled
            // row always gets the colour for its own rank.
            if (position < 3) {
                holder.rankView.setTextColor(Color.parseColor("#549cf5"));
            } else {
                holder.rankView.setTextColor(Color.parseColor("#000000"));
            }


        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Holds the rank number and name views, looked up once per inflated row.
     */
    public class RankHolder extends RecyclerView.ViewHolder {
        private TextView rankView;
        private TextView nameView;

        public RankHolder(View itemView) {
            super(itemView);
            rankView = itemView.findViewById(R.id.rank_txt_vw);
            nameView = itemView.findViewById(R.id.keyword_txt_vw);
        }
    }
}
