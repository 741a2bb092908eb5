/*
 * Concrete binding for the login screen that routes clicks on sixteen views to three handlers of
 * HPLoginActivity: itemClick, checkedClick and serviceClick. The constructor maps the layout into
 * a 37-slot array, passes the slots to the superclass in its parameter order, clears the binding
 * tags on the clickable views and root, then invalidates. mDirtyFlags bit 1 records a new activity
 * and bit 2 a full invalidation; setActivity and invalidateAll set bits and request a rebind,
 * while executeBindings takes and clears the bits under lock and installs the listeners. Each
 * handler has its own lazily created listener object, reused across binds.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.classes.login.HPLoginActivity;

public class HPLoginActivityBindingImpl extends HPLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 17 to 36 are found by view id; slots 0 to 16, the root LinearLayout and the
        // sixteen clickable views, are filled from the layout's binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout5, 17);
        sViewsWithIds.put(R.id.tvHeaderTitle, 18);
        sViewsWithIds.put(R.id.hploginLayout, 19);
        sViewsWithIds.put(R.id.linearLayout, 20);
        sViewsWithIds.put(R.id.hploginName, 21);
        sViewsWithIds.put(R.id.imageView6, 22);
        sViewsWithIds.put(R.id.imageView7, 23);
        sViewsWithIds.put(R.id.imageView8, 24);
        sViewsWithIds.put(R.id.splitBar1, 25);
        sViewsWithIds.put(R.id.hploginServiceCheck1, 26);
        sViewsWithIds.put(R.id.hploginServiceCheck2, 27);
        sViewsWithIds.put(R.id.hploginServiceCheck3, 28);
        sViewsWithIds.put(R.id.hploginServiceCheck4, 29);
        sViewsWithIds.put(R.id.hploginServiceCheck5, 30);
        sViewsWithIds.put(R.id.hploginServiceCheck6, 31);
        sViewsWithIds.put(R.id.imageView9, 32);
        sViewsWithIds.put(R.id.hploginTvPhone2, 33);
        sViewsWithIds.put(R.id.hploginTvPhone3, 34);
        sViewsWithIds.put(R.id.splitBar2, 35);
        sViewsWithIds.put(R.id.textView3_06df, 36);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    private HPLoginItemClickListener itemClickListener;
    private HPLoginServiceClickListener serviceClickListener;
    private HPLoginCheckedClickListener checkedClickListener;
    private long mDirtyFlags;

    public HPLoginActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private HPLoginActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The argument order follows the superclass constructor, not slot order; for example slot
        // 16 is passed first, and slot 0, the root, is kept here instead.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[17], (ConstraintLayout) bindings[19], (EditText) bindings[21], (CheckedTextView) bindings[15], (CheckedTextView) bindings[14], (ImageView) bindings[26], (ImageView) bindings[27], (ImageView) bindings[28], (ImageView) bindings[29], (ImageView) bindings[30], (ImageView) bindings[31], (CheckedTextView) bindings[12], (CheckedTextView) bindings[13], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[11], (EditText) bindings[33], (EditText) bindings[34], (TextView) bindings[2], (ImageView) bindings[22], (ImageView) bindings[23], (ImageView) bindings[24], (ImageView) bindings[32], (LinearLayout) bindings[20], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[8], (LinearLayout) bindings[9], (LinearLayout) bindings[10], (View) bindings[25], (View) bindings[35], (TextView) bindings[36], (TextView) bindings[18]);
        this.mDirtyFlags = -1L;
        // Removes the binding tags so these views' tags are free for app code.
        this.btnHplogin.setTag(null);
        this.btnNavBack.setTag(null);
        this.hploginNationCheckForeigner.setTag(null);
        this.hploginNationCheckLocal.setTag(null);
        this.hploginSexCheckFemale.setTag(null);
        this.hploginSexCheckMale.setTag(null);
        this.hploginTvDay.setTag(null);
        this.hploginTvMonth.setTag(null);
        this.hploginTvPhone1.setTag(null);
        this.hploginTvYear.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.serviceBrand1.setTag(null);
        this.serviceBrand2.setTag(null);
        this.serviceBrand3.setTag(null);
        this.serviceBrand4.setTag(null);
        this.serviceBrand5.setTag(null);
        this.serviceBrand6.setTag(null);
        // Records this binding on the root view for later lookup from that view.
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Nonzero bits mean a change has not yet been applied by executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed: it replaces pending bits with bit 2 alone, which still passes
            // the & 3 test so every listener is reinstalled.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked; the local field count given to the superclass is 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is handled; any other id returns false so the caller knows this
        // layout does not use it. A value of the wrong type throws ClassCastException here.
        if (1 == variableId) {

            setActivity((HPLoginActivity)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable HPLoginActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Notifies property callbacks registered on this binding, then schedules executeBindings
        // through requestRebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means a change made while bindings run
        // sets fresh bits and gets its own later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HPLoginActivity Activity = this.mActivity;

        android.view.View.OnClickListener AndroidViewViewOnClickListenerActivityhplogin = null;

        android.view.View.OnClickListener AndroidViewViewOnClickListenerActivitycheckedClick = null;

        android.view.View.OnClickListener AndroidViewViewOnClickListenerActivityserviceClick = null;

        // Runs on bit 1 or 2. With a non-null activity all three listeners are pointed at it; with
        // a null activity all three stay null, so the sixteen views below lose their click
        // listeners.
        if ((dirtyFlags & 3) != 0) {
            if (Activity != null) {
                if (itemClickListener == null) {
                    itemClickListener = new HPLoginItemClickListener();
                }
                AndroidViewViewOnClickListenerActivityhplogin = itemClickListener.setValue(Activity);
                if (checkedClickListener == null) {
                    checkedClickListener = new HPLoginCheckedClickListener();
                }
                AndroidViewViewOnClickListenerActivitycheckedClick = checkedClickListener.setValue(Activity);
                if (serviceClickListener == null) {
                    serviceClickListener = new HPLoginServiceClickListener();
                }
                AndroidViewViewOnClickListenerActivityserviceClick = serviceClickListener.setValue(Activity);
            }
        }
        if ((dirtyFlags & 3) != 0) {

            // The login button, back button, day, month, year and first phone field share
            // itemClick; the four nation and sex checks share checkedClick; the six service brands
            // share serviceClick.
            this.btnHplogin.setOnClickListener(AndroidViewViewOnClickListenerActivityhplogin);
            this.btnNavBack.setOnClickListener(AndroidViewViewOnClickListenerActivityhplogin);
            this.hploginNationCheckForeigner.setOnClickListener(AndroidViewViewOnClickListenerActivitycheckedClick);
            this.hploginNationCheckLocal.setOnClickListener(AndroidViewViewOnClickListenerActivitycheckedClick);
            this.hploginSexCheckFemale.setOnClickListener(AndroidViewViewOnClickListenerActivitycheckedClick);
            this.hploginSexCheckMale.setOnClickListener(AndroidViewViewOnClickListenerActivitycheckedClick);
            this.hploginTvDay.setOnClickListener(AndroidViewViewOnClickListenerActivityhplogin);
            this.hploginTvMonth.setOnClickListener(AndroidViewViewOnClickListenerActivityhplogin);
            this.hploginTvPhone1.setOnClickListener(AndroidViewViewOnClickListenerActivityhplogin);
            this.hploginTvYear.setOnClickListener(AndroidViewViewOnClickListenerActivityhplogin);
            this.serviceBrand1.setOnClickListener(AndroidViewViewOnClickListenerActivityserviceClick);
            this.serviceBrand2.setOnClickListener(AndroidViewViewOnClickListenerActivityserviceClick);
            this.serviceBrand3.setOnClickListener(AndroidViewViewOnClickListenerActivityserviceClick);
            this.serviceBrand4.setOnClickListener(AndroidViewViewOnClickListenerActivityserviceClick);
            this.serviceBrand5.setOnClickListener(AndroidViewViewOnClickListenerActivityserviceClick);
            this.serviceBrand6.setOnClickListener(AndroidViewViewOnClickListenerActivityserviceClick);
        }
    }
    // Listener Stub Implementations
    public static class HPLoginItemClickListener implements View.OnClickListener{
        private HPLoginActivity value;
        public HPLoginItemClickListener setValue(HPLoginActivity value) {
            // Keeps the activity and returns this, or null for a null activity so no listener is
            // installed that would dereference null in onClick.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.itemClick(arg0);
        }
    }
    /**
     * Same pattern as the item listener but forwarding to serviceClick; a separate class lets each
     * handler keep its own instance.
     */
    public static class HPLoginServiceClickListener implements View.OnClickListener{
        private HPLoginActivity value;
        public HPLoginServiceClickListener setValue(HPLoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.serviceClick(arg0);
        }
    }
    /**
     * Forwards to checkedClick; its single instance is retargeted by setValue on each bind with a
     * non-null activity.
     */
    public static class HPLoginCheckedClickListener implements View.OnClickListener{
        private HPLoginActivity value;
        public HPLoginCheckedClickListener setValue(HPLoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.checkedClick(arg0);
        }
    }
}
