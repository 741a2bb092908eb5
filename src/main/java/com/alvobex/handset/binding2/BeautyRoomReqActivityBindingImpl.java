/*
 * Connects a BeautyRoomReqActivity to a layout of 47 mapped slots, one of them an included header
 * binding, and routes clicks on seven views to the activity's onClicks method. setActivity marks a
 * dirty bit and requests a rebind. executeBindings then takes a snapshot of the bits and clears
 * them; if the activity changed or everything was invalidated, it installs one shared click
 * handler on the seven views, and on every pass it rebinds the header. The header is an observed
 * local field: its changes set a separate bit, and invalidation, pending-binding checks and the
 * lifecycle owner are forwarded to it.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomReqActivity;

public class BeautyRoomReqActivityBindingImpl extends BeautyRoomReqActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root, slot 0, holds one include: the include_sub_header layout, whose binding fills
        // slot 7 and is cast to HeaderNavBinding below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(47);
        sIncludes.setIncludes(0, 
            new String[] {"include_sub_header"},
            new int[] {7},
            new int[] {R.layout.include_sub_header});
        // Views with ids fill slots 8 to 46; slots 0 to 7 have no entry here, with 7 being the
        // include and the rest located through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brrHeaderLine, 8);
        sViewsWithIds.put(R.id.brrScrollview, 9);
        sViewsWithIds.put(R.id.brrBoldLine1, 10);
        sViewsWithIds.put(R.id.brrTopInfo, 11);
        sViewsWithIds.put(R.id.brrTopInfoTitle, 12);
        sViewsWithIds.put(R.id.brrTopInfo1, 13);
        sViewsWithIds.put(R.id.brrTopInfo2, 14);
        sViewsWithIds.put(R.id.brrBoldLine2, 15);
        sViewsWithIds.put(R.id.brrNameArea, 16);
        sViewsWithIds.put(R.id.brrNameTitle, 17);
        sViewsWithIds.put(R.id.brrNameTitleIv, 18);
        sViewsWithIds.put(R.id.brrNameInput, 19);
        sViewsWithIds.put(R.id.brrNameInputLine, 20);
        sViewsWithIds.put(R.id.brrBoldLine3, 21);
        sViewsWithIds.put(R.id.brrCategory, 22);
        sViewsWithIds.put(R.id.brrCategoryTitle, 23);
        sViewsWithIds.put(R.id.brrCategoryTitleIv, 24);
        sViewsWithIds.put(R.id.brrCategorySelectNm, 25);
        sViewsWithIds.put(R.id.brrBoldLine4, 26);
        sViewsWithIds.put(R.id.brrContent, 27);
        sViewsWithIds.put(R.id.brrContentTitle, 28);
        sViewsWithIds.put(R.id.brrContentTitleIv, 29);
        sViewsWithIds.put(R.id.brrContentInput, 30);
        sViewsWithIds.put(R.id.brrContentCount, 31);
        sViewsWithIds.put(R.id.brrContentCountAll, 32);
        sViewsWithIds.put(R.id.brrBoldLine5, 33);
        sViewsWithIds.put(R.id.brrBannerUpload, 34);
        sViewsWithIds.put(R.id.brrBoldLine6, 35);
        sViewsWithIds.put(R.id.brrBannerUploadTitle, 36);
        sViewsWithIds.put(R.id.beautyRoomReqImgInfo, 37);
        sViewsWithIds.put(R.id.brrBottomInfo8, 38);
        sViewsWithIds.put(R.id.brrBottomInfo9, 39);
        sViewsWithIds.put(R.id.beautyRoomReqImg, 40);
        sViewsWithIds.put(R.id.brrBottomInfo, 41);
        sViewsWithIds.put(R.id.brrBottomInfo1, 42);
        sViewsWithIds.put(R.id.brrBottomInfo2, 43);
        sViewsWithIds.put(R.id.brrBottomInfo3, 44);
        sViewsWithIds.put(R.id.brrBottomInfo4, 45);
        sViewsWithIds.put(R.id.reviewDoneText, 46);
    }
    // listeners
    @Nullable
    private BeautyRoomReqClickHandler mboundView1AndroidViewViewOnClickListenerImp;
    // dirty flags
    private long dirtyFlags = -1L;

    public BeautyRoomReqActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 equals the IncludedLayouts size and the highest slot index, 46, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private BeautyRoomReqActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the header binding, which onFieldChange handles as local field
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.EditText) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.view.View) bindings[8]
            , (android.widget.CheckBox) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.EditText) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ScrollView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (com.alvobex.handset.binding2.HeaderNavBinding) bindings[7]
            , (android.widget.TextView) bindings[46]
            );
        this.beautyRoomReqCancel.setTag(null);
        this.beautyRoomReqImgBtn.setTag(null);
        this.brAllArea.setTag(null);
        this.brrCategorySelect.setTag(null);
        this.brrCommit.setTag(null);
        this.brrMasterCheck.setTag(null);
        this.brrSvContent.setTag(null);
        // Marks the header as contained in this binding, matching the executeBindingsOn(header)
        // call that rebinds it.
        setContainedBinding(this.header);
        setRootTag(root);
        // invalidate all on init.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x4 is set, and it falls inside the 0x6 mask, so the next executeBindings
            // installs the click listeners again even if no activity was ever set.
            dirtyFlags = 0x4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because this binding's pass also runs
        // the header's.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeHeader(com.alvobex.handset.binding2.HeaderNavBinding Header, int fieldId) {
        // Only field id 0, a change to the header as a whole, sets bit 0x1; any other field id
        // reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable accepted, the same id setActivity passes to
        // notifyPropertyChanged; the value must be a BeautyRoomReqActivity or the cast throws.
        if (1 == variableId) {
            setActivity((BeautyRoomReqActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable BeautyRoomReqActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x2 is what lets executeBindings rebuild the listeners for the new activity.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        // Schedules a pass instead of running executeBindings now, so several setter calls before
        // the next frame lead to a single pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so both bindings follow one lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header; any other id is not observed and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.alvobex.handset.binding2.HeaderNavBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock, so a setter that runs during this pass
        // sets fresh bits for another pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BeautyRoomReqActivity activity = this.activity;
        BeautyRoomReqClickHandler activityOnClicksAndroidViewViewOnClickListenerImp = null;
        BeautyRoomReqClickHandler activityOnClicksListener = null;

        // 0x6 covers an activity change (0x2) and a full invalidation (0x4); a change to the
        // header alone gives 0x1 & 0x6 = 0 and skips the listener work.
        if ((0x6L & dirtyFlags) != 0) {

                // With a null activity both locals stay null, so the block below removes the click
                // listeners from all seven views.
                if (activity != null) {
                    // read activity::onClicks
                    activityOnClicksAndroidViewViewOnClickListenerImp = (mboundView1AndroidViewViewOnClickListenerImp == null) ? (mboundView1AndroidViewViewOnClickListenerImp = new BeautyRoomReqClickHandler()) : mboundView1AndroidViewViewOnClickListenerImp;
                    // For a non-null activity setValue returns the handler itself, so the same
                    // object is installed again, now pointing at the newest activity.
                    activityOnClicksListener = (activityOnClicksAndroidViewViewOnClickListenerImp.setValue(activity));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.beautyRoomReqCancel.setOnClickListener(activityOnClicksListener);
            this.beautyRoomReqImgBtn.setOnClickListener(activityOnClicksListener);
            this.brAllArea.setOnClickListener(activityOnClicksListener);
            this.brrCategorySelect.setOnClickListener(activityOnClicksListener);
            this.brrCommit.setOnClickListener(activityOnClicksListener);
            this.brrMasterCheck.setOnClickListener(activityOnClicksListener);
            this.brrSvContent.setOnClickListener(activityOnClicksListener);
        }
        // Runs whatever the header has pending on every pass, whatever this binding's own bits
        // are.
        executeBindingsOn(header);
    }
    // Listener Stub Implementations
    public static class BeautyRoomReqClickHandler implements android.view.View.OnClickListener {
        private BeautyRoomReqActivity value;
        public BeautyRoomReqClickHandler setValue(BeautyRoomReqActivity value) {
            this.value = value;
            // Returning null for a null activity makes executeBindings install a null listener,
            // which clears the clicks instead of leaving a handler with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClicks(arg0); 
        }
    }
}
