/*
 * Binds the TermsStepCountActivity layout and connects three views to three activity methods:
 * btnNavBack to backView, btnTermsOk to stepCountAgreeClick and settingHome to clickHomeBtn.
 * setActivity sets bit 1 and requests a rebind. executeBindings copies and clears dirtyFlags under
 * the lock; when bit 1 or 2 is set, it builds or reuses one listener of each kind for the current
 * activity. The same flag test governs installing the listeners, so a null activity clears them.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;
import com.alvobex.handset.classes.setting.TermsStepCountActivity;

public class TermsStepCountBinding2 extends TermsStepCountBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Holds the AgreeClickListener, whatever its generic name suggests.
     */
    private AgreeClickListener activityClickAndroidViewViewOnClickListener;
    /**
     * Holds the BackClickListener. The trailing 1 only separates it from the field above.
     */
    private BackClickListener activityClickAndroidViewViewOnClickListener1;
    /**
     * Holds the HomeClickListener.
     */
    private HomeClickListener activityClickListener;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    /**
     * Forwards clicks to stepCountAgreeClick on the stored activity.
     */
    public static class AgreeClickListener implements View.OnClickListener {
        private TermsStepCountActivity value;

        public AgreeClickListener setValue(TermsStepCountActivity value) {
            this.value = value;
            // Returns null for a null activity, so setOnClickListener removes the listener rather
            // than installing one without a target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.stepCountAgreeClick(arg0);
        }
    }

    /**
     * Forwards clicks to backView on the stored activity.
     */
    public static class BackClickListener implements View.OnClickListener {
        private TermsStepCountActivity value;

        public BackClickListener setValue(TermsStepCountActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.backView(arg0);
        }
    }

    /**
     * Forwards clicks to clickHomeBtn on the stored activity.
     */
    public static class HomeClickListener implements View.OnClickListener {
        private TermsStepCountActivity value;

        public HomeClickListener setValue(TermsStepCountActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.clickHomeBtn(arg0);
        }
    }

    static {
        includes = null;
        // Ids use indices 4 to 8. Indices 0 to 3 are the root and the three views that receive
        // listeners.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.nav_bar_back, 4);
        viewsWithIds.put(R.id.tv_title, 5);
        viewsWithIds.put(R.id.iv_terms, 6);
        viewsWithIds.put(R.id.tv_terms, 7);
        viewsWithIds.put(R.id.tv_right, 8);
    }

    public TermsStepCountBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 slots: 5 id-mapped views plus indices 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private TermsStepCountBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. bindings[0] is not passed here and is
        // kept as rootLayout instead.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[4], (ImageView) bindings[6], (ConstraintLayout) bindings[2], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[7]);
        // -1 marks everything pending until invalidateAll sets 2, and 2 & 3 = 2 makes the first
        // pass install the listeners.
        this.dirtyFlags = -1;
        this.btnNavBack.setTag(null);
        this.btnTermsOk.setTag(null);
        // The root is assigned after the superclass call because only this class keeps a field for
        // it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.settingHome.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock while working on the copy lets a concurrent setActivity set
            // bit 1 again for a later pass.
            this.dirtyFlags = 0;
        }
        TermsStepCountActivity activityNameView = this.mActivity;
        AgreeClickListener activityMAgreeStepCountAndroidViewViewOnClickListener = null;
        BackClickListener activityMBackViewAndroidViewViewOnClickListener = null;
        HomeClickListener activityMClickHomeBtnAndroidViewViewOnClickListener = null;
        // Each of the three listeners is created on the first qualifying pass and later only
        // retargeted through setValue.
        if (((dirtyFlags & 3) != 0) && activityNameView != null) {
            if (this.activityClickListener == null) {
                this.activityClickListener = new HomeClickListener();
            }
            activityMClickHomeBtnAndroidViewViewOnClickListener = this.activityClickListener.setValue(activityNameView);
            if (this.activityClickAndroidViewViewOnClickListener == null) {
                this.activityClickAndroidViewViewOnClickListener = new AgreeClickListener();
            }
            activityMAgreeStepCountAndroidViewViewOnClickListener = this.activityClickAndroidViewViewOnClickListener.setValue(activityNameView);
            if (this.activityClickAndroidViewViewOnClickListener1 == null) {
                this.activityClickAndroidViewViewOnClickListener1 = new BackClickListener();
            }
            activityMBackViewAndroidViewViewOnClickListener = this.activityClickAndroidViewViewOnClickListener1.setValue(activityNameView);
        }
        // Runs for a null activity too, so each of the three views then gets null and loses its
        // earlier listener.
        if ((dirtyFlags & 3) != 0) {
            this.btnNavBack.setOnClickListener(activityMBackViewAndroidViewViewOnClickListener);
            this.btnTermsOk.setOnClickListener(activityMAgreeStepCountAndroidViewViewOnClickListener);
            this.settingHome.setOnClickListener(activityMClickHomeBtnAndroidViewViewOnClickListener);
        }
    }

    @Override
    public void setActivity(@Nullable TermsStepCountActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // OR preserves a pending bit 2. For example, flags 2 become 3, and 3 & 3 is still
            // nonzero.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        // Schedules a pass of executeBindings, which reads mActivity and installs the listeners.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the activity variable. Other ids return false.
        if (1 == variableId) {
            setActivity((TermsStepCountActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
