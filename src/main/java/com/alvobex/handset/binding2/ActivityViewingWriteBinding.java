/*
 * Binds the viewing-write layout, with its 62 slots, to a ViewingWriteActivity and to the included
 * sub-header binding header. Twelve tagged views, from viewingAllArea to vwYoutubeBtn, all receive
 * one shared ViewingWriteClickListener. That listener forwards each click to the activity's
 * onClicks with the view it came from, so one method receives every click. mDirtyFlags tracks
 * header changes (0x1), activity changes (0x2) and full invalidation (0x4); setActivity and
 * invalidateAll set bits and request a rebind, and executeBindings consumes them. header is
 * invalidated, checked for pending work, given the lifecycle owner and rebound together with this
 * binding.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityViewingWriteBinding extends ViewingWriteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 62 slots cover indexes 0 to 61. The include entry places one include_sub_header
        // layout inside the root view at slot 0, with its binding stored at slot 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(62);
        sIncludes.setIncludes(0, 
            new String[] {"include_sub_header"},
            new int[] {12},
            new int[] {R.layout.include_sub_header});
        // Slots 13 to 61 are looked up by ID. Slots 0 to 11 have no ID entry and are found by
        // their binding tags, and slot 12 holds the included binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewingHeaderLine, 13);
        sViewsWithIds.put(R.id.viewingScrollview, 14);
        sViewsWithIds.put(R.id.viewingBoldLine1, 15);
        sViewsWithIds.put(R.id.viewingPolicyGuideIv, 16);
        sViewsWithIds.put(R.id.viewingPolicyGuideTv, 17);
        sViewsWithIds.put(R.id.viewingEmptySaveArea, 18);
        sViewsWithIds.put(R.id.viewingEmptyLine, 19);
        sViewsWithIds.put(R.id.viewingEmptySaveIcon, 20);
        sViewsWithIds.put(R.id.viewingEmptySaveTitle, 21);
        sViewsWithIds.put(R.id.vwMediaArea, 22);
        sViewsWithIds.put(R.id.vwMediaTitle, 23);
        sViewsWithIds.put(R.id.vwMediaTitleIv, 24);
        sViewsWithIds.put(R.id.vwMediaInfo, 25);
        sViewsWithIds.put(R.id.vwMediaInfo2, 26);
        sViewsWithIds.put(R.id.vwMediaGroup, 27);
        sViewsWithIds.put(R.id.vwPictureIv, 28);
        sViewsWithIds.put(R.id.vwPictureTv, 29);
        sViewsWithIds.put(R.id.vwMediaGroupLine1, 30);
        sViewsWithIds.put(R.id.vwVideoIv, 31);
        sViewsWithIds.put(R.id.vwVideoTv, 32);
        sViewsWithIds.put(R.id.vwMediaGroupLine2, 33);
        sViewsWithIds.put(R.id.vwYoutubeIv, 34);
        sViewsWithIds.put(R.id.vwYoutubeTv, 35);
        sViewsWithIds.put(R.id.vwMediaBottom, 36);
        sViewsWithIds.put(R.id.vwMediaGroupList, 37);
        sViewsWithIds.put(R.id.viewingBoldLine3, 38);
        sViewsWithIds.put(R.id.vwUsePrdtArea, 39);
        sViewsWithIds.put(R.id.vwUsePrdtTitle, 40);
        sViewsWithIds.put(R.id.vwUsePrdtTitleIv, 41);
        sViewsWithIds.put(R.id.vwUsePrdtLine1, 42);
        sViewsWithIds.put(R.id.vwUsePrdtLine2, 43);
        sViewsWithIds.put(R.id.vwUsePrdtInfo, 44);
        sViewsWithIds.put(R.id.vwUsePrdtIv, 45);
        sViewsWithIds.put(R.id.vwUsePrdtInfoList, 46);
        sViewsWithIds.put(R.id.viewingBoldLine4, 47);
        sViewsWithIds.put(R.id.vwInputArea, 48);
        sViewsWithIds.put(R.id.vwInputTitle, 49);
        sViewsWithIds.put(R.id.vwInput, 50);
        sViewsWithIds.put(R.id.vwInputCount, 51);
        sViewsWithIds.put(R.id.vwInputCountAll, 52);
        sViewsWithIds.put(R.id.viewingBoldLine5, 53);
        sViewsWithIds.put(R.id.vwHashtagTitle, 54);
        sViewsWithIds.put(R.id.vwHashtagAreaGuideline, 55);
        sViewsWithIds.put(R.id.vwHashtagList, 56);
        sViewsWithIds.put(R.id.vwHashtagHint, 57);
        sViewsWithIds.put(R.id.vwSave, 58);
        sViewsWithIds.put(R.id.vwHashtagInput, 59);
        sViewsWithIds.put(R.id.vwHashtag1, 60);
        sViewsWithIds.put(R.id.vwHashtagEt, 61);
    }
    // listeners
    private com.alvobex.handset.binding2.ActivityViewingWriteBinding.ViewingWriteClickListener mActivityClickListener;

    public ActivityViewingWriteBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates the 62 slots and fills them from tags, the include table and the ID table
        // before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    private ActivityViewingWriteBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts one observable local field, header, which is local field 0 in
        // onFieldChange. Slot 0, the root, is passed into the superclass as a view rather than
        // kept in a separate field here. A mismatched cast fails with ClassCastException.
        super(bindingComponent, root, 1
            , (com.alvobex.handset.binding2.HeaderNavBinding) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[53]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ScrollView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[60]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[55]
            , (android.widget.EditText) bindings[61]
            , (android.widget.TextView) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (androidx.recyclerview.widget.RecyclerView) bindings[56]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.view.View) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.TextView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (android.widget.ImageView) bindings[45]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[43]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[35]
            );
        // Registers header as the contained binding so its change notifications come back through
        // onFieldChange.
        setContainedBinding(this.header);
        // Clears the binding tags of the twelve tagged views now that mapping is done.
        this.viewingAllArea.setTag(null);
        this.viewingEmptySaveGet.setTag(null);
        this.viewingPolicyGuide.setTag(null);
        this.viewingSvContent.setTag(null);
        this.vwEmptySaveBtn.setTag(null);
        this.vwHashtagArea.setTag(null);
        this.vwHashtagTv.setTag(null);
        this.vwPictureBtn.setTag(null);
        this.vwSaveBtn.setTag(null);
        this.vwUsePrdtInfoArea.setTag(null);
        this.vwVideoBtn.setTag(null);
        this.vwYoutubeBtn.setTag(null);
        // Links this binding to the root view for later lookup.
        setRootTag(root);
        // Queues the first full bind, including header, after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits with the invalidate bit only. Since 0x4 falls inside the 0x6
                // mask, the listeners are reapplied on the next pass.
                mDirtyFlags = 0x4L;
        }
        // Invalidating header as well makes the included layout rebind in full when
        // executeBindingsOn runs it.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first; header's pending work is checked only
            // when they are clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the activity, belongs to this binding. Other ids return false, and a
        // value of the wrong type fails the cast.
        if (1 == variableId) {
            setActivity((com.alvobex.handset.classes.main.community.viewing.ViewingWriteActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.alvobex.handset.classes.main.community.viewing.ViewingWriteActivity Activity) {
        // A null activity is accepted; the next pass then sets a null listener on all twelve
        // views.
        this.activity = Activity;
        synchronized(this) {
            // Uses bit 0x2 because bit 0x1 already records header changes.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of variable 1, then schedules executeBindings through the superclass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to header so both bindings observe one lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is header; any other id returns false, meaning no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.alvobex.handset.binding2.HeaderNavBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.alvobex.handset.binding2.HeaderNavBinding Header, int fieldId) {
        // Field id 0 signals that the whole header binding changed. Only then is bit 0x1 set and
        // true returned.
        if (fieldId == 0) {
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
        synchronized(this) {
            // Copying and clearing under the lock means a bit set by another thread during this
            // pass is kept for the next one rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.alvobex.handset.classes.main.community.viewing.ViewingWriteActivity activity = this.activity;
        android.view.View.OnClickListener activityOnClicksAndroidViewViewOnClickListener = null;
        // Example: flags of 0x1 from a header change give 0x1 & 0x6 = 0, so neither this block nor
        // the next runs. Flags of 0x2 or 0x4 with a non-null activity create the listener on first
        // use, or reuse and retarget it.
        if (((dirtyFlags & 0x6L) != 0) && (activity) != null) {
            // read activity::onClicks
            activityOnClicksAndroidViewViewOnClickListener = (((mActivityClickListener == null) ? (mActivityClickListener = new com.alvobex.handset.binding2.ActivityViewingWriteBinding.ViewingWriteClickListener()) : mActivityClickListener).setValue(activity));
        }
        // a null activity clears the listeners
        if ((dirtyFlags & 0x6L) != 0) {
            // All twelve views get the same instance, or null when the activity is null, which
            // removes their click handlers. This runs only when the activity or invalidate bit is
            // set.
            this.viewingAllArea.setOnClickListener(activityOnClicksAndroidViewViewOnClickListener);
            this.viewingEmptySaveGet.setOnClickListener(activityOnClicksAndroidViewViewOnClickListener);
            this.viewingPolicyGuide.setOnClickListener(activityOnClicksAndroidViewViewOnClickListener);
            this.viewingSvContent.setOnClickListener(activityOnClicksAndroidViewViewOnClickListener);
            this.vwEmptySaveBtn.setOnClickListener(activityOnClicksAndroidViewViewOnClickListener);
            this.vwHashtagArea.setOnClickListener(activityOnClicksAndroidViewViewOnClickListener);
            this.vwHashtagTv.setOnClickListener(activityOnClicksAndroidViewViewOnClickListener);
            this.vwPictureBtn.setOnClickListener(activityOnClicksAndroidViewViewOnClickListener);
            this.vwSaveBtn.setOnClickListener(activityOnClicksAndroidViewViewOnClickListener);
            this.vwUsePrdtInfoArea.setOnClickListener(activityOnClicksAndroidViewViewOnClickListener);
            this.vwVideoBtn.setOnClickListener(activityOnClicksAndroidViewViewOnClickListener);
            this.vwYoutubeBtn.setOnClickListener(activityOnClicksAndroidViewViewOnClickListener);
        }
        // Lets header apply its own pending bindings on every pass, whatever this binding's flags
        // are.
        executeBindingsOn(header);
    }
    // Listener Stub Implementations
    public static class ViewingWriteClickListener implements android.view.View.OnClickListener{
        /**
         * Receives every forwarded click; it is replaced whenever setValue runs.
         */
        private com.alvobex.handset.classes.main.community.viewing.ViewingWriteActivity mActivity;

        public ViewingWriteClickListener setValue(com.alvobex.handset.classes.main.community.viewing.ViewingWriteActivity value) {
            mActivity = value;
            // Returns null for a null activity, so the binding sets a null listener rather than
            // one with no target.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view, so onClicks learns which of the views sharing this listener
            // was tapped.
            mActivity.onClicks(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
