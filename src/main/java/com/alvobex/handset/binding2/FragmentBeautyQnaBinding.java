/*
 * Fills a Q&A section with a banner image and five item titles, and routes clicks on the banner
 * and on five row layouts to a QnaFragment. Each of the seven setters stores its value, sets its
 * own bit in mDirtyFlags, notifies the property change and schedules a rebind. executeBindings
 * takes and clears the bits under the lock. It first reads the values it needs: the listeners from
 * the fragment, a title from each item and the banner string from data. Then it writes only the
 * views whose bit, or the invalidate-all bit 0x80, is set. The icons and divider lines are reached
 * by id and bound to no data.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.binding.BindingAdapters;

public class FragmentBeautyQnaBinding extends QnaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 12 to 21 are the views reached only by id. Slots 0 to 11 are tagged: 0 is the
        // container, 1 the banner ImageView, the even slots 2 to 10 ConstraintLayouts, and the odd
        // slots 3 to 11 TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qnaNewList, 12);
        sViewsWithIds.put(R.id.qnaItem1Icon, 13);
        sViewsWithIds.put(R.id.qnaNewListLine1, 14);
        sViewsWithIds.put(R.id.qnaItem2Icon, 15);
        sViewsWithIds.put(R.id.qnaNewListLine2, 16);
        sViewsWithIds.put(R.id.qnaItem3Icon, 17);
        sViewsWithIds.put(R.id.qnaNewListLine3, 18);
        sViewsWithIds.put(R.id.qnaItem4Icon, 19);
        sViewsWithIds.put(R.id.qnaNewListLine4, 20);
        sViewsWithIds.put(R.id.qnaItem5Icon, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    // listeners
    @Nullable
    private QnaItemClickListener mQnaItemListener;
    /**
     * Both listener fields start null, are created on the first pass that has a non-null fragment,
     * and are then reused, with setValue retargeting them on later passes.
     */
    @Nullable
    private QnaBannerClickListener mBannerListener;

    public FragmentBeautyQnaBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 22 covers index 21, the highest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentBeautyQnaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[20]
            );
        // The twelve tagged views lose their binding tags here, and setRootTag then links the root
        // view to this binding.
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.qnaBanner.setTag(null);
        this.qnaItem1Title.setTag(null);
        this.qnaItem2Title.setTag(null);
        this.qnaItem3Title.setTag(null);
        this.qnaItem4Title.setTag(null);
        this.qnaItem5Title.setTag(null);
        this.qnaNewListItem1.setTag(null);
        this.qnaNewListItem2.setTag(null);
        this.qnaNewListItem3.setTag(null);
        this.qnaNewListItem4.setTag(null);
        this.qnaNewListItem5.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is part of every mask in executeBindings, so this single bit refreshes every
            // bound view and both listener groups.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each branch matches the id its setter passes to notifyPropertyChanged. The dirty bits
        // follow a separate order; for example, id 10 leads to setFragment, which sets bit 0x1. An
        // unknown id returns false.
        if (10 == variableId) {
            setFragment((com.alvobex.handset.qna.QnaFragment) variable);
        }
        else if (14 == variableId) {
            setItem2((com.alvobex.handset.dto.BeautyQna) variable);
        }
        else if (16 == variableId) {
            setItem4((com.alvobex.handset.dto.BeautyQna) variable);
        }
        else if (4 == variableId) {
            setData((com.alvobex.handset.dto.BeautyQnaBanner) variable);
        }
        else if (13 == variableId) {
            setItem1((com.alvobex.handset.dto.BeautyQna) variable);
        }
        else if (17 == variableId) {
            setItem5((com.alvobex.handset.dto.BeautyQna) variable);
        }
        else if (15 == variableId) {
            setItem3((com.alvobex.handset.dto.BeautyQna) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.alvobex.handset.dto.BeautyQnaBanner Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x8 must stay in step with mask 0x88, which gates both the banner read and the
            // loadImagePH call; if they differ, banner changes would not reach the view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.alvobex.handset.qna.QnaFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 drives both listener reads and all six setOnClickListener calls through mask
            // 0x81.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setItem1(@Nullable com.alvobex.handset.dto.BeautyQna Item1) {
        this.mItem1 = Item1;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setItem2(@Nullable com.alvobex.handset.dto.BeautyQna Item2) {
        this.mItem2 = Item2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setItem3(@Nullable com.alvobex.handset.dto.BeautyQna Item3) {
        this.mItem3 = Item3;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setItem4(@Nullable com.alvobex.handset.dto.BeautyQna Item4) {
        this.mItem4 = Item4;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setItem5(@Nullable com.alvobex.handset.dto.BeautyQna Item5) {
        this.mItem5 = Item5;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every variable is read once into a local, so one pass works on a single consistent set
        // of values even if a setter runs meanwhile.
        com.alvobex.handset.qna.QnaFragment fragment = this.mFragment;
        com.alvobex.handset.dto.BeautyQna item2 = this.mItem2;
        com.alvobex.handset.dto.BeautyQna item4 = this.mItem4;
        com.alvobex.handset.dto.BeautyQnaBanner data = this.mData;
        com.alvobex.handset.dto.BeautyQna item1 = this.mItem1;
        com.alvobex.handset.dto.BeautyQna item5 = this.mItem5;
        com.alvobex.handset.dto.BeautyQna item3 = this.mItem3;
        // Each derived value defaults to null, and that null is what reaches the view when its
        // source variable is null.
        java.lang.String item2Title = null;
        java.lang.String item4Title = null;
        java.lang.String dataBeautyQnaBanner = null;
        QnaItemClickListener fragmentClickQnAListItemAndroidViewViewOnClickListener = null;
        java.lang.String item1Title = null;
        java.lang.String item5Title = null;
        java.lang.String item3Title = null;
        QnaBannerClickListener fragmentClickQnABannerAndroidViewViewOnClickListener = null;

        // With a null fragment both listener locals stay null, and the setOnClickListener calls
        // below remove click handling from the banner and the five rows.
        if ((dirtyFlags & 0x81L) != 0) {

                if (fragment != null) {
                    // read fragment::clickQnAListItem
                    fragmentClickQnAListItemAndroidViewViewOnClickListener = (((mQnaItemListener == null) ? (mQnaItemListener = new QnaItemClickListener()) : mQnaItemListener).setValue(fragment));
                    // read fragment::clickQnABanner
                    fragmentClickQnABannerAndroidViewViewOnClickListener = (((mBannerListener == null) ? (mBannerListener = new QnaBannerClickListener()) : mBannerListener).setValue(fragment));
                }
        }
        // Worked example: after only setItem2 the flags are 0x2. 0x2 & 0x82 is nonzero, while 0x2
        // ANDed with 0x81, 0x84, 0x88, 0x90, 0xa0 or 0xc0 is 0, so only item2's title is read and
        // written.
        if ((dirtyFlags & 0x82L) != 0) {

                if (item2 != null) {
                    // read item2.title
                    item2Title = item2.getTitle();
                }
        }
        if ((dirtyFlags & 0x84L) != 0) {

                if (item4 != null) {
                    // read item4.title
                    item4Title = item4.getTitle();
                }
        }
        // With a null data object the banner string stays null and is passed to loadImagePH as
        // null.
        if ((dirtyFlags & 0x88L) != 0) {

                if (data != null) {
                    // read data.beautyQnaBanner
                    dataBeautyQnaBanner = data.getBeautyQnaBanner();
                }
        }
        if ((dirtyFlags & 0x90L) != 0) {

                if (item1 != null) {
                    // read item1.title
                    item1Title = item1.getTitle();
                }
        }
        if ((dirtyFlags & 0xa0L) != 0) {

                if (item5 != null) {
                    // read item5.title
                    item5Title = item5.getTitle();
                }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

                if (item3 != null) {
                    // read item3.title
                    item3Title = item3.getTitle();
                }
        }
        // All five rows share one QnaItemClickListener, so clickQnAListItem gets the clicked row
        // as its View argument; the banner has its own listener for clickQnABanner.
        if ((dirtyFlags & 0x81L) != 0) {
            this.qnaBanner.setOnClickListener(fragmentClickQnABannerAndroidViewViewOnClickListener);
            this.qnaNewListItem1.setOnClickListener(fragmentClickQnAListItemAndroidViewViewOnClickListener);
            this.qnaNewListItem2.setOnClickListener(fragmentClickQnAListItemAndroidViewViewOnClickListener);
            this.qnaNewListItem3.setOnClickListener(fragmentClickQnAListItemAndroidViewViewOnClickListener);
            this.qnaNewListItem4.setOnClickListener(fragmentClickQnAListItemAndroidViewViewOnClickListener);
            this.qnaNewListItem5.setOnClickListener(fragmentClickQnAListItemAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // Changing a title or the fragment never reloads the banner, since neither bit is in
            // 0x88; the two strings are passed unchanged.
            BindingAdapters.loadImagePH(this.qnaBanner, dataBeautyQnaBanner, "750", "200");
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // A null item writes null text into its title view, clearing whatever was shown
            // before.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qnaItem1Title, item1Title);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qnaItem2Title, item2Title);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qnaItem3Title, item3Title);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qnaItem4Title, item4Title);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qnaItem5Title, item5Title);
        }
    }
    // Listener Stub Implementations
    public static class QnaItemClickListener implements android.view.View.OnClickListener{
        /**
         * executeBindings sets this only with a non-null fragment, and onClick calls it without a
         * null check.
         */
        private com.alvobex.handset.qna.QnaFragment value;
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.clickQnAListItem(arg0); 
        }
        /**
         * Returning null for a null fragment hands setOnClickListener a null, which removes the
         * listener instead of installing one with no target.
         */
        public QnaItemClickListener setValue(com.alvobex.handset.qna.QnaFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Works like QnaItemClickListener but forwards to clickQnABanner. It is a separate cached
     * instance, so the banner and the rows reach different fragment methods.
     */
    public static class QnaBannerClickListener implements android.view.View.OnClickListener{
        private com.alvobex.handset.qna.QnaFragment value;
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.clickQnABanner(arg0); 
        }
        public QnaBannerClickListener setValue(com.alvobex.handset.qna.QnaFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): item2
        flag 2 (0x4L): item4
        flag 3 (0x8L): data
        flag 4 (0x10L): item1
        flag 5 (0x20L): item5
        flag 6 (0x40L): item3
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
