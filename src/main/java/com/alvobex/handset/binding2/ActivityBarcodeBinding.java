/*
 * Connects the barcode screen's views to a BarcodeActivity by finding the views in the inflated
 * layout and giving five clickable views listeners that call the activity's click methods.
 * setActivity stores the activity and sets a dirty bit. executeBindings later copies and clears
 * the dirty bits under the object lock. When the activity bit or the invalidate-all bit is set, it
 * builds or reuses one listener per click method and installs it. With a null activity, every
 * click view gets a null listener, so taps do nothing until an activity is set.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;

public class ActivityBarcodeBinding extends BarcodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each id here gets a fixed slot, 6 to 16, in the array mapBindings fills; slots 0 to 5 are
     * not in this map. The private constructor reads these same slots by number, so a slot changed
     * here must change there too.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.nonBarcodeMyPayCard, 6);
        sViewsWithIds.put(R.id.nonBarcodeLogin, 7);
        sViewsWithIds.put(R.id.BarcodeMyPayCard, 8);
        sViewsWithIds.put(R.id.MyPayNumberView, 9);
        sViewsWithIds.put(R.id.MyPayCouponArea, 10);
        sViewsWithIds.put(R.id.nonBarcodeMyPayNumber, 11);
        sViewsWithIds.put(R.id.nonBarcodeMyPayImage, 12);
        sViewsWithIds.put(R.id.barcodeTitleArea, 13);
        sViewsWithIds.put(R.id.progressBarcode, 14);
        sViewsWithIds.put(R.id.imgBarcode, 15);
        sViewsWithIds.put(R.id.barcodeFooterDivider, 16);
    }

    /**
     * Each listener is created on the first binding pass that has an activity, then kept and
     * pointed at whatever activity later passes supply.
     */
    private com.alvobex.handset.binding2.ActivityBarcodeBinding.CouponClickListener mCouponClickListener;
    private com.alvobex.handset.binding2.ActivityBarcodeBinding.LoginClickListener mLoginClickListener;
    private com.alvobex.handset.binding2.ActivityBarcodeBinding.CloseClickListener mCloseClickListener;
    private com.alvobex.handset.binding2.ActivityBarcodeBinding.PointClickListener mPointClickListener;

    @NonNull
    private final ConstraintLayout mRoot;

    /**
     * The login button is held only by this class, from slot 4, and receives the login listener in
     * executeBindings.
     */
    @NonNull
    private final Button mLoginButton;

    // bit 0: activity, bit 1: invalidate all
    private long mDirtyFlags = -1;

    public ActivityBarcodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: one slot per view, indices 0 to 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set; the flags start at -1, with all bits set, so this is
        // true before the first pass.
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 1 alone passes every mask of 3 below, so an earlier
            // activity bit does not need keeping.
            mDirtyFlags = (long) 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setActivity that lands after this point sets
        // its bit again and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvobex.handset.binding2.ActivityBarcodeBinding.CloseClickListener activityCloseClickListenerCloseClickListenerAndroidViewViewOnClickListener = null;
        com.alvobex.handset.binding2.ActivityBarcodeBinding.LoginClickListener activityLoginClickListenerAndroidViewViewOnClickListener = null;
        com.alvobex.handset.binding2.ActivityBarcodeBinding.CouponClickListener activityCouponClickListenerAndroidViewViewOnClickListener = null;
        com.alvobex.handset.binding2.ActivityBarcodeBinding.PointClickListener activityPointClickListenerAndroidViewViewOnClickListener = null;
        com.alvobex.handset.classes.barcode.BarcodeActivity activity = this.activity;

        // Mask 3 tests bit 0 (activity set) and bit 1 (invalidate all); for example, after only
        // setActivity the flags are 1, and 1 & 3 = 1, so the listeners are rebuilt.
        if ((dirtyFlags & 3) != 0) {
            // With a non-null activity, each setValue below returns the listener itself, so every
            // local ends up non-null.
            if (activity != null) {
                // read activity::clickCloseBtn
                activityCloseClickListenerCloseClickListenerAndroidViewViewOnClickListener = (((mCloseClickListener == null) ? (mCloseClickListener = new com.alvobex.handset.binding2.ActivityBarcodeBinding.CloseClickListener()) : mCloseClickListener)).setValue(activity);
                // read activity::clickLogin
                activityLoginClickListenerAndroidViewViewOnClickListener = (((mLoginClickListener == null) ? (mLoginClickListener = new com.alvobex.handset.binding2.ActivityBarcodeBinding.LoginClickListener()) : mLoginClickListener)).setValue(activity);
                // read activity::clickMyCoupon
                activityCouponClickListenerAndroidViewViewOnClickListener = (((mCouponClickListener == null) ? (mCouponClickListener = new com.alvobex.handset.binding2.ActivityBarcodeBinding.CouponClickListener()) : mCouponClickListener)).setValue(activity);
                // read activity::clickMyPoint
                activityPointClickListenerAndroidViewViewOnClickListener = (((mPointClickListener == null) ? (mPointClickListener = new com.alvobex.handset.binding2.ActivityBarcodeBinding.PointClickListener()) : mPointClickListener)).setValue(activity);
            }
        }
        // This also runs when the activity was null, leaving the locals null, so each view's click
        // listener is cleared.
        if ((dirtyFlags & 3) != 0) {
            this.fullBarcodeClose.setOnClickListener(activityCloseClickListenerCloseClickListenerAndroidViewViewOnClickListener);
            this.mLoginButton.setOnClickListener(activityLoginClickListenerAndroidViewViewOnClickListener);
            this.tvBarcodePoint.setOnClickListener(activityPointClickListenerAndroidViewViewOnClickListener);
            // The coupon text and the coupon count share one listener object, so a tap on either
            // calls clickMyCoupon.
            this.tvMyCoupon.setOnClickListener(activityCouponClickListenerAndroidViewViewOnClickListener);
            this.tvMyCouponCount.setOnClickListener(activityCouponClickListenerAndroidViewViewOnClickListener);
        }
    }

    @Override
    public void setActivity(@Nullable com.alvobex.handset.classes.barcode.BarcodeActivity Activity) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the id setVariable routes here. requestRebind only schedules
        // executeBindings; it does not run it now.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is handled; any other id returns false and changes nothing. A non-null value
        // of another type fails the cast with ClassCastException.
        if (1 == variableId) {
            setActivity((com.alvobex.handset.classes.barcode.BarcodeActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private ActivityBarcodeBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor. For example, slot 15, which
        // the id map gives to imgBarcode, is cast to ImageView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            );
        // Clears the tags by which mapBindings located these views, for the views this class binds
        // directly.
        this.fullBarcodeClose.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mLoginButton = (android.widget.Button) bindings[4];
        this.mLoginButton.setTag(null);
        this.tvBarcodePoint.setTag(null);
        this.tvMyCoupon.setTag(null);
        this.tvMyCouponCount.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Sets the invalidate-all bit so that the first pass installs or clears every listener.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never reports a change or marks anything
        // dirty.
        return false;
    }

    // Listener Stub Implementations
    public static class CloseClickListener implements android.view.View.OnClickListener{
        private com.alvobex.handset.classes.barcode.BarcodeActivity value;
        /**
         * Returns null for a null activity, so executeBindings installs no listener rather than
         * one with nothing to call.
         */
        public CloseClickListener setValue(com.alvobex.handset.classes.barcode.BarcodeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed straight to the activity's method.
            this.value.clickCloseBtn(arg0); 
        }
    }
    /**
     * Same pattern as CloseClickListener, forwarding to clickMyCoupon.
     */
    public static class CouponClickListener implements android.view.View.OnClickListener{
        private com.alvobex.handset.classes.barcode.BarcodeActivity value;
        public CouponClickListener setValue(com.alvobex.handset.classes.barcode.BarcodeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickMyCoupon(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to clickLogin; only the login button uses it.
     */
    public static class LoginClickListener implements android.view.View.OnClickListener{
        private com.alvobex.handset.classes.barcode.BarcodeActivity value;
        public LoginClickListener setValue(com.alvobex.handset.classes.barcode.BarcodeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickLogin(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to clickMyPoint; only the point text view uses it.
     */
    public static class PointClickListener implements android.view.View.OnClickListener{
        private com.alvobex.handset.classes.barcode.BarcodeActivity value;
        public PointClickListener setValue(com.alvobex.handset.classes.barcode.BarcodeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickMyPoint(arg0); 
        }
    }
}
