/*
 * Wires the certification screen's views to a CertificationActivity through data binding. The
 * constructor maps the layout into a 15-slot array, casts each slot into the parent's view fields
 * and calls invalidateAll. Setters and include changes set bits in mDirtyFlags and schedule a
 * rebind. executeBindings then reads and clears those bits. When the activity bit or the
 * full-refresh bit is set, it attaches reusable listener stubs that forward clicks to the activity
 * and passes the activity on to the included body. The included body is invalidated, rebound and
 * given the lifecycle owner along with this binding.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.alvobex.handset.R;
import com.alvobex.handset.classes.feed.CertificationActivity;

/**
 * Binds activity_certification to a CertificationActivity. Back calls backView, the close button
 * clickHomeBtn, the menu button clickMenuBtn and the save button itemClick. The feed body is an
 * included include_certification_body inside slot 5, held in slot 6, and gets the same activity.
 */
public class ActivityCertificationBinding extends CertificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 15 slots that mapBindings fills below; every slot index used here or in
        // sViewsWithIds must stay under that count.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(5,
            new String[] {"include_certification_body"},
            new int[] {6},
            new int[] {R.layout.include_certification_body});
        // Only slots 7 to 14 are looked up by id; slots 0 to 5 have no id entry, and the
        // constructor clears their tags once they are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnNavCloseDot, 7);
        sViewsWithIds.put(R.id.btnNavMenuDotNew, 8);
        sViewsWithIds.put(R.id.constraintLayout5, 9);
        sViewsWithIds.put(R.id.guidelineH, 10);
        sViewsWithIds.put(R.id.guidelineV, 11);
        sViewsWithIds.put(R.id.navigation, 12);
        sViewsWithIds.put(R.id.scrollView, 13);
        sViewsWithIds.put(R.id.tvHeaderTitle, 14);
    }
    // listeners
    @Nullable
    private BackClickListener mActivityBackView;
    @Nullable
    private HomeClickListener mActivityClickHomeBtn;
    @Nullable
    private MenuClickListener mActivityClickMenuBtn;
    @Nullable
    private ItemClickListener mActivityItemClick;
    /**
     * Starts with every bit set, so any flag test passes until the constructor's invalidateAll
     * overwrites it with 0x4. Bit 0x1 marks an include change, 0x2 a new activity and 0x4 a full
     * refresh.
     */
    private long mDirtyFlags = -1L;

    public ActivityCertificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object array indexed by slot and 15 long, which the private
        // constructor casts entry by entry; slot 0 is the DrawerLayout root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityCertificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included body, observed as localFieldId 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ConstraintLayout) bindings[2]
            , (DrawerLayout) bindings[0]
            , (ConstraintLayout) bindings[9]
            , (Guideline) bindings[10]
            , (Guideline) bindings[11]
            , (ConstraintLayout) bindings[3]
            , (CertificationBinding2) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[12]
            , (ScrollView) bindings[13]
            , (TextView) bindings[14]
            );
        // These views were located through their binding tags; the tags are cleared once the views
        // are held in fields.
        this.btnFeedSave.setTag(null);
        this.btnNavBack.setTag(null);
        this.certificationClose.setTag(null);
        this.certificationDrawer.setTag(null);
        this.healthHome.setTag(null);
        // Registers the include as a child binding so that it takes part in this binding's
        // rebinds.
        setContainedBinding(this.include);
        this.layoutFeed.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Sets the full-refresh flag, so the first executeBindings runs the listener block even
        // before an activity is set; with a null activity every listener is attached as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned, not OR-ed, so a pending 0x1 or 0x2 bit is dropped. This
                // does no harm because 0x4 alone passes the 0x6 test in executeBindings, and the
                // include is rebound on every pass.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, so a full refresh also covers the body.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the include counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the activity variable is recognised; any other id returns false and changes
        // nothing. A value that is not a CertificationActivity fails the cast with
        // ClassCastException.
        if (com.alvobex.handset.BR.activity == variableId) {
            setActivity((CertificationActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable CertificationActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Sets only the activity bit. The views keep their old listeners until the scheduled
            // executeBindings runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.alvobex.handset.BR.activity);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included body observes with the same lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((CertificationBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(CertificationBinding2 Include, int fieldId) {
        // Only a change to the whole included binding (BR._all) sets the include bit and returns
        // true to ask for a rebind; other field ids are ignored.
        if (fieldId == com.alvobex.handset.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CertificationActivity activity = this.mActivity;
        BackClickListener activityBackView = null;
        HomeClickListener activityClickHomeBtn = null;
        MenuClickListener activityClickMenuBtn = null;
        ItemClickListener activityItemClick = null;

        // Example: after only setActivity the flags are 0x2, and 0x2 & 0x6 is nonzero, so the
        // listeners are rebuilt. After only an include change the flags are 0x1, and 0x1 & 0x6 is
        // 0, so only the include is rebound below.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null activity the four locals stay null, so the next block removes click
                // handling from all four views.
                if (activity != null) {
                    // read activity::backView
                    activityBackView = ((mActivityBackView == null) ? (mActivityBackView = new BackClickListener()) : mActivityBackView).setValue(activity);
                    // read activity::clickHomeBtn
                    activityClickHomeBtn = ((mActivityClickHomeBtn == null) ? (mActivityClickHomeBtn = new HomeClickListener()) : mActivityClickHomeBtn).setValue(activity);
                    // read activity::clickMenuBtn
                    activityClickMenuBtn = ((mActivityClickMenuBtn == null) ? (mActivityClickMenuBtn = new MenuClickListener()) : mActivityClickMenuBtn).setValue(activity);
                    // read activity::itemClick
                    activityItemClick = ((mActivityItemClick == null) ? (mActivityItemClick = new ItemClickListener()) : mActivityItemClick).setValue(activity);
                }
        }
        // The stubs are created once and then kept in fields; each setValue points the existing
        // stub at the current activity.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnFeedSave.setOnClickListener(activityItemClick);
            this.btnNavBack.setOnClickListener(activityBackView);
            this.certificationClose.setOnClickListener(activityClickHomeBtn);
            this.healthHome.setOnClickListener(activityClickMenuBtn);
            // The body receives the same activity, including null.
            this.include.setActivity(activity);
        }
        // Runs whatever the flags are, so include changes (bit 0x1) take effect here.
        executeBindingsOn(include);
    }
    // Listener Stub Implementations
    public static class BackClickListener implements View.OnClickListener{
        private CertificationActivity value;
        /**
         * Returns null for a null activity, so the view gets no listener instead of one that would
         * call a null target; otherwise it returns this same stub.
         */
        public BackClickListener setValue(CertificationActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null here, because the stub is handed to a view only after setValue
            // received a non-null activity.
            this.value.backView(arg0);
        }
    }
    public static class HomeClickListener implements View.OnClickListener{
        private CertificationActivity value;
        /**
         * Works the same way as BackClickListener.setValue: a null activity gives a null listener.
         */
        public HomeClickListener setValue(CertificationActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.clickHomeBtn(arg0);
        }
    }
    public static class MenuClickListener implements View.OnClickListener{
        private CertificationActivity value;
        /**
         * Works the same way as BackClickListener.setValue: a null activity gives a null listener.
         */
        public MenuClickListener setValue(CertificationActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.clickMenuBtn(arg0);
        }
    }
    public static class ItemClickListener implements View.OnClickListener{
        private CertificationActivity value;
        /**
         * Works the same way as BackClickListener.setValue: a null activity gives a null listener.
         */
        public ItemClickListener setValue(CertificationActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.itemClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
