/*
 * Abstract data-binding base for the activity_dev_usertag layout. It holds final references to a
 * button, an input field, that field's ConstraintLayout area and a text view, plus the bound
 * DevUserTagActivity. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id, and the short forms fill in DataBindingUtil's default
 * component. setActivity is abstract, so the concrete class decides how the activity is kept;
 * getActivity only reads mActivity.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class DevUserTagBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.Button dvUsertagBtn;
    @androidx.annotation.NonNull
    public final android.widget.EditText dvUsertagInput;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout dvUsertagInputArea;
    @androidx.annotation.NonNull
    public final android.widget.TextView dvUsertagList;
    /**
     * Read by getActivity. Nothing in this class writes it, so it stays null unless the concrete
     * setActivity assigns it.
     */
    protected com.alvobex.handset.dev.DevUserTagActivity mActivity;

    protected DevUserTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button dvUsertagBtn, android.widget.EditText dvUsertagInput,
        androidx.constraintlayout.widget.ConstraintLayout dvUsertagInputArea,
        android.widget.TextView dvUsertagList) {
        // The view fields are final and set once here, so they keep pointing at the same inflated
        // views for the binding's whole life.
        super(_bindingComponent, _root, _localFieldCount);
        this.dvUsertagBtn = dvUsertagBtn;
        this.dvUsertagInput = dvUsertagInput;
        this.dvUsertagInputArea = dvUsertagInputArea;
        this.dvUsertagList = dvUsertagList;
    }
    public abstract void setActivity(@androidx.annotation.Nullable com.alvobex.handset.dev.DevUserTagActivity Activity);
    @androidx.annotation.Nullable
    public com.alvobex.handset.dev.DevUserTagActivity getActivity() {
        return mActivity;
    }
    @androidx.annotation.NonNull
    public static DevUserTagBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static DevUserTagBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static DevUserTagBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object _bindingComponent) {
        // A null parent with attachToRoot false means the caller must add the returned root view
        // to a parent.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_dev_usertag, null, false, _bindingComponent);
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static DevUserTagBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object _bindingComponent) {
        // When attachToRoot is true the inflated root is added to root; the binding is still
        // returned so its views can be reached.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_dev_usertag, root, attachToRoot, _bindingComponent);
    }
    public static DevUserTagBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DevUserTagBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object _bindingComponent) {
        // The cast assumes view is the root of an inflated activity_dev_usertag layout, the id
        // passed to ViewDataBinding.bind.
        return (DevUserTagBinding)androidx.databinding.ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_dev_usertag);
    }
}
