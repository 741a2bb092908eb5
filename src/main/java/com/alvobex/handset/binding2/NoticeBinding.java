/*
 * Binds a home notice row to a NoticeFragment and a Notice. setFragment sets dirty bit 1, setData
 * sets bit 2 and invalidateAll sets bit 4. executeBindings reads and clears these bits, then
 * updates only what they cover. The click listener on homeNotice is updated for bit 1 or 4. The
 * title and date texts are updated for bit 2 or 4, the title through BindingAdapters.notiTitle and
 * the date through the standard TextView adapter.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvobex.handset.binding.BindingAdapters;
import com.alvobex.handset.dto.Notice;
import com.alvobex.handset.notice.NoticeFragment;

public class NoticeBinding extends HomeNoticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private final ConstraintLayout root;
    private NoticeClickListener noticeListener;
    /**
     * Every bit starts set; the constructor's invalidateAll replaces this with 4.
     */
    private long mDirtyFlags = -1L;

    static {
        // view ids mapped to their index in the bindings array
        VIEWS_WITH_IDS.put(R.id.ivNotice, 4);
        VIEWS_WITH_IDS.put(R.id.homeNoticeEmpty, 5);
    }

    public NoticeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private NoticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, slots 4 and 5 come from VIEWS_WITH_IDS, and the other views are the
        // tagged ones whose tags are cleared below.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[5], (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        this.homeNotice.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.tvNotice.setTag(null);
        this.tvNoticeDate.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String title = null;
        NoticeClickListener noticeClick = null;
        String regDate = null;
        NoticeFragment fragment = this.fragment;
        Notice notice = this.data;
        // Mask 5 is the fragment bit (1) plus the full-rebind bit (4). For example, setData alone
        // leaves flags = 2, and 2 & 5 = 0, so the listener is left alone and only the texts are
        // refreshed.
        long fragmentDirty = dirtyFlags & 5L;
        if (fragmentDirty != 0L) {
            if (fragment != null) {
                NoticeClickListener listener = this.noticeListener;
                if (listener == null) {
                    this.noticeListener = listener = new NoticeClickListener();
                }

                noticeClick = listener.setValue(fragment);
            }
        }

        // A null notice leaves both strings null. Those nulls are still written below, which
        // clears the texts.
        if ((dirtyFlags & 6L) != 0L && notice != null) {
            title = notice.getTitle();
            regDate = notice.getRegDate();
        }

        if ((dirtyFlags & 5L) != 0L) {
            // A null fragment gives a null listener, which removes any earlier click handler.
            this.homeNotice.setOnClickListener(noticeClick);
        }

        if ((dirtyFlags & 6L) != 0L) {
            BindingAdapters.notiTitle(this.tvNotice, title);
            TextViewBindingAdapter.setText(this.tvNoticeDate, regDate);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Id 10 goes to setFragment and id 4 goes to setData; any other id returns false.
        if (10 == variableId) {
            this.setFragment((NoticeFragment) variableValue);
        } else {
            if (4 != variableId) {
                return false;
            }

            this.setData((Notice) variableValue);
        }

        return true;
    }

    @Override
    public void setFragment(@Nullable NoticeFragment fragment) {
        // Stores the fragment, sets bit 1, notifies property 10 and schedules a rebind.
        this.fragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable Notice data) {
        // Stores the notice, sets bit 2, notifies property 4 and schedules a rebind.
        this.data = data;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Calls the fragment's clickNotice on a tap. setValue returns null for a null fragment, so the
     * handler can be cleared.
     */
    public static class NoticeClickListener implements View.OnClickListener {
        private NoticeFragment owner;

        public NoticeClickListener setValue(NoticeFragment hcc) {
            this.owner = hcc;
            return hcc == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.owner.clickNotice(view);
        }
    }
}
