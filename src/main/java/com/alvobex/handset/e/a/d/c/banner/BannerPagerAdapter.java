/*
 * Supplies the banner pages to the pager: each page inflates one banner layout and loads that
 * banner's image with Glide. Items map one-to-one onto the list it is given, and returning
 * POSITION_NONE from getItemPosition makes every page rebuild after a data change.
 */
package com.alvobex.handset.e.a.d.c.banner;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.handset.R;
import com.alvobex.handset.dto.TopBanner;
import com.alvobex.handset.utils.SLog;
import com.bumptech.glide.Glide;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    private List<TopBanner> banners;
    private LayoutInflater inflater;

    public BannerPagerAdapter(Context context, List<TopBanner> banners) {
        this.inflater = LayoutInflater.from(context);
        this.banners = banners;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated without a parent because it is attached to the pager by the
        // explicit addView call below.
        View view = inflater.inflate(R.layout.scroll_banner_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.body_image);
        // Glide is bound to the image view's context, so the request follows that context's
        // lifecycle.
        Context imgContext = imageView.getContext();

        try {
            // A null or empty URL loads the fallback drawable directly; otherwise the URL is
            // loaded with the same drawable shown while loading and on error, so a page is never
            // left without an image.
            if (banners.get(position).getImgFileUrl() == null || "".equals(banners.get(position).getImgFileUrl())) {
                Glide.with(imgContext)
                        .load(R.drawable.mx_product_info_noimg)
                        .placeholder(R.drawable.mx_product_info_noimg)
                        .error(R.drawable.mx_product_info_noimg)
                        .into(imageView);
            } else {
                Glide.with(imgContext)
                        .load(banners.get(position).getImgFileUrl())
                        .placeholder(R.drawable.mx_product_info_noimg)
                        .error(R.drawable.mx_product_info_noimg)
                        .into(imageView);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        ((ViewPager) container).addView(view, 0);
        // The inflated view itself is the page key; isViewFromObject matches it by identity, and
        // destroyItem removes that same view.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // The constructor stores the list reference without copying it, so the count follows that
        // list's current size.
        return banners.size();
    }

    // Always recreate pages when the data set changes
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * These update and state hooks do nothing; pages are added and removed only in instantiateItem
     * and destroyItem.
     */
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
