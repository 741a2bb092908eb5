/*
 * Declares the view holder for the custom image gallery layout. It keeps one final reference per
 * identified view, an activity variable that concrete subclasses set, and static factories that
 * inflate or bind R.layout.activity_custom_img_gallery. Each non-deprecated factory forwards to a
 * deprecated overload with DataBindingUtil's default component. Those overloads call
 * ViewDataBinding's inflateInternal or bind, which create the binding for that layout. The views
 * are assigned once in the constructor and never replaced, so callers can keep them for the
 * binding's whole life.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.classes.camera.CustomImgGalleryActivity;

public abstract class CustomImgGalleryBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout btnNavClose;
    @NonNull
    public final ConstraintLayout constraintLayout5;
    @NonNull
    public final RecyclerView customGalleryRecyclerview;
    @NonNull
    public final TextView customGallerySelectCount;
    @NonNull
    public final ConstraintLayout folderDim;
    @NonNull
    public final View folderHeightView;
    @NonNull
    public final RecyclerView folderList;
    @NonNull
    public final LinearLayout folderSelect;
    @NonNull
    public final ConstraintLayout folderView;
    @NonNull
    public final ImageView galleryAllow;
    @NonNull
    public final TextView galleryTvTitle;
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final TextView imageMaxCount;
    @NonNull
    public final View splitline;
    /**
     * Read by getActivity. Only subclass code writes it, through the abstract setActivity.
     */
    protected CustomImgGalleryActivity activity;

    /**
     * _localFieldCount is passed straight to ViewDataBinding. Each view argument must be the view
     * for the matching layout id, as the subclass resolves them from its mapped array, so the
     * parameter order here fixes the order subclasses must use.
     */
    protected CustomImgGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout btnNavClose
        , ConstraintLayout constraintLayout5
        , RecyclerView customGalleryRecyclerview
        , TextView customGallerySelectCount
        , ConstraintLayout folderDim
        , View folderHeightView
        , RecyclerView folderList
        , LinearLayout folderSelect
        , ConstraintLayout folderView
        , ImageView galleryAllow
        , TextView galleryTvTitle
        , Guideline guidelineLeft
        , Guideline guidelineRight
        , TextView imageMaxCount
        , View splitline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNavClose = btnNavClose;
        this.constraintLayout5 = constraintLayout5;
        this.customGalleryRecyclerview = customGalleryRecyclerview;
        this.customGallerySelectCount = customGallerySelectCount;
        this.folderDim = folderDim;
        this.folderHeightView = folderHeightView;
        this.folderList = folderList;
        this.folderSelect = folderSelect;
        this.folderView = folderView;
        this.galleryAllow = galleryAllow;
        this.galleryTvTitle = galleryTvTitle;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.imageMaxCount = imageMaxCount;
        this.splitline = splitline;
    }

    /**
     * Subclasses decide whether storing the activity marks the binding dirty and requests a
     * rebind.
     */
    public abstract void setActivity(@Nullable CustomImgGalleryActivity activity);

    /**
     * Null until setActivity has been called with a non-null value.
     */
    @Nullable
    public CustomImgGalleryActivity getActivity() {
        return activity;
    }

    @NonNull
    public static CustomImgGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated hierarchy is added to root, as with
        // LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomImgGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so layout params on the layout's root
        // element are not applied until the caller adds the view somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomImgGalleryBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomImgGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is typed Object in these deprecated overloads and is handed on as is to
        // inflateInternal, together with the fixed layout id.
        return ViewDataBinding.<CustomImgGalleryBinding>inflateInternal(inflater, R.layout.activity_custom_img_gallery, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static CustomImgGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CustomImgGalleryBinding>inflateInternal(inflater, R.layout.activity_custom_img_gallery, null, false, component);
    }
    @NonNull
    @Deprecated
    public static CustomImgGalleryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from activity_custom_img_gallery, since
        // bind returns the binding created for that layout id.
        return (CustomImgGalleryBinding)bind(component, view, R.layout.activity_custom_img_gallery);
    }
}
