/*
 * Gives typed access to the five views of one inbox list item and holds an InboxItem binding
 * variable, using the androidx data binding base class. The view fields are final and are set once
 * in the constructor. A concrete subclass supplies setItem, and getItem reads the protected field.
 * The static factories inflate the item layout or bind an existing view. They fall back to
 * DataBindingUtil's default binding component when none is given.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.model.InboxItem;

public abstract class InboxItemBinding extends ViewDataBinding {

    public final TextView inboxDate;

    public final LinearLayout inboxInfoArea;

    public final ImageView inboxNewIcon;

    public final TextView inboxTitle;

    public final ImageView inboxTypeIcon;

    protected InboxItem item;

    /**
     * The arguments are stored in declaration order. inboxDate and inboxTitle are both TextViews,
     * and inboxNewIcon and inboxTypeIcon are both ImageViews, so swapping either pair compiles and
     * binds the wrong view.
     */
    protected InboxItemBinding(Object bindingComponent, View root, int localFieldCount,  TextView inboxDate,  LinearLayout inboxInfoArea,  ImageView inboxNewIcon,  TextView inboxTitle,  ImageView inboxTypeIcon) 
    {
        super(bindingComponent, root, localFieldCount);
        this.inboxDate = inboxDate;
        this.inboxInfoArea = inboxInfoArea;
        this.inboxNewIcon = inboxNewIcon;
        this.inboxTitle = inboxTitle;
        this.inboxTypeIcon = inboxTypeIcon;
    }

    public abstract void setItem( InboxItem item);

    /**
     * Returns null until a subclass has assigned the item field.
     */
    public InboxItem getItem() {
        return this.item;
    }

    public static InboxItemBinding inflate( LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static InboxItemBinding inflate( LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // A parent may be passed with attachToRoot false so the parent's layout params are applied
        // to the root without adding it. This is the usual form for list rows.
        return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static InboxItemBinding bind( View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // R.layout.item_inbox is the layout resource id of the inbox item layout
    @Deprecated
    public static InboxItemBinding bind( View view, Object bindingComponent) {
        return (InboxItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_inbox);
    }

    @Deprecated
    public static InboxItemBinding inflate( LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_inbox, null, false, bindingComponent);
    }

    @Deprecated
    public static InboxItemBinding inflate( LayoutInflater inflater, ViewGroup parent, boolean attachToRoot,  Object bindingComponent) {
        // When attachToRoot is true, LayoutInflater adds the inflated root to parent as part of
        // this call.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_inbox, parent, attachToRoot, bindingComponent);
    }
}
