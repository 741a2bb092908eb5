package com.alvobex.handset.utils;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * PagerAdapter used by LoopViewPager: it shows the real adapter's pages with one extra page at
 * each end (inner 0 is the last real page, inner realCount+1 the first), so the pager can jump
 * from an end to the same real page and keep scrolling. With boundary caching on, the pages made
 * for the two extra positions are kept instead of being destroyed.
 */
public class LoopPagerAdapterWrapper extends PagerAdapter {

    private final PagerAdapter realAdapter;
    private final SparseArray<Object> boundaryItems = new SparseArray<>();
    private boolean boundaryCaching;

    LoopPagerAdapterWrapper(PagerAdapter adapter) {
        this.realAdapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                boundaryItems.clear();
                notifyDataSetChanged();
            }
        });
    }

    public PagerAdapter getRealAdapter() {
        return realAdapter;
    }

    public int getRealCount() {
        return realAdapter.getCount();
    }

    @Override
    public int getCount() {
        int real = getRealCount();
        return real == 0 ? 0 : real + 2;
    }

    void setBoundaryCaching(boolean flag) {
        this.boundaryCaching = flag;
    }

    /** Real index of an inner position (see LoopViewPager.toRealPosition). */
    int toRealPosition(int position) {
        int real = getRealCount();
        if (real == 0) {
            return 0;
        }
        return LoopViewPager.toRealPosition(position, real);
    }

    /** Inner position of a real index. */
    int toInnerPosition(int realPosition) {
        return realPosition + 1;
    }

    private boolean isBoundary(int position) {
        return position == 0 || position == getCount() - 1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int real = toRealPosition(position);
        if (boundaryCaching && isBoundary(position)) {
            Object cached = boundaryItems.get(position);
            if (cached != null) {
                return cached;
            }
            Object item = realAdapter.instantiateItem(container, real);
            boundaryItems.put(position, item);
            return item;
        }
        return realAdapter.instantiateItem(container, real);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (boundaryCaching && isBoundary(position) && boundaryItems.get(position) == object) {
            return;
        }
        realAdapter.destroyItem(container, toRealPosition(position), object);
    }

    @Override
    public boolean isViewFromObject(android.view.View view, Object object) {
        return realAdapter.isViewFromObject(view, object);
    }

    @Override
    public int getItemPosition(Object object) {
        return realAdapter.getItemPosition(object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        realAdapter.startUpdate(container);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        realAdapter.finishUpdate(container);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        realAdapter.setPrimaryItem(container, toRealPosition(position), object);
    }

    @Override
    public Parcelable saveState() {
        return realAdapter.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        realAdapter.restoreState(state, loader);
    }
}
