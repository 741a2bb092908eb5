/*
 * Binds a screen holding a VideoEnabledWebView and routes clicks on four of its views to two
 * activity methods. setActivity sets bit 1 and requests a rebind. executeBindings snapshots and
 * clears the flags; when bit 1 or 2 is set and an activity exists, it points three views at a
 * FinishClickListener calling clickFinishBtn and one view at a HomeClickListener calling
 * clickHomeBtn. Both listener objects are created on first use and reused, with only their target
 * activity swapped.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;
import com.alvobex.handset.classes.qna.activity.QnaWebViewActivity;
import com.alvobex.handset.utils.VideoEnabledWebView;

public class QnaWebViewBinding2 extends QnaWebViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Holds the FinishClickListener, which subWebviewBack, subWebviewBackHome and subWebviewClose
     * all share.
     */
    private FinishClickListener activityClickAndroidViewViewOnClickListener;
    /**
     * Holds the HomeClickListener, used only for subWebviewHome.
     */
    private HomeClickListener activityClickListener;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    /**
     * Forwards a click to clickFinishBtn on the stored activity.
     */
    public static class FinishClickListener implements View.OnClickListener {
        private QnaWebViewActivity value;

        public FinishClickListener setValue(QnaWebViewActivity value) {
            this.value = value;
            // Returns null for a null activity, so setOnClickListener receives null instead of a
            // listener with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.clickFinishBtn(arg0);
        }
    }

    /**
     * Same pattern as FinishClickListener, but forwards to clickHomeBtn.
     */
    public static class HomeClickListener implements View.OnClickListener {
        private QnaWebViewActivity value;

        public HomeClickListener setValue(QnaWebViewActivity value) {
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
        // Ids take indices 5 to 16. Indices 0 to 4 are the root and the four views that get
        // listeners.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.web_header, 5);
        viewsWithIds.put(R.id.btn_webview_back, 6);
        viewsWithIds.put(R.id.btn_navi_close, 7);
        viewsWithIds.put(R.id.btn_navi_home, 8);
        viewsWithIds.put(R.id.btn_header_quit, 9);
        viewsWithIds.put(R.id.btn_header_back, 10);
        viewsWithIds.put(R.id.btn_header_home, 11);
        viewsWithIds.put(R.id.txt_quit, 12);
        viewsWithIds.put(R.id.txt_back, 13);
        viewsWithIds.put(R.id.txt_webHome, 14);
        viewsWithIds.put(R.id.webView, 15);
        viewsWithIds.put(R.id.video_layout, 16);
    }

    public QnaWebViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 slots: 12 id-mapped views plus indices 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }

    private QnaWebViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters. For example, webView at 15 is passed
        // second and web_header at 5 is passed last.
        super(bindingComponent, root, 0, (FrameLayout) bindings[14], (VideoEnabledWebView) bindings[15], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[4], (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[13], (FrameLayout) bindings[16], (ConstraintLayout) bindings[5]);
        // -1 keeps a pass pending until invalidateAll sets 2. Since 2 & 3 = 2, the first pass
        // still installs the listeners.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subWebviewBack.setTag(null);
        this.subWebviewBackHome.setTag(null);
        this.subWebviewClose.setTag(null);
        this.subWebviewHome.setTag(null);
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
            // The flags are read and cleared together, so a setActivity during the pass sets bit 1
            // again and is handled by the next pass.
            this.dirtyFlags = 0;
        }
        QnaWebViewActivity activityNameView = this.mActivity;
        FinishClickListener activityMSubWebviewBackAndroidViewViewOnClickListener = null;
        HomeClickListener activityMSubWebviewHomeAndroidViewViewOnClickListener = null;
        // Both listeners are refreshed together because both depend only on the activity.
        if (((dirtyFlags & 3) != 0) && activityNameView != null) {
            if (this.activityClickListener == null) {
                this.activityClickListener = new HomeClickListener();
            }
            activityMSubWebviewHomeAndroidViewViewOnClickListener = this.activityClickListener.setValue(activityNameView);
            if (this.activityClickAndroidViewViewOnClickListener == null) {
                this.activityClickAndroidViewViewOnClickListener = new FinishClickListener();
            }
            activityMSubWebviewBackAndroidViewViewOnClickListener = this.activityClickAndroidViewViewOnClickListener.setValue(activityNameView);
        }
        // Also taken when the activity is null, so all four views then get null listeners.
        if ((dirtyFlags & 3) != 0) {
            this.subWebviewBack.setOnClickListener(activityMSubWebviewBackAndroidViewViewOnClickListener);
            this.subWebviewBackHome.setOnClickListener(activityMSubWebviewBackAndroidViewViewOnClickListener);
            this.subWebviewClose.setOnClickListener(activityMSubWebviewBackAndroidViewViewOnClickListener);
            // Only this view uses the home listener. The other three finish through one shared
            // instance.
            this.subWebviewHome.setOnClickListener(activityMSubWebviewHomeAndroidViewViewOnClickListener);
        }
    }

    @Override
    public void setActivity(@Nullable QnaWebViewActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // OR keeps a pending bit 2 from invalidateAll alongside bit 1.
            this.dirtyFlags |= 1;
        }
        // Notifies observers of property id 1, the same id that setVariable accepts for the
        // activity.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted. Other ids return false and leave the activity unchanged.
        if (1 == variableId) {
            setActivity((QnaWebViewActivity) variable);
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
