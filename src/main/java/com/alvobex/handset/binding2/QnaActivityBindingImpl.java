/*
 * Concrete binding for the Qna screen that routes clicks on eight views to QnaActivity.itemClick
 * and owns an included header binding. The header is local field 0, so its changes arrive through
 * onFieldChange; mDirtyFlags uses bit 1 for a header change, bit 2 for a new activity and bit 4
 * for a full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on the header, keeping the include in step with this binding.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.classes.qna.activity.QnaActivity;

public class QnaActivityBindingImpl extends QnaBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The array has 39 slots. The include tagged include_sub_header sits inside slot 1, and
        // its binding, built from layout R.layout.include_sub_header, is stored in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        sIncludes.setIncludes(1, 
            new String[] {"include_sub_header"},
            new int[] {9},
            new int[] {R.layout.include_sub_header});
        // Slots 10 to 38 are found by view id; slot 9 is the header binding set up by sIncludes,
        // and slots 0 to 8 are filled from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 10);
        sViewsWithIds.put(R.id.qnaFullLayout, 11);
        sViewsWithIds.put(R.id.splitBar1, 12);
        sViewsWithIds.put(R.id.qnaNoticeTitle, 13);
        sViewsWithIds.put(R.id.qnaNoticeIcon, 14);
        sViewsWithIds.put(R.id.qnaEmptyLine, 15);
        sViewsWithIds.put(R.id.qnaEmptySaveIcon, 16);
        sViewsWithIds.put(R.id.qnaEmptySaveTitle, 17);
        sViewsWithIds.put(R.id.reviewSelectProduct, 18);
        sViewsWithIds.put(R.id.qnaTitleText, 19);
        sViewsWithIds.put(R.id.qnaTitle, 20);
        sViewsWithIds.put(R.id.qnaDetailTitle, 21);
        sViewsWithIds.put(R.id.imageView3_038a, 22);
        sViewsWithIds.put(R.id.qnaDetailEdt, 23);
        sViewsWithIds.put(R.id.qnaDetailCount, 24);
        sViewsWithIds.put(R.id.qnaDetailTotalcount, 25);
        sViewsWithIds.put(R.id.textView5, 26);
        sViewsWithIds.put(R.id.qnaTagTitle, 27);
        sViewsWithIds.put(R.id.qnaTagLayout, 28);
        sViewsWithIds.put(R.id.qnaTagRecycler, 29);
        sViewsWithIds.put(R.id.qnaTagHint, 30);
        sViewsWithIds.put(R.id.qnaUpload, 31);
        sViewsWithIds.put(R.id.uploadBtnLayout, 32);
        sViewsWithIds.put(R.id.qnaUploadMsg, 33);
        sViewsWithIds.put(R.id.qnaUploadMsg2, 34);
        sViewsWithIds.put(R.id.qnaUploadItemsRV, 35);
        sViewsWithIds.put(R.id.liCustomQnaHashtag, 36);
        sViewsWithIds.put(R.id.textView13_06d2, 37);
        sViewsWithIds.put(R.id.etCustomQnaHashtag, 38);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    private QnaItemClickListener itemClickListener;
    private long mDirtyFlags;

    public QnaActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private QnaActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves field 0 for the header include, which is what
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (TextView) bindings[6], (TextView) bindings[7], (EditText) bindings[38], (HeaderNavBinding) bindings[9], (ImageView) bindings[22], (ConstraintLayout) bindings[36], (ScrollView) bindings[10], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[5], (TextView) bindings[24], (EditText) bindings[23], (TextView) bindings[21], (TextView) bindings[25], (View) bindings[15], (ConstraintLayout) bindings[3], (ImageView) bindings[16], (TextView) bindings[17], (LinearLayout) bindings[11], (ConstraintLayout) bindings[2], (ImageView) bindings[14], (TextView) bindings[13], (TextView) bindings[30], (LinearLayout) bindings[28], (RecyclerView) bindings[29], (TextView) bindings[27], (EditText) bindings[20], (TextView) bindings[19], (TextView) bindings[31], (RecyclerView) bindings[35], (TextView) bindings[33], (TextView) bindings[34], (ConstraintLayout) bindings[18], (View) bindings[12], (TextView) bindings[37], (TextView) bindings[26], (TextView) bindings[8], (LinearLayout) bindings[32]);
        this.mDirtyFlags = -1L;
        this.btnQnaEmptySave.setTag(null);
        this.btnQnaSave.setTag(null);
        // Links the header binding to this one as its container, so the include is treated as part
        // of this binding.
        setContainedBinding(this.header);
        // Slot 1, not slot 0, is the LinearLayout kept as rootLayout; slot 0 goes to the
        // superclass as a ConstraintLayout.
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.qnaAll.setTag(null);
        this.qnaBtnUploadImage.setTag(null);
        this.qnaBtnUploadLink.setTag(null);
        this.qnaEmptySaveGet.setTag(null);
        this.qnaInfo.setTag(null);
        this.tvCustomQnaHashtag.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here too.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 replaces any pending bits; the header is invalidated separately because its
            // state is not covered by these flags.
            mDirtyFlags = 4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    private boolean onChangeHeader(HeaderNavBinding Header, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized (this) {
                    // Returning true makes the superclass request a rebind; bit 1 alone does not
                    // pass the & 6 test, so that rebind only runs the header's bindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header include; there is no other local field.
                return onChangeHeader((HeaderNavBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {

            setActivity((QnaActivity)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable QnaActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 2 marks the activity since bit 1 is taken by the header field.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner, so the include observes with the same owner as
        // this binding.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock lets changes made during this pass set
            // new bits for a later pass.
            mDirtyFlags = 0;
        }
        QnaActivity Activity = this.mActivity;

        QnaItemClickListener AndroidViewViewOnClickListenerActivityActivityitemClick = null;

        // Runs on bit 2 or 4. Example: a header-only change leaves flags at 1, 1 & 6 is 0, so the
        // listeners are left as they are; setActivity(null) gives flags 2, so the eight views
        // below lose their click listeners.
        if ((dirtyFlags & 6) != 0) {
            if (Activity != null) {
                if (itemClickListener == null) {
                    // Created once and reused; each bind with a non-null activity retargets it
                    // through setValue.
                    itemClickListener = new QnaItemClickListener();
                }
                AndroidViewViewOnClickListenerActivityActivityitemClick = itemClickListener.setValue(Activity);
            }
        }
        if ((dirtyFlags & 6) != 0) {

            this.btnQnaEmptySave.setOnClickListener(AndroidViewViewOnClickListenerActivityActivityitemClick);
            this.btnQnaSave.setOnClickListener(AndroidViewViewOnClickListenerActivityActivityitemClick);
            this.qnaAll.setOnClickListener(AndroidViewViewOnClickListenerActivityActivityitemClick);
            this.qnaBtnUploadImage.setOnClickListener(AndroidViewViewOnClickListenerActivityActivityitemClick);
            this.qnaBtnUploadLink.setOnClickListener(AndroidViewViewOnClickListenerActivityActivityitemClick);
            this.qnaEmptySaveGet.setOnClickListener(AndroidViewViewOnClickListenerActivityActivityitemClick);
            this.qnaInfo.setOnClickListener(AndroidViewViewOnClickListenerActivityActivityitemClick);
            this.tvCustomQnaHashtag.setOnClickListener(AndroidViewViewOnClickListenerActivityActivityitemClick);
        }
        // Runs last, after this binding's own views, and applies any pending bindings in the
        // header.
        ViewDataBinding.executeBindingsOn(header);
    }
    // Listener Stub Implementations
    public static class QnaItemClickListener implements View.OnClickListener{
        private QnaActivity value;
        public QnaItemClickListener setValue(QnaActivity value) {
            this.value = value;
            // Null for a null activity, so the views get no listener instead of one that would
            // dereference null in onClick.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.itemClick(arg0);
        }
    }
}
