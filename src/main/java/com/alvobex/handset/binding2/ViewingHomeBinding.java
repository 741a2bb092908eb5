/*
 * Gives typed access to the fragment_viewing layout: a title text, its surrounding area and a
 * RecyclerView list. It carries one binding variable, a LookListFragment. A concrete subclass
 * implements setFragment, and getFragment reads back the protected field. Instances come from the
 * static inflate and bind methods, which all resolve to the same layout id.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.look.LookListFragment;

public abstract class ViewingHomeBinding extends ViewDataBinding {
    public final TextView tvViewingTitle;
    public final RecyclerView viewingHomeList;
    public final ConstraintLayout viewingTitleArea;
    /**
     * Returned by getFragment; this class never assigns it, so it is null unless a subclass setter
     * stores the fragment.
     */
    protected LookListFragment mFragment;

    /**
     * Stores the three views unchanged in declaration order, after the superclass gets the
     * component, root and observable field count.
     */
    protected ViewingHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvViewingTitle, RecyclerView viewingHomeList,
            ConstraintLayout viewingTitleArea) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvViewingTitle = tvViewingTitle;
        this.viewingHomeList = viewingHomeList;
        this.viewingTitleArea = viewingTitleArea;
    }

    @Deprecated
    public static ViewingHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // Explicit-component form; with attachToRoot false, the parent only supplies layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_viewing, root, attachToRoot, component);
    }

    public static ViewingHomeBinding inflate(LayoutInflater inflater) {
        // Uses the default component and no parent, so the caller attaches the returned root, for
        // example by returning it from a fragment's view creation.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewingHomeBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_viewing, null, false, component);
    }

    public static ViewingHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Usual fragment path: inflate against the container with attachToRoot false, using the
        // default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewingHomeBinding bind(View view, Object component) {
        // Wraps an already inflated fragment_viewing view; the cast narrows the base type bind
        // returns.
        return (ViewingHomeBinding) ViewDataBinding.bind(component, view, R.layout.fragment_viewing);
    }

    public static ViewingHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Subclass hook for the fragment; getFragment only reflects the value if the implementation
     * stores it in mFragment.
     */
    public abstract void setFragment(LookListFragment fragment);

    public LookListFragment getFragment() {
        return this.mFragment;
    }
}
