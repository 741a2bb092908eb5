/*
 * Connects the Q&A reply screen's views to a QnaReplyActivity and keeps an included header binding
 * in step with it. The constructor maps 20 slots, registers the header as a child binding, keeps
 * the header's container LinearLayout itself and calls invalidateAll. Setting the activity or a
 * whole-header change sets a dirty bit and schedules a rebind. executeBindings reads and clears
 * the bits. When the activity bit or the full-refresh bit is set, it attaches one reusable click
 * stub to four views, and on every pass it rebinds the header.
 */
package com.alvobex.handset.binding2;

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

import com.alvobex.handset.R;
import com.alvobex.handset.classes.qna.activity.QnaReplyActivity;

/**
 * Binds activity_qna_reply to a QnaReplyActivity. The root, the reply edit field, the product
 * picker row and the submit button call the activity's itemClick. The header comes from an
 * included include_sub_header inside slot 1 and is held in slot 2.
 */
public class ActivityQnaReplyBinding extends QnaReplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 20 slots that mapBindings fills; every slot index used here or in
        // sViewsWithIds must stay under that count.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1,
            new String[] {"include_sub_header"},
            new int[] {2},
            new int[] {R.layout.include_sub_header});
        // Only slots 6 to 19 are looked up by id; the constructor clears the tags of slots 0, 1,
        // 3, 4 and 5 after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView3, 6);
        sViewsWithIds.put(R.id.qnaReplyContent, 7);
        sViewsWithIds.put(R.id.qnaReplyDetailCount, 8);
        sViewsWithIds.put(R.id.qnaReplyDetailTitle, 9);
        sViewsWithIds.put(R.id.qnaReplyDetailTotalcount, 10);
        sViewsWithIds.put(R.id.qnaReplyScroll, 11);
        sViewsWithIds.put(R.id.qnaReplySelec, 12);
        sViewsWithIds.put(R.id.qnaReplySelectItemRv, 13);
        sViewsWithIds.put(R.id.qnaReplyTitle, 14);
        sViewsWithIds.put(R.id.splitBar1, 15);
        sViewsWithIds.put(R.id.splitBar2, 16);
        sViewsWithIds.put(R.id.splitBar3, 17);
        sViewsWithIds.put(R.id.textView3, 18);
        sViewsWithIds.put(R.id.textView5, 19);
    }
    // views
    @NonNull
    private final LinearLayout mboundView1;
    // listeners
    @Nullable
    private QnaReplyItemClickListener mActivityItemClick;
    /**
     * Starts with all bits set until invalidateAll assigns 0x4. Bit 0x1 marks a header change, 0x2
     * a new activity and 0x4 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public ActivityQnaReplyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 20-long array indexed by slot, which the private constructor casts
        // entry by entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityQnaReplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included header, observed as localFieldId 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[5]
            , (HeaderNavBinding) bindings[2]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (EditText) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (ScrollView) bindings[11]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[4]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[14]
            , (View) bindings[15]
            , (View) bindings[16]
            , (View) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            );
        this.btnQnaReplySave.setTag(null);
        // Registers the header as a child binding so it takes part in this binding's rebinds.
        setContainedBinding(this.header);
        // The parent has no field for the header's container in slot 1, so this binding keeps its
        // own reference and clears its tag.
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.qnaReplyAll.setTag(null);
        this.qnaReplyDetailEdt.setTag(null);
        this.qnaReplySelectItem.setTag(null);
        setRootTag(root);
        // The first executeBindings runs the listener block even with no activity set yet, so the
        // four views start with null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x4 alone passes the 0x6 test, and the header is
                // rebound on every pass anyway.
                mDirtyFlags = 0x4L;
        }
        // The header is refreshed along with this binding.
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
        // Pending work in either this binding or the header counts as pending.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the activity variable is recognised; other ids return false. A value of another
        // type fails the cast with ClassCastException.
        if (com.alvobex.handset.BR.activity == variableId) {
            setActivity((QnaReplyActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable QnaReplyActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // The views keep their old listener until the scheduled executeBindings runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.alvobex.handset.BR.activity);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the header observes with the same lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((HeaderNavBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(HeaderNavBinding Header, int fieldId) {
        // Only a change to the whole header binding (BR._all) sets bit 0x1 and returns true to ask
        // for a rebind; other field ids are ignored.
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
        // Flags are read and zeroed under the lock, so changes made during this pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QnaReplyActivity activity = this.mActivity;
        QnaReplyItemClickListener activityItemClick = null;

        // Example: after only setActivity the flags are 0x2, and 0x2 & 0x6 is nonzero, so the
        // listener is rebuilt. After only a header change the flags are 0x1, and 0x1 & 0x6 is 0,
        // so only the header is rebound below.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null activity leaves the local null, so all four views lose their click
                // handling.
                if (activity != null) {
                    // read activity::itemClick
                    activityItemClick = ((mActivityItemClick == null) ? (mActivityItemClick = new QnaReplyItemClickListener()) : mActivityItemClick).setValue(activity);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // One stub serves all four views; itemClick receives the clicked view as its only
            // argument.
            this.btnQnaReplySave.setOnClickListener(activityItemClick);
            this.qnaReplyAll.setOnClickListener(activityItemClick);
            this.qnaReplyDetailEdt.setOnClickListener(activityItemClick);
            this.qnaReplySelectItem.setOnClickListener(activityItemClick);
        }
        // Runs whatever the flags are, so header changes (bit 0x1) take effect here.
        executeBindingsOn(header);
    }
    // Listener Stub Implementations
    public static class QnaReplyItemClickListener implements View.OnClickListener{
        private QnaReplyActivity value;
        public QnaReplyItemClickListener setValue(QnaReplyActivity value) {
            this.value = value;
            // A null activity gives a null listener; otherwise the same stub is returned and
            // reused across rebinds.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null here, because the stub reaches a view only after setValue received
            // a non-null activity.
            this.value.itemClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
