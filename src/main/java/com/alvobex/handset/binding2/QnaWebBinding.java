/*
 * Abstract data-binding base for the fragment_beauty_qna_page layout. It holds a CustomWebView and
 * a RefreshLayoutExIntercepter as final fields, plus the bound BeautyQnaPageFragment. The inflate
 * and bind overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id, and the short forms fill in DataBindingUtil's default component. setFragment is
 * abstract, so storing the fragment belongs to the concrete binding; getFragment only returns
 * mFragment.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class QnaWebBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final com.alvobex.handset.utils.CustomWebView qnaWebview;
    @androidx.annotation.NonNull
    public final com.alvobex.handset.utils.RefreshLayoutExIntercepter tabQnaSwipe;
    /**
     * Read by getFragment and never written in this class, so it is null until the concrete
     * setFragment assigns it.
     */
    protected com.alvobex.handset.qna.tab.page.BeautyQnaPageFragment mFragment;

    protected QnaWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.alvobex.handset.utils.CustomWebView qnaWebview,
        com.alvobex.handset.utils.RefreshLayoutExIntercepter tabQnaSwipe) {
        // The two view references are final and fixed here for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.qnaWebview = qnaWebview;
        this.tabQnaSwipe = tabQnaSwipe;
    }
    public abstract void setFragment(@androidx.annotation.Nullable com.alvobex.handset.qna.tab.page.BeautyQnaPageFragment Fragment);
    @androidx.annotation.Nullable
    public com.alvobex.handset.qna.tab.page.BeautyQnaPageFragment getFragment() {
        return mFragment;
    }
    @androidx.annotation.NonNull
    public static QnaWebBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and calls the four-argument form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static QnaWebBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static QnaWebBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object _bindingComponent) {
        // A null parent with attachToRoot false leaves attaching the returned root to the caller.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_beauty_qna_page, null, false, _bindingComponent);
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static QnaWebBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object _bindingComponent) {
        // With attachToRoot true, the inflated layout is added to root and its binding is
        // returned.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_beauty_qna_page, root, attachToRoot, _bindingComponent);
    }
    public static QnaWebBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static QnaWebBinding bind(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object _bindingComponent) {
        // The cast depends on view being the root of a fragment_beauty_qna_page layout, the id
        // given to ViewDataBinding.bind.
        return (QnaWebBinding)androidx.databinding.ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_beauty_qna_page);
    }
}
