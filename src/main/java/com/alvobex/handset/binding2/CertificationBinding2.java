/*
 * Gives typed access to the views of the certification body layout and holds one
 * CertificationActivity binding variable, on top of the androidx data binding base class. The
 * constructor stores seven view references in final fields. The getter reads the protected
 * activity field, and a concrete subclass must supply setActivity. The static factories either
 * inflate the layout or bind a view that already exists. The short overloads get the default
 * binding component from DataBindingUtil and pass it to the deprecated overloads, which give the
 * layout id to ViewDataBinding.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.classes.feed.CertificationActivity;

public abstract class CertificationBinding2 extends ViewDataBinding {

    public final CardView cvSelectedImg;

    public final CardView cvUnSelectedImg;

    public final EditText etFeed;

    public final ImageView imgSelected;

    public final ConstraintLayout layoutCamera;

    public final ConstraintLayout layoutPicture;

    public final TextView tvContentsTitle;

    protected CertificationActivity activity;

    /**
     * Each view argument goes into the field of the same name, so callers must keep this exact
     * order. Two CardViews and two ConstraintLayouts sit next to each other, so a swapped pair
     * would still compile and would wire the wrong views.
     */
    protected CertificationBinding2(Object bindingComponent, View root, int localFieldCount,  CardView cvSelectedImg,  CardView cvUnSelectedImg,  EditText etFeed,  ImageView imgSelected,  ConstraintLayout layoutCamera,  ConstraintLayout layoutPicture,  TextView tvContentsTitle) 
    {
        super(bindingComponent, root, localFieldCount);
        this.cvSelectedImg = cvSelectedImg;
        this.cvUnSelectedImg = cvUnSelectedImg;
        this.etFeed = etFeed;
        this.imgSelected = imgSelected;
        this.layoutCamera = layoutCamera;
        this.layoutPicture = layoutPicture;
        this.tvContentsTitle = tvContentsTitle;
    }

    public abstract void setActivity( CertificationActivity activity);

    /**
     * Returns whatever was last stored in the protected activity field. It stays null until a
     * subclass assigns it.
     */
    public CertificationActivity getActivity() {
        return this.activity;
    }

    /**
     * Inflates with no parent. It forwards to the deprecated overload, which passes null and false
     * to inflateInternal, so the root view comes back detached.
     */
    public static CertificationBinding2 inflate( LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CertificationBinding2 inflate( LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CertificationBinding2 bind( View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // R.layout.include_certification_body is the layout resource id of the certification layout
    @Deprecated
    public static CertificationBinding2 bind( View view, Object bindingComponent) {
        // ViewDataBinding.bind returns the base type, so the result needs this cast.
        // inflateInternal below is generic and needs none.
        return (CertificationBinding2)ViewDataBinding.bind(bindingComponent, view, R.layout.include_certification_body);
    }

    @Deprecated
    public static CertificationBinding2 inflate( LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.include_certification_body, null, false, bindingComponent);
    }

    @Deprecated
    public static CertificationBinding2 inflate( LayoutInflater inflater, ViewGroup parent, boolean attachToRoot,  Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.include_certification_body, parent, attachToRoot, bindingComponent);
    }
}
