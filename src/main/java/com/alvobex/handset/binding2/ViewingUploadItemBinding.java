package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for an item of the viewing upload list.
 */
public abstract class ViewingUploadItemBinding extends ViewDataBinding {

    // views
    public final ConstraintLayout viewingUploadDelete;
    public final ImageView viewingUploadItemImage;
    public final ImageView viewingUploadItemTypeImage;

    /**
     * Stores the bound views of the layout.
     * @param bindingComponent Binding Component class that provides the custom data binding bridge
     * @param root The root View associated with the layout
     */
    protected ViewingUploadItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout viewingUploadDelete, ImageView viewingUploadItemImage, ImageView viewingUploadItemTypeImage  ) {
        // There are three views and no variables. The binding only holds view references, so there
        // is no getter or setter.
        super(bindingComponent, root, localFieldCount);
        this.viewingUploadDelete = viewingUploadDelete;
        this.viewingUploadItemImage = viewingUploadItemImage;
        this.viewingUploadItemTypeImage = viewingUploadItemTypeImage;
    }
    @Deprecated
    public static ViewingUploadItemBinding bind(View root, Object bindingComponent){
        // Every bind and inflate overload in this class must pass this same id. The cast assumes
        // the view came from that layout.
        return (ViewingUploadItemBinding)bind(bindingComponent, root, R.layout.item_viewing_upload);
    }
    /**
     * Converts the given View into ViewDataBinding instance.
     *
     * @param root The view whose root is set to this binding's layout
     * @return ViewDataBinding instance for the View.
     */
    public static ViewingUploadItemBinding bind(View root){
        // This uses DataBindingUtil's default component.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds a new ViewDataBinding instance to the View instance.
     *
     * @return Newly created ViewDataBinding instance.
     */
    @Deprecated
    public static ViewingUploadItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent){
        // Each call creates a fresh item view. List adapters typically pass their parent with
        // attachToRoot false so that the parent's layout params apply.
        return inflateInternal(inflater, R.layout.item_viewing_upload, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates and binds a new ViewDataBinding instance to the View instance and attach it to
     * the {@code ViewGroup}.
     *
     * @param inflater Layout inflater that will be used to inflate the view
     * @param root The view group that the inflated view will be attached to.
     * @param attachToRoot {@code true} if the inflated view should be attached to the given
     *                                  {@code ViewGroup}, {@code false} otherwise.
     * @return The newly inflated and bound ViewDataBinding instance.    */
    public static ViewingUploadItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot){
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates a new ViewDataBinding instance from this binding's layout.
     *
     * @param inflater inflater that will be used to inflate the view
     * @return The newly inflated and bound ViewDataBinding instance    */
    public static ViewingUploadItemBinding inflate(LayoutInflater inflater){
        // Equivalent to passing no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates a new ViewDataBinding instance from this binding's layout using given Binding Component.
     *
     * @param inflater inflater that will be used to inflate the view
     * @param bindingComponent Data binding bridge class that will be used to bind listeners and expressions
     * @return The newly inflated and bound ViewDataBinding instance    */
    @Deprecated
    public static ViewingUploadItemBinding inflate(LayoutInflater inflater, Object bindingComponent){
        // With a null parent, the root's layout params are not resolved against any container.
        return inflateInternal(inflater, R.layout.item_viewing_upload, null, false, bindingComponent);
    }
}
