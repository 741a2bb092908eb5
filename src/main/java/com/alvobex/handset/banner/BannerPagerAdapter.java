/*
 * Supplies one image page per banner to a ViewPager and loads each image with Glide.
 * instantiateItem inflates a page, adds it to the container and returns the view itself as the
 * page key. isViewFromObject checks that key by identity, and destroyItem removes the view again.
 * The list is the caller's own instance, so getCount follows its current size.
 */
package com.alvobex.handset.banner;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.handset.R;
import com.alvobex.handset.dto.BottomBanner;
import com.alvobex.handset.utils.SLog;
import com.bumptech.glide.Glide;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

	private android.view.LayoutInflater inflater;
	private java.util.List<BottomBanner> banners;

	public BannerPagerAdapter(Context context, List<BottomBanner> banners) {
		inflater = LayoutInflater.from(context);
		this.banners = banners;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Inflated without a parent, so the inflater applies no layout params from the item root;
		// the view is attached below with addView.
		View view = inflater.inflate(R.layout.sub_banner_item, null);
		ImageView imageView = view.findViewById(R.id.sub_banner_img);

		Context context = imageView.getContext();

		try {
			// A null or empty URL loads the default drawable directly; a URL uses that drawable as
			// placeholder and error image, so every page shows an image.
			if (banners.get(position).getImgFileUrl() == null || "".equals(banners.get(position).getImgFileUrl())) {
				Glide.with(context).load(R.drawable.banner_default)
						.placeholder(R.drawable.banner_default)
						.error(R.drawable.banner_default)
						.into(imageView);
			} else {
				Glide.with(context).load(banners.get(position).getImgFileUrl())
						.placeholder(R.drawable.banner_default)
						.error(R.drawable.banner_default)
						.into(imageView);
			}
		} catch (Exception e) {
			SLog.e(e.toString());
		}

		((ViewPager)container).addView(view, 0);

		return view;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE marks every page stale on notifyDataSetChanged, so all pages are destroyed
		// and re-created.
		return POSITION_NONE;
	}

	@Override
	public int getCount() {
		return banners.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return (view == (View)object);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public void startUpdate(ViewGroup container) {
	}

	@Override
	public void finishUpdate(ViewGroup container) {
	}

}
