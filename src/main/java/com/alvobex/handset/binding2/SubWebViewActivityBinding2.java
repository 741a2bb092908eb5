/*
 * Binds the sub web view screen, whose root is a DrawerLayout, to a SubWebViewActivity so that
 * four header buttons route clicks into it. The back, back-home and close buttons share one
 * FinishClickListener that calls clickFinishBtn, and the home button uses a MenuClickListener that
 * calls clickMenuBtn. setActivity sets dirty bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings installs both listeners when either bit is set, or removes them when no activity
 * is set.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.classes.sub.SubWebViewActivity;

public class SubWebViewActivityBinding2 extends SubWebViewActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 21 are found by id. Slots 0 to 4, the drawer root and the four buttons, are found
     * by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.webviewVideoNon, 5);
        sViewsWithIds.put(R.id.subWebviewHeader, 6);
        sViewsWithIds.put(R.id.subWebviewHeaderArea, 7);
        sViewsWithIds.put(R.id.subWebviewHaaderBack, 8);
        sViewsWithIds.put(R.id.subWebviewTitleBack, 9);
        sViewsWithIds.put(R.id.subWebviewHaaderClose, 10);
        sViewsWithIds.put(R.id.subWebviewTitleClose, 11);
        sViewsWithIds.put(R.id.subWebviewHaaderHome, 12);
        sViewsWithIds.put(R.id.subWebviewTitleHome, 13);
        sViewsWithIds.put(R.id.btnNavCloseDot, 14);
        sViewsWithIds.put(R.id.guidelineH, 15);
        sViewsWithIds.put(R.id.guidelineV, 16);
        sViewsWithIds.put(R.id.btnNavMenuDotNew, 17);
        sViewsWithIds.put(R.id.headerLine, 18);
        sViewsWithIds.put(R.id.subWebview, 19);
        sViewsWithIds.put(R.id.webviewVideoFull, 20);
        sViewsWithIds.put(R.id.navigation, 21);
    }
    // listeners
    private MenuClickListener menuListener;
    /**
     * Both listener fields start null and are created on the first rebind that has an activity;
     * after that they are reused.
     */
    private FinishClickListener finishListener;

    public SubWebViewActivityBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 22 is one more than the highest slot, 21. The count, the table and the casts must change
        // together.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private SubWebViewActivityBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, in line with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.alvobex.handset.utils.VideoEnabledWebView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // These five tag-located views, slots 0 to 4, have their tags cleared once they are
        // mapped.
        this.subWebDrawer.setTag(null);
        this.subWebviewBack.setTag(null);
        this.subWebviewBackHome.setTag(null);
        this.subWebviewClose.setTag(null);
        this.subWebviewHome.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2, which the 0x3 mask in executeBindings
                // still catches.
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
        // Only variable id 1 is accepted; other ids return false.
        if (1 == variableId) {
            setActivity((SubWebViewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(SubWebViewActivity Activity) {
        // Stores the activity, sets bit 0x1, notifies observers of id 1 and schedules a rebind.
        this.activity = Activity;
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set during the pass trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FinishClickListener activityJavaLangStringBuyInFrameNameExternalsandroidStringSubBackHomeBackHomeactivity = null;
        MenuClickListener activityJavaLangStringBuyInFrameNameExternalsandroidStringSubBackHomeBackHomeactivityMenuListener = null;
        com.alvobex.handset.classes.sub.SubWebViewActivity activity = this.activity;

        // Mask 0x3 takes in the activity bit 0x1 and the invalidate bit 0x2. Right after
        // construction the flags are 0x2, so this branch runs.
        if ((dirtyFlags & 0x3L) != 0) {
                if (activity != null) {
                    // Each listener object is reused across passes; setValue only repoints it at
                    // the current activity.
                    if(menuListener == null){
                        menuListener = new MenuClickListener();
                    }
                    activityJavaLangStringBuyInFrameNameExternalsandroidStringSubBackHomeBackHomeactivityMenuListener = menuListener.setValue(activity);
                    if(finishListener == null){
                        finishListener = new FinishClickListener();
                    }
                    activityJavaLangStringBuyInFrameNameExternalsandroidStringSubBackHomeBackHomeactivity = finishListener.setValue(activity);
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Three buttons share the finish listener, and only the home button gets the menu
                // listener. With no activity both locals are null, and these calls remove the
                // listeners.
                this.subWebviewBack.setOnClickListener(activityJavaLangStringBuyInFrameNameExternalsandroidStringSubBackHomeBackHomeactivity);
                this.subWebviewBackHome.setOnClickListener(activityJavaLangStringBuyInFrameNameExternalsandroidStringSubBackHomeBackHomeactivity);
                this.subWebviewClose.setOnClickListener(activityJavaLangStringBuyInFrameNameExternalsandroidStringSubBackHomeBackHomeactivity);
                this.subWebviewHome.setOnClickListener(activityJavaLangStringBuyInFrameNameExternalsandroidStringSubBackHomeBackHomeactivityMenuListener);
            }
    }
    // Listener Stub Implementations
    public static class MenuClickListener implements android.view.View.OnClickListener{
        private SubWebViewActivity activity;
        /**
         * Returning null for a null activity keeps off the views a listener that would call into
         * null.
         */
        public MenuClickListener setValue(SubWebViewActivity value) {
            this.activity = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to clickMenuBtn.
            this.activity.clickMenuBtn(arg0);
        }
    }
    public static class FinishClickListener implements android.view.View.OnClickListener{
        private SubWebViewActivity activity;
        /**
         * Follows the same null rule as MenuClickListener.setValue.
         */
        public FinishClickListener setValue(SubWebViewActivity value) {
            this.activity = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to clickFinishBtn; this one handler serves back, back-home
            // and close.
            this.activity.clickFinishBtn(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
