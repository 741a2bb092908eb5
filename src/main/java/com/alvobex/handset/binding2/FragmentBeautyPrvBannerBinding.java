/*
 * Binds a private banner item. The banner image and its title area both send taps to a
 * PrivateBannerFragment, and the image is loaded from the banner data's image URL. Each of the two
 * setters sets its own dirty bit. executeBindings then applies only the steps whose bit, or the
 * invalidate-all bit, is set. As a result, new data reloads the image without reinstalling the
 * listener, and a new fragment resets the listener without reloading the image.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;

public class FragmentBeautyPrvBannerBinding extends PreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only slots 3 and 4 are reached by id; the constructor reads slots 0 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bgTitle, 3);
        sViewsWithIds.put(R.id.title, 4);
    }

    @NonNull
    private final ConstraintLayout mRoot;

    /**
     * Created on the first pass that has a fragment, then reused with later fragments.
     */
    private com.alvobex.handset.binding2.FragmentBeautyPrvBannerBinding.BannerClickListener mBannerClickListener;

    // bit 0: fragment, bit 1: data, bit 2: invalidate all
    private long mDirtyFlags = -1;

    public FragmentBeautyPrvBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, indices 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4 is bit 2, which both masks in executeBindings include, so every step runs.
            mDirtyFlags = (long) 4;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvobex.handset.binding2.FragmentBeautyPrvBannerBinding.BannerClickListener fragmentBannerClickListenerAndroidViewViewOnClickListener = null;
        java.lang.String dataImgFileUrl = null;
        // Each variable is read once into a local, so the whole pass works from one value even if
        // a setter runs during it.
        com.alvobex.handset.privatebanner.PrivateBannerFragment fragment = mFragment;
        com.alvobex.handset.dto.PrivateBanner data = mData;

        // Mask 5 is fragment (1) plus invalidate-all (4). For example, after only setData the
        // flags are 2, and 2 & 5 = 0, so the listener is left as it is.
        if ((dirtyFlags & 5) != 0) {
            if (fragment != null) {
                // read fragment::clickPrvBanner
                fragmentBannerClickListenerAndroidViewViewOnClickListener = (((mBannerClickListener == null) ? ((mBannerClickListener) = new com.alvobex.handset.binding2.FragmentBeautyPrvBannerBinding.BannerClickListener()) : mBannerClickListener)).setValue(fragment);
            }
        }
        // Mask 6 is data (2) plus invalidate-all (4). With flags 2, 2 & 6 = 2, so the URL is read;
        // null data leaves it null.
        if ((dirtyFlags & 6) != 0) {
            // read data.imgFileUrl
            if (data != null) {
                dataImgFileUrl = data.getImgFileUrl();
            }
        }
        if ((dirtyFlags & 5) != 0) {
            // The image and the title area share one listener. With no fragment, both get a null
            // listener.
            this.prvBanner.setOnClickListener(fragmentBannerClickListenerAndroidViewViewOnClickListener);
            this.prvTitleArea.setOnClickListener(fragmentBannerClickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 6) != 0) {
            // A null URL is still passed on, leaving loadImagePH to decide what the image view
            // shows.
            com.alvobex.handset.binding.BindingAdapters.loadImagePH(this.prvBanner, dataImgFileUrl, "670", "220");
        }
    }

    @Override
    public void setData(@Nullable com.alvobex.handset.dto.PrivateBanner Data) {
        // The field is written outside the lock. Property id 4 is the id setVariable routes to
        // setData.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable com.alvobex.handset.privatebanner.PrivateBannerFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 10 is the id setVariable routes to setFragment.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 10 sets the fragment and id 4 sets the data; any other id returns false.
        if (10 == variableId) {
            setFragment((com.alvobex.handset.privatebanner.PrivateBannerFragment) variable);
        }
        else if (4 == variableId) {
            setData((com.alvobex.handset.dto.PrivateBanner) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private FragmentBeautyPrvBannerBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the image and slot 1 the title area container; slots 4 and 3, from the id
        // map, become the two text views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Clears the tags by which mapBindings located the root and the two clickable views.
        this.prvBanner.setTag(null);
        this.prvTitleArea.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    public static class BannerClickListener implements android.view.View.OnClickListener{
        private com.alvobex.handset.privatebanner.PrivateBannerFragment value;
        /**
         * Returns null for a null fragment, so executeBindings clears the click listeners instead.
         */
        public BannerClickListener setValue(com.alvobex.handset.privatebanner.PrivateBannerFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickPrvBanner(arg0); 
        }
    }
}
