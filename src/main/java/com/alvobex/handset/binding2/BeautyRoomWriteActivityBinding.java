/*
 * Binds the beauty-room write screen to a BeautyRoomWriteActivity: fourteen views pass clicks to
 * the activity's onClicks, and an included sub header is held as a nested HeaderNavBinding. The
 * constructor maps 64 slots, registers the header as a contained binding and calls invalidateAll.
 * Three dirty bits are kept: 0x1 when the header reports a change, 0x2 when setActivity runs and
 * 0x4 on invalidateAll. executeBindings installs or clears the listeners only when 0x2 or 0x4 is
 * set, and it always finishes by running the header's bindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner each also reach into the header.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;
import com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomWriteActivity;

public class BeautyRoomWriteActivityBinding extends BeautyRoomWriteBinding {

    /**
     * Sized 64 to match the bindings array; only the root, slot 0, carries an include.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(64);
    private static final SparseIntArray sViewsWithIds;
    static {
        // Registers the include_sub_header layout at slot 14 under the name include_sub_header.
        // The HeaderNavBinding cast in the constructor reads that same slot.
        sIncludes.setIncludes(0, 
            new String[] {"include_sub_header"},
            new int[] {14},
            new int[] {R.layout.include_sub_header});
        // Slots 15 to 63 are located by view id, slots 0 to 13 are not listed and are found by
        // tag, and slot 14 holds the included header.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brwHeaderLine, 15);
        sViewsWithIds.put(R.id.brwScrollview, 16);
        sViewsWithIds.put(R.id.brwBoldLine0, 17);
        sViewsWithIds.put(R.id.btroomPolicyGuideIv, 18);
        sViewsWithIds.put(R.id.btroomPolicyGuideTv, 19);
        sViewsWithIds.put(R.id.roomEmptySaveArea, 20);
        sViewsWithIds.put(R.id.roomEmptyLine, 21);
        sViewsWithIds.put(R.id.roomEmptySaveIcon, 22);
        sViewsWithIds.put(R.id.roomEmptySaveTitle, 23);
        sViewsWithIds.put(R.id.brwInputArea, 24);
        sViewsWithIds.put(R.id.brwInputTitle, 25);
        sViewsWithIds.put(R.id.brwInputTitleIv, 26);
        sViewsWithIds.put(R.id.brwInput, 27);
        sViewsWithIds.put(R.id.brwInputCount, 28);
        sViewsWithIds.put(R.id.brwInputCountAll, 29);
        sViewsWithIds.put(R.id.brwBoldLine2, 30);
        sViewsWithIds.put(R.id.brwMediaArea, 31);
        sViewsWithIds.put(R.id.brwMediaTitle, 32);
        sViewsWithIds.put(R.id.brwMediaInfo, 33);
        sViewsWithIds.put(R.id.brwMediaInfo2, 34);
        sViewsWithIds.put(R.id.brwMediaGroup, 35);
        sViewsWithIds.put(R.id.brwPictureIv, 36);
        sViewsWithIds.put(R.id.brwPictureTv, 37);
        sViewsWithIds.put(R.id.brwMediaGroupLine1, 38);
        sViewsWithIds.put(R.id.brwVideoIv, 39);
        sViewsWithIds.put(R.id.brwVideoTv, 40);
        sViewsWithIds.put(R.id.brwMediaGroupLine2, 41);
        sViewsWithIds.put(R.id.brwYoutubeIv, 42);
        sViewsWithIds.put(R.id.brwYoutubeTv, 43);
        sViewsWithIds.put(R.id.brwMediaBottom, 44);
        sViewsWithIds.put(R.id.brwMediaGroupList, 45);
        sViewsWithIds.put(R.id.brwBoldLine3, 46);
        sViewsWithIds.put(R.id.brwHashtagTitle, 47);
        sViewsWithIds.put(R.id.brwHashtagAreaGuideline, 48);
        sViewsWithIds.put(R.id.brwHashtagList, 49);
        sViewsWithIds.put(R.id.brwHashtagHint, 50);
        sViewsWithIds.put(R.id.emptyMargin, 51);
        sViewsWithIds.put(R.id.brwSave, 52);
        sViewsWithIds.put(R.id.brwHashtagInput, 53);
        sViewsWithIds.put(R.id.brwHashtag1, 54);
        sViewsWithIds.put(R.id.brwHashtagEt, 55);
        sViewsWithIds.put(R.id.btroomUsertagDim, 56);
        sViewsWithIds.put(R.id.btroomUsertagHeader, 57);
        sViewsWithIds.put(R.id.btroomInputArea, 58);
        sViewsWithIds.put(R.id.btroomNpSearchBtn, 59);
        sViewsWithIds.put(R.id.btroomNpInput, 60);
        sViewsWithIds.put(R.id.btroomUsertagContent, 61);
        sViewsWithIds.put(R.id.btroomUsertagNolist, 62);
        sViewsWithIds.put(R.id.btroomUsertagList, 63);
    }
    // listeners
    private BeautyRoomWriteClickListener clickListener;

    public BeautyRoomWriteActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 64 is one more than the highest slot, 63. Adding a view to the layout means updating
        // this count, both tables and the casts together.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    private BeautyRoomWriteActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the header binding at local field 0, whose
        // changes arrive through onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[46]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[54]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[48]
            , (android.widget.EditText) bindings[55]
            , (android.widget.TextView) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[15]
            , (android.widget.EditText) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.view.View) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ScrollView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.EditText) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.recyclerview.widget.RecyclerView) bindings[63]
            , (android.widget.TextView) bindings[62]
            , (android.view.View) bindings[51]
            , (HeaderNavBinding) bindings[14]
            , (android.view.View) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        // These fourteen views are the tag-located slots 0 to 13. Their tags are cleared after
        // mapping, and each of them later gets the click listener.
        this.brwAllArea.setTag(null);
        this.brwEmptySaveBtn.setTag(null);
        this.brwHashtagArea.setTag(null);
        this.brwHashtagTv.setTag(null);
        this.brwPictureBtn.setTag(null);
        this.brwSaveBtn.setTag(null);
        this.brwSvContent.setTag(null);
        this.brwVideoBtn.setTag(null);
        this.brwYoutubeBtn.setTag(null);
        this.btroomNpCancelBtn.setTag(null);
        this.btroomNpInputDel.setTag(null);
        this.btroomPolicyGuide.setTag(null);
        this.btroomUsertag.setTag(null);
        // Registers the header as a child binding, so its changes and rebinds are tied to this
        // one.
        setContainedBinding(this.header);
        this.roomEmptySaveGet.setTag(null);
        setRootTag(root);
        // Runs last, after every field including header is assigned, because it invalidates the
        // header and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit 0x4, replacing any pending bits. Since 0x4 lies
                // inside the 0x6 mask, the listeners are reapplied.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, so a full rebind also refreshes the included layout.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with this binding's flags clear, pending header bindings still count, because
        // executeBindings runs them through executeBindingsOn.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; other ids return false.
        if (1 == variableId) {
            setActivity((com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomWriteActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomWriteActivity Activity) {
        // Stores the activity, sets bit 0x2, notifies observers of id 1 and schedules a rebind.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included header observes the same lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header, counted by the 1 passed to the superclass. No other local
        // field exists, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((HeaderNavBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(HeaderNavBinding Header, int fieldId) {
        // Only field id 0 sets the header bit 0x1 and reports the change. Other ids return false
        // and leave the flags as they are.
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
            // Flags are copied and cleared under the lock, so bits set during this pass schedule a
            // new pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomWriteActivity us = mActivity;
        BeautyRoomWriteClickListener activityOnClicksActivityOnClicks = null;

        // Mask 0x6 covers the activity bit 0x2 and the invalidate bit 0x4, but not the header bit
        // 0x1. Example: a header change alone gives 0x1, and 0x1 & 0x6 is 0, so the listeners are
        // left as they were and only the header is rebound below.
        if ((dirtyFlags & 0x6L) != 0) {
                if (us != null) {
                    // A single listener is created on first need and reused; setValue repoints it
                    // at the current activity.
                    if(clickListener == null){
                        clickListener = new BeautyRoomWriteClickListener();
                    }
                    activityOnClicksActivityOnClicks = clickListener.setValue(us);
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // With a null activity the local stays null, and each call below removes that
                // view's listener.
                this.brwAllArea.setOnClickListener(activityOnClicksActivityOnClicks);
                this.brwEmptySaveBtn.setOnClickListener(activityOnClicksActivityOnClicks);
                this.brwHashtagArea.setOnClickListener(activityOnClicksActivityOnClicks);
                this.brwHashtagTv.setOnClickListener(activityOnClicksActivityOnClicks);
                this.brwPictureBtn.setOnClickListener(activityOnClicksActivityOnClicks);
                this.brwSaveBtn.setOnClickListener(activityOnClicksActivityOnClicks);
                this.brwSvContent.setOnClickListener(activityOnClicksActivityOnClicks);
                this.brwVideoBtn.setOnClickListener(activityOnClicksActivityOnClicks);
                this.brwYoutubeBtn.setOnClickListener(activityOnClicksActivityOnClicks);
                this.btroomNpCancelBtn.setOnClickListener(activityOnClicksActivityOnClicks);
                this.btroomNpInputDel.setOnClickListener(activityOnClicksActivityOnClicks);
                this.btroomPolicyGuide.setOnClickListener(activityOnClicksActivityOnClicks);
                this.btroomUsertag.setOnClickListener(activityOnClicksActivityOnClicks);
                this.roomEmptySaveGet.setOnClickListener(activityOnClicksActivityOnClicks);
            }
        // Runs on every pass regardless of the flags, so the header's own pending bindings are
        // executed each time this binding executes.
        executeBindingsOn(header);
    }
    // Listener Stub Implementations
    public static class BeautyRoomWriteClickListener implements android.view.View.OnClickListener{
        private BeautyRoomWriteActivity activity;
        public BeautyRoomWriteClickListener setValue(BeautyRoomWriteActivity value) {
            this.activity = value;
            // A null activity yields null, so no listener that would call into null is installed.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // All fourteen views share this handler; the activity's onClicks receives the clicked
            // view to tell them apart.
            this.activity.onClicks(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
