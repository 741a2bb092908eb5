/*
 * Supplies a ViewPager with one page per LinkInfo banner. Each page is the inflated banner layout,
 * and Glide fills its image from the banner's image URL, falling back to the empty-banner
 * drawable. The adapter keeps the caller's list reference, so the page count and contents follow
 * that list. Each page is keyed by its own View. Because getItemPosition always answers
 * POSITION_NONE, a notifyDataSetChanged makes the pager destroy and rebuild every page.
 */
package com.alvobex.handset.classes.search.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.handset.R;
import com.alvobex.handset.classes.search.model.LinkInfo;
import com.alvobex.handset.utils.SLog;
import com.bumptech.glide.Glide;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    private LayoutInflater inflater;
    private List<LinkInfo> banners;

    public BannerPagerAdapter(Context context, List<LinkInfo> banners) {
        inflater = LayoutInflater.from(context);
        this.banners = banners;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = inflater.inflate(R.layout.banner_item_layout, null);
        ImageView imageView = view.findViewById(R.id.image_vw);
        Context context = imageView.getContext();

        try {
            // A null or empty URL skips the network load and shows the empty-banner drawable
            // directly; a URL whose load fails ends on the same drawable through error().
            if (banners.get(position).getImgFileUrl() != null && !"".equals(banners.get(position).getImgFileUrl()))
                Glide.with(context).load(banners.get(position).getImgFileUrl()).placeholder(R.drawable.bg_banner_empty).error(R.drawable.bg_banner_empty).into(imageView);
            else
                Glide.with(context).load(R.drawable.bg_banner_empty).placeholder(R.drawable.bg_banner_empty).error(R.drawable.bg_banner_empty).into(imageView);

        } catch (Exception e) {
            // A failure while loading the image is only logged; the page is still added and
            // returned, so the pager still gets a page for this position.
            SLog.e(e.toString());
        }

        ((ViewPager) container).addView(view, 0);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void startUpdate(ViewGroup container) {

    }

    @Override
    public void finishUpdate(ViewGroup container) {

    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }
}
