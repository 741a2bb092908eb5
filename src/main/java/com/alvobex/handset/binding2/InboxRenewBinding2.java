/*
 * Binds an inbox layout, rooted in a DrawerLayout, to an InboxRenewActivity, and wires its back
 * and home views to the activity. setActivity stores the activity, sets bit 0x1 and requests a
 * rebind. executeBindings then takes and clears the flags and installs listeners that forward
 * clicks to clickFinishBtn and clickMenuBtn. Both listeners are created on first use and reused on
 * later passes.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.alvobex.handset.classes.inbox.renew.InboxRenewActivity;
import com.alvobex.handset.utils.CustomViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class InboxRenewBinding2 extends InboxRenewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Places the header, title, guidelines, tab strip, pager and navigation views in slots 3
        // to 12; slots 0 to 2 are the drawer and the two clickable areas.
        sViewsWithIds.put(R.id.inboxRenewHeader, 3);
        sViewsWithIds.put(R.id.inboxRenewTitle, 4);
        sViewsWithIds.put(R.id.btnNavCloseDot, 5);
        sViewsWithIds.put(R.id.guidelineH, 6);
        sViewsWithIds.put(R.id.guidelineV, 7);
        sViewsWithIds.put(R.id.btnNavMenuDotNew, 8);
        sViewsWithIds.put(R.id.inboxRenewLine, 9);
        sViewsWithIds.put(R.id.inboxRenewTab, 10);
        sViewsWithIds.put(R.id.inboxRenewPager, 11);
        sViewsWithIds.put(R.id.navigation, 12);
    }
    private MenuClickListener mMenuListener;
    private FinishClickListener mFinishListener;
    // Dirty bits: 0x1 activity, 0x2 everything
    private long mDirtyFlags = -1L;

    public InboxRenewBinding2(DataBindingComponent bindingComponent, View root) {
        // 13 is the bindings array length, covering slots 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private InboxRenewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (Guideline) bindings[6]
            , (Guideline) bindings[7]
            , (DrawerLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (FrameLayout) bindings[9]
            , (CustomViewPager) bindings[11]
            , (SmartTabLayout) bindings[10]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[12]
            );
        // Slot 0 is the DrawerLayout root; the back and home areas are the only other views
        // re-tagged, since they are the ones executeBindings writes to.
        this.inboxDrawer.setTag(null);
        this.inboxRenewBack.setTag(null);
        this.inboxRenewHome.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, so the 0x3 masks in executeBindings fire whether the
                // activity changed or everything was invalidated.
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
        // Only id 1 is accepted; any other id returns false, and a non-InboxRenewActivity object
        // fails at the cast.
        if (1 == variableId) {
            setActivity((InboxRenewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(InboxRenewActivity Activity) {
        // Stores the activity before marking bit 0x1, so the rebind this schedules reads the new
        // value.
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
        // Copies and resets the flags together under the lock, so a setActivity call during the
        // pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InboxRenewActivity Activity = this.mActivity;
        FinishClickListener finishListener = null;
        MenuClickListener menuListener = null;

        // A null activity leaves both listeners null, so the next block clears the handlers on the
        // back and home views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Activity != null) {
                menuListener = (((mMenuListener) == null) ? (mMenuListener = new MenuClickListener()) : mMenuListener).setValue(Activity);
                finishListener = (((mFinishListener) == null) ? (mFinishListener = new FinishClickListener()) : mFinishListener).setValue(Activity);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.inboxRenewBack.setOnClickListener(finishListener);
            this.inboxRenewHome.setOnClickListener(menuListener);
        }
    }

    /**
     * Forwards a click on the back area to the activity's clickFinishBtn; setValue returns null
     * for a null activity so no handler is installed without a target.
     */
    public static class FinishClickListener implements android.view.View.OnClickListener{
        private InboxRenewActivity value;
        public FinishClickListener setValue(InboxRenewActivity value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickFinishBtn(arg0);
        }
    }
    /**
     * Forwards a click on the home area to the activity's clickMenuBtn, with the same
     * null-returning setValue.
     */
    public static class MenuClickListener implements android.view.View.OnClickListener{
        private InboxRenewActivity value;
        public MenuClickListener setValue(InboxRenewActivity value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickMenuBtn(arg0);
        }
    }
}
