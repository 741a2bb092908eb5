/*
 * Gives typed access to the include_sub_header layout: a close control, a left guideline, the
 * header container and a title text. It declares no binding variables, so callers inflate or bind
 * it through the static methods. They then set text and listeners on the public view fields
 * directly.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderNavBinding extends ViewDataBinding {
    public final ConstraintLayout btnNavClose;
    public final Guideline guideLeft;
    public final ConstraintLayout headerArea;
    public final TextView tvHeaderTitle;

    /**
     * Views are stored unchanged in declaration order, after the superclass receives the
     * component, root and observable field count.
     */
    protected HeaderNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout btnNavClose, Guideline guideLeft, ConstraintLayout headerArea,
            TextView tvHeaderTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNavClose = btnNavClose;
        this.guideLeft = guideLeft;
        this.headerArea = headerArea;
        this.tvHeaderTitle = tvHeaderTitle;
    }

    @Deprecated
    public static HeaderNavBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // Explicit-component form; with attachToRoot false, root only provides layout parameters
        // for the inflated header.
        return ViewDataBinding.inflateInternal(inflater, R.layout.include_sub_header, root, attachToRoot, component);
    }

    public static HeaderNavBinding inflate(LayoutInflater inflater) {
        // Defaults the component and inflates with no parent, so the caller must attach the
        // returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderNavBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.include_sub_header, null, false, component);
    }

    public static HeaderNavBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Same inflation into a parent, using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderNavBinding bind(View view, Object component) {
        // Wraps an already inflated header, such as one brought in with an include tag; the cast
        // narrows the base type bind returns.
        return (HeaderNavBinding) ViewDataBinding.bind(component, view, R.layout.include_sub_header);
    }

    public static HeaderNavBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
