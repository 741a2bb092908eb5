/*
 * Connects a terms screen layout to a TermsMarketingActivity: two clickable views get listeners
 * that call the activity's termsOk and backView methods. setActivity stores the activity, sets a
 * dirty bit and requests a rebind. executeBindings then reads the activity once and installs or
 * removes both listeners together. The listener objects are created lazily and reused, and each
 * pass points them again at the current activity.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;
import com.alvobex.handset.classes.setting.TermsMarketingActivity;

public class TermsMarketingBinding2 extends TermsMarketingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views located by id; each value is that view's slot in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_nav_back, 3);
        sViewsWithIds.put(R.id.header_title, 4);
        sViewsWithIds.put(R.id.cb_terms, 5);
        sViewsWithIds.put(R.id.agree_all, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private TermsOkClickListener mTermsOkListener;
    @Nullable
    private BackClickListener mBackListener;
    // dirty flags, see the flag mapping at the end of the class
    private long mDirtyFlags = -1L;
    public TermsMarketingBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus one slot for each located view. Each cast in the super
        // call must match the class of the view in that slot, or construction fails with a
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TermsMarketingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (CheckBox) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        // Both click targets and the root lose their tag once mapped. setRootTag then ties the
        // binding to root, and invalidateAll queues the first pass.
        this.btnNavBack.setTag(null);
        this.btnTermsOk.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the invalidate-all bit. It lies inside the 0x3L mask in executeBindings,
                // so a full invalidation recomputes both listeners even when no activity is set,
                // in which case both receive null.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted. Any other id returns false, so a caller can tell the variable
        // does not belong to this layout.
        if (1 == variableId) {
            setActivity((TermsMarketingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable TermsMarketingActivity Activity) {
        // The field is written before the bit is set, so any pass that sees the bit also reads the
        // new activity.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags in one locked step. A setActivity call that arrives after
            // this point sets its bit again and schedules another pass instead of being folded
            // into this one.
            mDirtyFlags = 0;
        }
        TermsMarketingActivity activity = this.mActivity;
        TermsOkClickListener androidViewOnClickJavaLangObjectNull = null;
        BackClickListener androidViewOnClickJavaLangObjectNull1 = null;

        // Example: the flags are 0x1L after setActivity or 0x2L after invalidateAll; both AND with
        // 0x3L to a non-zero value, so the listeners are recomputed. If the flags are 0, the views
        // are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {

                if (activity != null) {
                    // read activity::termsOk
                    androidViewOnClickJavaLangObjectNull = ((mTermsOkListener == null) ? (mTermsOkListener = new TermsOkClickListener()) : mTermsOkListener).setValue(activity);
                    // read activity::backView
                    androidViewOnClickJavaLangObjectNull1 = ((mBackListener == null) ? (mBackListener = new BackClickListener()) : mBackListener).setValue(activity);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both listeners are applied in the same step, so after a pass the two views always
            // refer to the same activity or both have null.
            this.btnNavBack.setOnClickListener(androidViewOnClickJavaLangObjectNull1);
            this.btnTermsOk.setOnClickListener(androidViewOnClickJavaLangObjectNull);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Listener Stub Implementations
    // setValue returns null for a null activity, so the view's click listener gets cleared
    public static class TermsOkClickListener implements View.OnClickListener{
        /**
         * Holds the activity most recently passed to setValue; onClick forwards the clicked view
         * to its termsOk.
         */
        private TermsMarketingActivity value;
        public TermsOkClickListener setValue(TermsMarketingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.termsOk(arg0);
        }
    }
    /**
     * Same pattern as TermsOkClickListener, but onClick forwards the clicked view to backView.
     */
    public static class BackClickListener implements View.OnClickListener{
        private TermsMarketingActivity value;
        public BackClickListener setValue(TermsMarketingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.backView(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
