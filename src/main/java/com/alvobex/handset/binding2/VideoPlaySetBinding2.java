/*
 * Binds a video playback settings layout to a VideoPlaySetActivity through one click listener. The
 * listener forwards clicks from the back button, three checkboxes and the OK area to the
 * activity's onClicks, passing the clicked view. setActivity marks bit 0x1 and requests a rebind.
 * executeBindings then re-points the shared listener at the activity and installs it on all five
 * views.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.classes.setting.VideoPlaySetActivity;

public class VideoPlaySetBinding2 extends VideoPlaySetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Places the header, title, divider, middle area, notice, subtitle and the extra text view
        // in slots 6 to 12; slots 1 to 5 are the clickable views.
        sViewsWithIds.put(R.id.vpsHeaderArea, 6);
        sViewsWithIds.put(R.id.vpsTitle, 7);
        sViewsWithIds.put(R.id.vpsLine, 8);
        sViewsWithIds.put(R.id.vpsMid, 9);
        sViewsWithIds.put(R.id.vpsNotice, 10);
        sViewsWithIds.put(R.id.vpsSubtitle, 11);
        sViewsWithIds.put(R.id.textView3_06df, 12);
    }
    private ClickListener mListener;
    // Dirty bits: 0x1 activity, 0x2 everything
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public VideoPlaySetBinding2(DataBindingComponent bindingComponent, View root) {
        // 13 is the bindings array length, covering slots 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private VideoPlaySetBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[1]
            , (CheckBox) bindings[2]
            , (CheckBox) bindings[4]
            , (CheckBox) bindings[3]
            , (ConstraintLayout) bindings[6]
            , (View) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            );
        // The root container is kept and re-tagged but gets no binding in executeBindings.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vpsBack.setTag(null);
        this.vpsCbA.setTag(null);
        this.vpsCbN.setTag(null);
        this.vpsCbW.setTag(null);
        this.vpsOk.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, matched by the 0x3 masks together with the activity
                // bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted; other ids return false.
        if (1 == variableId) {
            setActivity((VideoPlaySetActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(VideoPlaySetActivity Activity) {
        // Stores the activity before marking bit 0x1, so the scheduled rebind reads it.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags in one locked step, so changes made during the pass trigger
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickListener clickListener = null;
        VideoPlaySetActivity Activity = this.mActivity;

        if ((dirtyFlags & 0x3L) != 0) {
            if (Activity != null) {
                // One listener serves all five views; a null activity leaves it null, which clears
                // their handlers below.
                clickListener = (((mListener) == null) ? (mListener = new ClickListener()) : mListener).setValue(Activity);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The checkboxes get the same listener as the buttons, so onClicks receives every one
            // of these clicks.
            this.vpsBack.setOnClickListener(clickListener);
            this.vpsCbA.setOnClickListener(clickListener);
            this.vpsCbN.setOnClickListener(clickListener);
            this.vpsCbW.setOnClickListener(clickListener);
            this.vpsOk.setOnClickListener(clickListener);
        }
    }

    /**
     * setValue returns null for a null activity, so setOnClickListener removes the handler rather
     * than installing one with no target.
     */
    public static class ClickListener implements android.view.View.OnClickListener{
        private VideoPlaySetActivity value;
        public ClickListener setValue(VideoPlaySetActivity value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClicks(arg0);
        }
    }
}
