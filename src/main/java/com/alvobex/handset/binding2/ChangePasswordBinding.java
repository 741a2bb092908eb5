/*
 * Abstract view holder for the activity_chage_password layout. It keeps final references to the
 * header, navigation and container views that a concrete subclass passes to the constructor. It
 * also holds a ChagePasswordActivity variable, which subclasses must accept through setActivity.
 * The static bind and inflate overloads are the entry points. The overloads without a component
 * fetch DataBindingUtil's default component and forward to the deprecated overloads, which give
 * the layout id to the ViewDataBinding helpers and cast the result.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.classes.login.ChagePasswordActivity;

public abstract class ChangePasswordBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout btnNavBack;

    public final androidx.constraintlayout.widget.ConstraintLayout btnTermsOk;

    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout5;

    public final androidx.constraintlayout.widget.ConstraintLayout healthClose;

    public final androidx.constraintlayout.widget.ConstraintLayout healthHome;

    public final androidx.constraintlayout.widget.ConstraintLayout healthMainFragment;

    public final TextView textView3;

    public final TextView tvHeaderTitle;

    /**
     * Assigned only by a subclass's setActivity. getActivity just reads it back and returns null
     * until that call.
     */
    protected ChagePasswordActivity activity;

    protected ChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout btnNavBack
            , androidx.constraintlayout.widget.ConstraintLayout btnTermsOk
            , androidx.constraintlayout.widget.ConstraintLayout constraintLayout5
            , androidx.constraintlayout.widget.ConstraintLayout healthClose
            , androidx.constraintlayout.widget.ConstraintLayout healthHome
            , androidx.constraintlayout.widget.ConstraintLayout healthMainFragment
            , TextView textView3
            , TextView tvHeaderTitle
    ) {
        // _localFieldCount is passed to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNavBack = btnNavBack;
        this.btnTermsOk = btnTermsOk;
        this.constraintLayout5 = constraintLayout5;
        this.healthClose = healthClose;
        this.healthHome = healthHome;
        this.healthMainFragment = healthMainFragment;
        this.textView3 = textView3;
        this.tvHeaderTitle = tvHeaderTitle;
    }

    public abstract void setActivity(ChagePasswordActivity activity);

    public ChagePasswordActivity getActivity() {
        return activity;
    }

    /**
     * Wraps a root that is already inflated instead of creating new views.
     */
    public static ChangePasswordBinding bind(View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChangePasswordBinding bind(View root, Object component) {
        // The cast depends on the binding returned for activity_chage_password being a
        // ChangePasswordBinding.
        return (ChangePasswordBinding) bind(component, root, R.layout.activity_chage_password);
    }

    /**
     * container and attachToContainerIfNeeded are passed unchanged, together with the layout id,
     * to the ViewDataBinding inflate helper.
     */
    public static ChangePasswordBinding inflate(LayoutInflater layoutInflater,
                                                ViewGroup container, boolean attachToContainerIfNeeded) {
        return inflate(layoutInflater, container, attachToContainerIfNeeded,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChangePasswordBinding inflate(LayoutInflater layoutInflater,
                                                ViewGroup container, boolean attachToContainerIfNeeded,
                                                Object component) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_chage_password,
                container, attachToContainerIfNeeded, component);
    }

    /**
     * Inflates with no parent and with attaching turned off, so the caller must add the returned
     * root to a view hierarchy.
     */
    public static ChangePasswordBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChangePasswordBinding inflate(LayoutInflater layoutInflater,
                                                Object component) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_chage_password,
                null, false, component);
    }
}
