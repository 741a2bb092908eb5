/*
 * Abstract data-binding base for the activity_custom_gallery layout: it exposes that layout's
 * views as public final fields and holds a nullable CustomGalleryActivity variable. Instances come
 * from the static inflate and bind factories, which hand the layout resource and a binding
 * component to ViewDataBinding; since this class is abstract, what they return is a concrete
 * subclass that supplies setActivity and the binding pass. The view fields are fixed once the
 * constructor runs, while the activity variable can change later and is read back through
 * getActivity.
 */
package com.alvobex.handset.binding2;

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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.R;
import com.alvobex.handset.classes.review.activity.CustomGalleryActivity;

/**
 * Base binding for activity_custom_gallery. It holds the layout's views as non-null fields
 * plus the activity variable; a subclass implements setActivity and the binding pass.
 */
public abstract class CustomGalleryBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout btnNavClose;
    @NonNull
    public final ConstraintLayout btnPhotoSelectDone;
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
    @NonNull
    public final TextView textView3;
    /**
     * Protected so the concrete subclass can write it; getActivity returns it unchanged, so
     * callers must handle null.
     */
    @Nullable
    protected CustomGalleryActivity activity;
    /**
     * Stores each view exactly as given, and a subclass must pass them in this parameter order.
     * Several share a type (five ConstraintLayouts, four TextViews, two RecyclerViews), so a swap
     * would still compile but wire the wrong view. _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected CustomGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ConstraintLayout btnNavClose,
                                   ConstraintLayout btnPhotoSelectDone,
                                   ConstraintLayout constraintLayout5,
                                   RecyclerView customGalleryRecyclerview,
                                   TextView customGallerySelectCount,
                                   ConstraintLayout folderDim,
                                   View folderHeightView,
                                   RecyclerView folderList,
                                   LinearLayout folderSelect,
                                   ConstraintLayout folderView,
                                   ImageView galleryAllow,
                                   TextView galleryTvTitle,
                                   Guideline guidelineLeft,
                                   Guideline guidelineRight,
                                   TextView imageMaxCount,
                                   View splitline,
                                   TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNavClose = btnNavClose;
        this.btnPhotoSelectDone = btnPhotoSelectDone;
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
        this.textView3 = textView3;
    }
    /**
     * getActivity only reads the activity field, so an implementation must write that field for
     * the value to show up there.
     */
    public abstract void setActivity(@Nullable CustomGalleryActivity Activity);

    @Nullable
    public CustomGalleryActivity getActivity() {
        return activity;
    }

    /**
     * Delegates to the four-argument overload with DataBindingUtil's default component; with
     * attachToRoot true and a non-null root, the inflated view is added to root.
     */
    @NonNull
    public static CustomGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every factory here uses activity_custom_gallery, so renaming the layout means
        // changing each of them.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_custom_gallery, root, attachToRoot, component);
    }
    /**
     * Same as the two-argument overload with the default component, so the result has no parent.
     */
    @NonNull
    public static CustomGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false means the inflated root is not attached anywhere; the
        // caller must add getRoot() to a view hierarchy.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_custom_gallery, null, false, component);
    }
    /**
     * The view must be the root of an activity_custom_gallery layout, and the result is cast
     * to this type.
     */
    public static CustomGalleryBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * If the binding found for the view is of another class, the cast here throws
     * ClassCastException.
     */
    @Deprecated
    public static CustomGalleryBinding bind(@NonNull View view, @Nullable Object component) {
        return (CustomGalleryBinding)ViewDataBinding.bind(component, view, R.layout.activity_custom_gallery);
    }
}
