package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.classes.barcode.BarcodeActivity;

/**
 * Data binding for the barcode screen and its activity variable.
 */
public abstract class BarcodeBinding extends ViewDataBinding {

    // views
    public final ConstraintLayout fullBarcodeClose;
    public final ConstraintLayout loginTop;
    public final ConstraintLayout loginTopView;
    public final ImageView portBarcode;
    public final ConstraintLayout portBarcodeArea;
    public final ConstraintLayout portBarcodeBox;
    public final TextView portBarcodeNo;
    public final Button tvBarcodePoint;
    public final TextView tvGrade;
    public final TextView tvMyCoupon;
    public final TextView tvMyCouponCount;
    public final TextView tvName;
    public final TextView tvNoLoginGuide1;
    public final TextView tvNoLoginGuide2;
    public final ConstraintLayout unLoginTopView;
    // variables
    protected BarcodeActivity activity;

    /**
     * Stores the bound views of the layout.
     * @param bindingComponent Binding Component class that provides the custom data binding bridge
     * @param root The root View associated with the layout
     */
    protected BarcodeBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout fullBarcodeClose, ConstraintLayout loginTop, ConstraintLayout loginTopView, ImageView portBarcode, ConstraintLayout portBarcodeArea, ConstraintLayout portBarcodeBox, TextView portBarcodeNo, Button tvBarcodePoint, TextView tvGrade, TextView tvMyCoupon, TextView tvMyCouponCount, TextView tvName, TextView tvNoLoginGuide1, TextView tvNoLoginGuide2, ConstraintLayout unLoginTopView  ) {
        // The fifteen views are final fields assigned once here. The parameter order must match
        // what a subclass passes, or views land in the wrong fields.
        super(bindingComponent, root, localFieldCount);
        this.fullBarcodeClose = fullBarcodeClose;
        this.loginTop = loginTop;
        this.loginTopView = loginTopView;
        this.portBarcode = portBarcode;
        this.portBarcodeArea = portBarcodeArea;
        this.portBarcodeBox = portBarcodeBox;
        this.portBarcodeNo = portBarcodeNo;
        this.tvBarcodePoint = tvBarcodePoint;
        this.tvGrade = tvGrade;
        this.tvMyCoupon = tvMyCoupon;
        this.tvMyCouponCount = tvMyCouponCount;
        this.tvName = tvName;
        this.tvNoLoginGuide1 = tvNoLoginGuide1;
        this.tvNoLoginGuide2 = tvNoLoginGuide2;
        this.unLoginTopView = unLoginTopView;
    }
    /**
     * The subclass implements this. getActivity returns the protected field, which is null until
     * something assigns it.
     */
    public abstract void setActivity(BarcodeActivity activity);
    public BarcodeActivity getActivity() {
        return activity;
    }
    @Deprecated
    public static BarcodeBinding bind(View root, Object bindingComponent){
        // bind and every inflate overload in this class share this id. Keep them identical when
        // editing.
        return (BarcodeBinding)bind(bindingComponent, root, R.layout.activity_barcode);
    }
    /**
     * Converts the given View into ViewDataBinding instance.
     *
     * @param root The view whose root is set to this binding's layout
     * @return ViewDataBinding instance for the View.
     */
    public static BarcodeBinding bind(View root){
        // This defers to the deprecated overload with DataBindingUtil's default component.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds a new ViewDataBinding instance to the View instance.
     *
     * @return Newly created ViewDataBinding instance.
     */
    @Deprecated
    public static BarcodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent){
        // Each call inflates a new tree. With attachToRoot false, the caller must attach the root.
        return inflateInternal(inflater, R.layout.activity_barcode, root, attachToRoot, bindingComponent);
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
    public static BarcodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot){
        // This forwards using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates a new ViewDataBinding instance from this binding's layout.
     *
     * @param inflater inflater that will be used to inflate the view
     * @return The newly inflated and bound ViewDataBinding instance    */
    public static BarcodeBinding inflate(LayoutInflater inflater){
        // No parent and no attachment are used here.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates a new ViewDataBinding instance from this binding's layout using given Binding Component.
     *
     * @param inflater inflater that will be used to inflate the view
     * @param bindingComponent Data binding bridge class that will be used to bind listeners and expressions
     * @return The newly inflated and bound ViewDataBinding instance    */
    @Deprecated
    public static BarcodeBinding inflate(LayoutInflater inflater, Object bindingComponent){
        // A null parent leaves the root's layout params unresolved until the caller adds it to a
        // container.
        return inflateInternal(inflater, R.layout.activity_barcode, null, false, bindingComponent);
    }
}
