/*
 * Wires three buttons to three methods of a WeekBestSettingActivity: wbsSaveBtn calls
 * clickSaveBtn, wbsInitBtn calls clickSelectInitBtn and wbsCloseBtn calls clickClseBtn. The
 * constructor maps thirteen view slots, clears the tags of the root and the three buttons, tags
 * the root with this binding and invalidates, so a first binding pass is scheduled. setActivity
 * records a change in bit 0x1 and requests a rebind. executeBindings snapshots the flags, builds
 * or reuses one listener object per button and installs them, or installs null on all three when
 * no activity is set.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;

public class WeekBestSettingBindingImpl extends WeekBestSettingActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Resource ids here give slots 4 to 12. The root and slots 1 to 3 are not listed, so they
        // come from layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu, 4);
        sViewsWithIds.put(R.id.select_txt, 5);
        sViewsWithIds.put(R.id.hr, 6);
        sViewsWithIds.put(R.id.wbs_content, 7);
        sViewsWithIds.put(R.id.select_item_txt, 8);
        sViewsWithIds.put(R.id.date_reselection_txt, 9);
        sViewsWithIds.put(R.id.hr_2, 10);
        sViewsWithIds.put(R.id.wrap_category, 11);
        sViewsWithIds.put(R.id.check_item_txt, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private SaveClickListener mActivityClickSaveBtnAndroidViewViewOnClickListener;
    /**
     * Each listener type has its own cached field. It is created on the first pass that sees a
     * non-null activity and reused after that.
     */
    private InitClickListener mActivityClickSelectInitBtnAndroidViewViewOnClickListener;
    private CloseClickListener mActivityClickClseBtnAndroidViewViewOnClickListener;

    public WeekBestSettingBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull android.view.View _root) {
         // Thirteen slots, indices 0 to 12.
         this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 13, sIncludes, sViewsWithIds));
    }
    private WeekBestSettingBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 1 is
        // the first argument, slot 2 the fifth and slot 3 the eleventh.
        super(_bindingComponent, _root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[4]
            , (android.view.View) _bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[2]
            , (android.widget.TextView) _bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) _bindings[12]
            , (android.view.View) _bindings[11]
            , (android.widget.ImageView) _bindings[9]
            , (android.widget.TextView) _bindings[10]
            , (android.widget.TextView) _bindings[3]
            , (android.widget.TextView) _bindings[5]
            );
        // Clears the tags mapBindings used for the root and the three buttons. Views found by id
        // keep their tags.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) _bindings[0];
        this.mboundView0.setTag(null);
        this.wbsCloseBtn.setTag(null);
        this.wbsInitBtn.setTag(null);
        this.wbsSaveBtn.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x2, which the 0x3 mask in executeBindings treats
                // as a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction this is true until executeBindings runs, because invalidateAll
            // left bit 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 1 is rejected by returning false, and the variable is not stored.
        boolean variableSet = true;
        // variable id 1 is the activity
        if (1 == variableId) {
            setActivity((com.alvobex.handset.classes.main.home.setting.WeekBestSettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.alvobex.handset.classes.main.home.setting.WeekBestSettingActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x1 marks an activity change. It is set under the same lock that executeBindings
            // uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id setVariable accepts. Observers hear of the change before
        // the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears together under the lock, so a setActivity arriving mid-pass
            // leaves a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvobex.handset.classes.main.home.setting.WeekBestSettingActivity activity = this.activity;
        android.view.View.OnClickListener androidViewViewOnClickListenerActivityClickSaveBtnAndroidViewView = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerActivityClickClseBtnAndroidViewView = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerActivityClickSelectInitBtnAndroidViewView = null;

        // Mask 0x3 covers both an activity change (0x1) and a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null activity all three listener variables stay null. The installs below then
            // remove any listeners a previous pass attached.
            if (activity != null) {
                // read activity::clickSaveBtn
                androidViewViewOnClickListenerActivityClickSaveBtnAndroidViewView = (((mActivityClickSaveBtnAndroidViewViewOnClickListener == null) ? (mActivityClickSaveBtnAndroidViewViewOnClickListener = new SaveClickListener()) : mActivityClickSaveBtnAndroidViewViewOnClickListener).setValue(activity));
                // read activity::clickSelectInitBtn
                androidViewViewOnClickListenerActivityClickSelectInitBtnAndroidViewView = (((mActivityClickSelectInitBtnAndroidViewViewOnClickListener == null) ? (mActivityClickSelectInitBtnAndroidViewViewOnClickListener = new InitClickListener()) : mActivityClickSelectInitBtnAndroidViewViewOnClickListener).setValue(activity));
                // read activity::clickClseBtn
                androidViewViewOnClickListenerActivityClickClseBtnAndroidViewView = (((mActivityClickClseBtnAndroidViewViewOnClickListener == null) ? (mActivityClickClseBtnAndroidViewViewOnClickListener = new CloseClickListener()) : mActivityClickClseBtnAndroidViewViewOnClickListener).setValue(activity));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Each button gets its own listener type, so each activity method serves exactly one
            // button.
            this.wbsCloseBtn.setOnClickListener(androidViewViewOnClickListenerActivityClickClseBtnAndroidViewView);
            this.wbsInitBtn.setOnClickListener(androidViewViewOnClickListenerActivityClickSelectInitBtnAndroidViewView);
            this.wbsSaveBtn.setOnClickListener(androidViewViewOnClickListenerActivityClickSaveBtnAndroidViewView);
        }
    }
    // Listener Stub Implementations
    public static class SaveClickListener implements android.view.View.OnClickListener{
        private com.alvobex.handset.classes.main.home.setting.WeekBestSettingActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickSaveBtn(arg0); 
        }

        /**
         * Re-targets the cached instance at the current activity. A null activity yields null, so
         * the caller installs no listener.
         */
        public SaveClickListener setValue(com.alvobex.handset.classes.main.home.setting.WeekBestSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same shape as SaveClickListener, but forwards the clicked view to clickSelectInitBtn. It is
     * installed only on wbsInitBtn.
     */
    public static class InitClickListener implements android.view.View.OnClickListener{
        private com.alvobex.handset.classes.main.home.setting.WeekBestSettingActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickSelectInitBtn(arg0); 
        }

        public InitClickListener setValue(com.alvobex.handset.classes.main.home.setting.WeekBestSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards the clicked view to clickClseBtn. It is installed only on wbsCloseBtn.
     */
    public static class CloseClickListener implements android.view.View.OnClickListener{
        private com.alvobex.handset.classes.main.home.setting.WeekBestSettingActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickClseBtn(arg0); 
        }

        /**
         * Like the other setValue methods, this returns null rather than a listener when the
         * activity is null.
         */
        public CloseClickListener setValue(com.alvobex.handset.classes.main.home.setting.WeekBestSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
