/*
 * Concrete binding for the camera edit screen that wires four clickable views to the activity's
 * itemClick handler. The constructor maps the inflated layout into a 16-slot array, hands the
 * slots to the superclass and clears each view's binding tag. Changes are tracked in mDirtyFlags,
 * where bit 1 marks a new activity and bit 2 a full invalidation. setActivity and invalidateAll
 * set bits and ask for a rebind; executeBindings later reads and clears the bits under the same
 * lock before installing listeners.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.handset.classes.camera.CameraEditActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class CameraEditActivityBindingImpl extends CameraEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 5 to 15 are found by view id; slots 0 to 4, the root and the four clickable views,
        // are not in this table and are filled from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerArea, 5);
        sViewsWithIds.put(R.id.tvHeaderTitle, 6);
        sViewsWithIds.put(R.id.cameraHeaderLine, 7);
        sViewsWithIds.put(R.id.cameraArea, 8);
        sViewsWithIds.put(R.id.cameraDynamicArea, 9);
        sViewsWithIds.put(R.id.cameraCaptureImage, 10);
        sViewsWithIds.put(R.id.cameraEditViewpager, 11);
        sViewsWithIds.put(R.id.cameraTabArea, 12);
        sViewsWithIds.put(R.id.cameraEditTabLayout, 13);
        sViewsWithIds.put(R.id.cameraFilterTab, 14);
        sViewsWithIds.put(R.id.cameraEditLine, 15);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    private CameraItemClickListener itemClickListener;
    private long mDirtyFlags;

    public CameraEditActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private CameraEditActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[4], (ImageView) bindings[10], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[9], (LinearLayout) bindings[15], (ConstraintLayout) bindings[13], (ViewPager) bindings[11], (SmartTabLayout) bindings[14], (View) bindings[7], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[5], (TextView) bindings[6]);
        this.mDirtyFlags = -1L;
        // Clears the tags mapBindings used to find these views, leaving View tags free for app
        // code.
        this.btnNavClose.setTag(null);
        this.cameraCaptureBack.setTag(null);
        this.cameraCaptureDown.setTag(null);
        this.cameraCaptureSelect.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, so any bits pending before are replaced, but bit 2 alone
            // still passes the & 3 test in executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked; the superclass was given a local field count of 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {

            setActivity((CameraEditActivity)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable CameraEditActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CameraEditActivity Activity = this.mActivity;

        CameraItemClickListener AndroidViewViewOnClickListenerActivityactivityItemClick = null;

        // Either bit matches: 1 for a new activity, 2 for invalidateAll. With a null activity the
        // listener stays null, so after setActivity(null) the flags are 1, 1 & 3 is 1, and all
        // four views have their click listeners removed.
        if ((dirtyFlags & 3) != 0) {
            if (Activity != null) {
                // One listener instance is created lazily and reused on every later bind; setValue
                // retargets it at the current activity.
                if (itemClickListener == null) {
                    itemClickListener = new CameraItemClickListener();
                }
                AndroidViewViewOnClickListenerActivityactivityItemClick = itemClickListener.setValue(Activity);
            }
        }
        if ((dirtyFlags & 3) != 0) {

            this.btnNavClose.setOnClickListener(AndroidViewViewOnClickListenerActivityactivityItemClick);
            this.cameraCaptureBack.setOnClickListener(AndroidViewViewOnClickListenerActivityactivityItemClick);
            this.cameraCaptureDown.setOnClickListener(AndroidViewViewOnClickListenerActivityactivityItemClick);
            this.cameraCaptureSelect.setOnClickListener(AndroidViewViewOnClickListenerActivityactivityItemClick);
        }
    }
    // Listener Stub Implementations
    public static class CameraItemClickListener implements View.OnClickListener{
        private CameraEditActivity value;
        public CameraItemClickListener setValue(CameraEditActivity value) {
            this.value = value;
            // Returning null for a null activity makes the views get no listener rather than one
            // whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.itemClick(arg0);
        }
    }
}
