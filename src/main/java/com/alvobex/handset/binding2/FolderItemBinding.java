/*
 * Declares the view fields and the item variable for the gallery folder row layout, and routes
 * every bind and inflate entry point to the data binding library with
 * R.layout.item_gallery_folder. The short overloads pick DataBindingUtil's default component and
 * forward to the deprecated ones that take a component, so all paths meet at ViewDataBinding.bind
 * or inflateInternal. getItem returns whatever the protected item field holds, and only setItem,
 * abstract here, can change it from outside.
 */
package com.alvobex.handset.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;
import com.alvobex.handset.classes.review.media.FolderItem;

/**
 * Binding for the item_gallery_folder layout. Subclasses supply setItem and receive the three view fields
 * from the inflated hierarchy.
 */
public abstract class FolderItemBinding extends ViewDataBinding{

    /**
     * Assigned once by the constructor from the inflated views and, being final, never reassigned.
     */
    @NonNull
    public final TextView folderCount;
    @NonNull
    public final ImageView folderImage;
    @NonNull
    public final TextView folderName;
    @Bindable
    protected FolderItem item;

    protected FolderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView folderCount
        , ImageView folderImage
        , TextView folderName
    ) {
        // The superclass is constructed first, and the three views are then stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.folderCount = folderCount;
        this.folderImage = folderImage;
        this.folderName = folderName;
    }

    @NonNull
    public static FolderItemBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, which is whatever was registered globally, or
        // null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FolderItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated row to root. False only uses root for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(@Nullable FolderItem Item);

    @Nullable
    public FolderItem getItem() {
        return item;
    }

    @Deprecated
    @NonNull
    public static FolderItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from item_gallery_folder. A view from another layout
        // yields a different binding type and the cast fails.
        return (FolderItemBinding)ViewDataBinding.bind(component, view, R.layout.item_gallery_folder);
    }

    @Deprecated
    @NonNull
    public static FolderItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding, typed to FolderItemBinding
        // by the generic return.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_gallery_folder, root, attachToRoot, component);
    }

    @NonNull
    public static FolderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FolderItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with false inflates the row detached, so the caller adds the binding's
        // root to a container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_gallery_folder, null, false, component);
    }
}
