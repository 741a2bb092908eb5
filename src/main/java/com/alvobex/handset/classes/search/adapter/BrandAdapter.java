/*
 * Backs a sticky-header list of brands. getView binds each row's name and Glide image, while
 * getHeaderId and getHeaderView group rows under the first character of each brand's group. The
 * list starts empty and updateList swaps it out whole, then notifies observers so rows and headers
 * are rebuilt. Row and header views both keep their child lookups in the view tag, so recycled
 * views skip findViewById.
 */
package com.alvobex.handset.classes.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvobex.handset.R;
import com.alvobex.handset.classes.search.model.BrandInfo;
import com.alvobex.handset.utils.SLog;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class BrandAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<BrandInfo> brands;


    public BrandAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        brands = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public Object getItem(int position) {
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever updateList reorders or replaces the
        // data.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BrandHolder holder;
        View view;

        if (convertView == null) {
            holder = new BrandHolder();
            view = inflater.inflate(R.layout.brand_item_layout, parent, false);
            holder.image = (ImageView) view.findViewById(R.id.photo_img_vw);
            holder.nameView = (TextView) view.findViewById(R.id.name_txt_vw);
            holder.divider = view.findViewById(R.id.line_vw);
            view.setTag(holder);
        } else {
            holder = (BrandHolder) convertView.getTag();
            view = convertView;
        }

        try {
            if (brands.get(position).getBrandNm() != null)
                holder.nameView.setText(brands.get(position).getBrandNm());

            Glide.with(context)
                    .load(brands.get(position).getBrandImg())
                    .placeholder(R.drawable.bg_temporary)
                    .error(R.drawable.bg_temporary)
                    .centerCrop()
                    .into(holder.image);

            // Only the last row shows its divider line; every other row hides it, which also
            // clears it on recycled views.
            if (position == brands.size() - 1)
                holder.divider.setVisibility(View.VISIBLE);
            else
                holder.divider.setVisibility(View.GONE);

        } catch (Exception e) {
            SLog.e(e.toString());
        }


        return view;
    }

    /**
     * Scans from the top for the first brand whose upper-cased group initial equals section, read
     * as a character code. For groups A, b, B and section 'B' (66) it returns index 1, and it
     * returns -1 when no group matches. Every group must be non-null and non-empty, or the scan
     * throws.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            char title = brands.get(i).getBrandGroup().toUpperCase().charAt(0);
            if (title == section)
                return i;
        }

        return -1;
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the raw first character and is not upper-cased, so groups starting with
        // 'b' and 'B' get different ids and separate headers, even though getHeaderView shows 'B'
        // for both.
        return brands.get(position).getBrandGroup().charAt(0);
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderHolder holder;
        View view;

        if (convertView == null) {
            holder = new HeaderHolder();
            view = inflater.inflate(R.layout.header_item_layout, parent, false);
            holder.title = (TextView) view.findViewById(R.id.title_txt_vw);
            view.setTag(holder);
        } else {
            holder = (HeaderHolder) convertView.getTag();
            view = convertView;
        }

        try {
            if (brands.get(position).getBrandGroup() != null) {
                // Prefixing an empty string turns the upper-cased initial char into a String for
                // setText.
                holder.title.setText("" + brands.get(position).getBrandGroup().toUpperCase().charAt(0));
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        return view;
    }

    class HeaderHolder {
        TextView title;
    }

    class BrandHolder {
        ImageView image;
        TextView nameView;
        View divider;
    }

    public void updateList(List<BrandInfo> holderList) {
        this.brands = holderList;
        notifyDataSetChanged();
    }
}
