/*
 * Abstract view binding for the upload item layout: it holds the three views found in that layout
 * and offers static factories that either inflate R.layout.item_btroom_upload or bind an already
 * inflated view of it. The overloads without a component argument fetch DataBindingUtil's default
 * component and pass it to the deprecated overloads that take an explicit one.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BtroomUploadItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout btroomUploadDelete;
    @NonNull
    public final ImageView btroomUploadItemImage;
    @NonNull
    public final ImageView btroomUploadItemTypeImage;

    /**
     * Passes the component, root and local field count to ViewDataBinding, then keeps the view
     * references handed in by the subclass; no view lookup happens here.
     */
    protected BtroomUploadItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ConstraintLayout btroomUploadDelete, ImageView btroomUploadItemImage,
                                      ImageView btroomUploadItemTypeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btroomUploadDelete = btroomUploadDelete;
        this.btroomUploadItemImage = btroomUploadItemImage;
        this.btroomUploadItemTypeImage = btroomUploadItemTypeImage;
    }

    @NonNull
    public static BtroomUploadItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BtroomUploadItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * R.layout.item_btroom_upload is shared by both inflate paths and bind, so the three must stay equal.
     */
    @NonNull
    @Deprecated
    public static BtroomUploadItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_btroom_upload, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static BtroomUploadItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object _bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and no
        // parent layout params are applied to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_btroom_upload, null, false, _bindingComponent);
    }

    public static BtroomUploadItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BtroomUploadItemBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // ViewDataBinding.bind returns the binding registered for the given layout id; the cast
        // holds only when that binding is a subtype of this class.
        return (BtroomUploadItemBinding)bind(_bindingComponent, view, R.layout.item_btroom_upload);
    }
}
