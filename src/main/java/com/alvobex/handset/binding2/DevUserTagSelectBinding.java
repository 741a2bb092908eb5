/*
 * Declares the binding for the activity_dev_usertag_select layout: three button fields and an
 * activity variable that a concrete subclass stores through setActivity. The static bind and
 * inflate methods call the ViewDataBinding helpers with that layout id. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.dev.DevUserTagSelectActivity;

public abstract class DevUserTagSelectBinding extends ViewDataBinding {

    /**
     * Written only by the subclass's setActivity, so getActivity returns null until that runs.
     */
    protected DevUserTagSelectActivity activity;
    public final Button btn1;
    public final Button btn2;
    public final Button btnCancel;

    /**
     * The subclass passes in the buttons found in the inflated layout; they are stored once and
     * never reassigned.
     */
    protected DevUserTagSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btn1
        , Button btn2
        , Button btnCancel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btnCancel = btnCancel;
    }
    public abstract void setActivity(DevUserTagSelectActivity Activity);
    public DevUserTagSelectActivity getActivity() {
        return activity;
    }
    public static DevUserTagSelectBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DevUserTagSelectBinding bind(View root, Object bindingComponent) {
        // The cast holds only when root was inflated from activity_dev_usertag_select.
        return (DevUserTagSelectBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.activity_dev_usertag_select);
    }
    public static DevUserTagSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DevUserTagSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DevUserTagSelectBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With no parent given, the layout is inflated with a null parent and attachToRoot false,
        // so the returned root is not attached anywhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_dev_usertag_select, null, false, bindingComponent);
    }
    @Deprecated
    public static DevUserTagSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_dev_usertag_select, root, attachToRoot, bindingComponent);
    }
}
