/*
 * Gives typed access to the views of the activity_hplogin_simple_check layout: an auth-code
 * EditText, a confirm and a back button, a resend text, a timer text and several info texts.
 * Static inflate and bind factories obtain an instance through the androidx data binding library.
 * The overloads that take no component supply DataBindingUtil's default component and delegate to
 * the overloads that accept one. The HPLoginSimpleCheckActivity variable is set through the
 * abstract setActivity and read back through getActivity.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.classes.login.HPLoginSimpleCheckActivity;

/**
 * Subclasses supply setActivity; the view fields below are final and are filled only by the
 * constructor.
 */
public abstract class ActivityHpLoginSimpleCheckBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout btnAuthOk;

    @NonNull
    public final ConstraintLayout btnNavBack;

    @NonNull
    public final TextView btnReSend;

    @NonNull
    public final ConstraintLayout constraintLayout5;

    @NonNull
    public final TextView hpCheckInfo;

    @NonNull
    public final TextView hpCheckName;

    @NonNull
    public final TextView hpCheckNumber;

    @NonNull
    public final EditText hploginAuth;

    @NonNull
    public final ConstraintLayout hploginLayout;

    @NonNull
    public final LinearLayout layoutBack;

    @NonNull
    public final View splitBar0;

    @NonNull
    public final View splitBar1;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView timerTv;

    @NonNull
    public final TextView tvHeaderTitle;

    /**
     * Read by getActivity and written only by subclasses, so it is null until a subclass assigns
     * it.
     */
    protected HPLoginSimpleCheckActivity mActivity;

    /**
     * Parameters map to fields by position. splitBar0 and splitBar1 are both View, and many
     * parameters are TextView, so passing them out of order silently binds the wrong views.
     */
    protected ActivityHpLoginSimpleCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout btnAuthOk, ConstraintLayout btnNavBack, TextView btnReSend, ConstraintLayout constraintLayout5, TextView hpCheckInfo, TextView hpCheckName, TextView hpCheckNumber, EditText hploginAuth, ConstraintLayout hploginLayout, LinearLayout layoutBack, View splitBar0, View splitBar1, TextView textView3, TextView textView4, TextView timerTv, TextView tvHeaderTitle) {
        // The superclass receives the binding component, the root view and the count of observed
        // local fields before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAuthOk = btnAuthOk;
        this.btnNavBack = btnNavBack;
        this.btnReSend = btnReSend;
        this.constraintLayout5 = constraintLayout5;
        this.hpCheckInfo = hpCheckInfo;
        this.hpCheckName = hpCheckName;
        this.hpCheckNumber = hpCheckNumber;
        this.hploginAuth = hploginAuth;
        this.hploginLayout = hploginLayout;
        this.layoutBack = layoutBack;
        this.splitBar0 = splitBar0;
        this.splitBar1 = splitBar1;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.timerTv = timerTv;
        this.tvHeaderTitle = tvHeaderTitle;
    }

    /**
     * A subclass implementation is expected to store the activity and schedule any rebinding it
     * needs.
     */
    public abstract void setActivity(@Nullable HPLoginSimpleCheckActivity activity);

    @Nullable
    public HPLoginSimpleCheckActivity getActivity() {
        // Returns the stored activity, or null if no subclass has set one yet.
        return mActivity;
    }

    @NonNull
    public static ActivityHpLoginSimpleCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHpLoginSimpleCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_hplogin_simple_check. attachToRoot decides whether the new
        // tree is added to root or root only provides layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_hplogin_simple_check, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHpLoginSimpleCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the component form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHpLoginSimpleCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false produce a standalone view tree. The caller must add it to a
        // hierarchy or pass it to setContentView.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_hplogin_simple_check, null, false, component);
    }

    public static ActivityHpLoginSimpleCheckBinding bind(@NonNull View view) {
        // Binds an existing view tree using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHpLoginSimpleCheckBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is only valid when the view was inflated from
        // R.layout.activity_hplogin_simple_check.
        return (ActivityHpLoginSimpleCheckBinding)ViewDataBinding.bind(component, view, R.layout.activity_hplogin_simple_check);
    }
}
