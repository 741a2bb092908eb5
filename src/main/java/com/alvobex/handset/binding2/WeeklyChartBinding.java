/*
 * Binds a weekly step chart layout to a WeeklyStepsFragment. The layout includes seven copies of a
 * bar layout, each with its own HealthcareBarBinding. This class passes invalidation,
 * pending-binding checks, the lifecycle owner and binding execution on to all seven bars. Its own
 * mDirtyFlags uses bits 1 to 64 for changes reported by the bars, bit 128 for a new fragment and
 * bit 256 for a full rebind. executeBindings attaches the previous-week and next-week button
 * listeners when bit 128 or 256 is set, then runs each bar's pending bindings.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alvobex.handset.R;
import com.alvobex.handset.healthcare.fit.WeeklyStepsFragment;

public class WeeklyChartBinding extends HealthWeeklyChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final LinearLayout root;
    /**
     * These buttons are held here rather than in the parent type, and they receive the week
     * navigation listeners.
     */
    private final Button beforeWeekButton;
    private final Button afterWeekButton;
    /**
     * Created on first use and reused, re-pointed at the current fragment on each pass.
     */
    private WeekPrevClickListener beforeWeekListener;
    private WeekNextClickListener afterWeekListener;
    /**
     * Bits 1 to 64 are set by the bar change handlers, 128 by setFragment and 256 by
     * invalidateAll. The field is guarded by synchronized(this).
     */
    private long mDirtyFlags;

    static {
        // the seven day bars are included layouts placed at indices 4..10
        INCLUDES = new ViewDataBinding.IncludedLayouts(54);
        // All seven includes sit inside the view in slot 3 and land in slots 4 to 10, each using
        // the same bar layout.
        INCLUDES.setIncludes(3, new String[]{"healthcare_weekely_bar", "healthcare_weekely_bar", "healthcare_weekely_bar", "healthcare_weekely_bar", "healthcare_weekely_bar", "healthcare_weekely_bar", "healthcare_weekely_bar"}, new int[]{4, 5, 6, 7, 8, 9, 10}, new int[]{R.layout.healthcare_weekely_bar, R.layout.healthcare_weekely_bar, R.layout.healthcare_weekely_bar, R.layout.healthcare_weekely_bar, R.layout.healthcare_weekely_bar, R.layout.healthcare_weekely_bar, R.layout.healthcare_weekely_bar});
        // view ids mapped to their index in the bindings array
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.constraintLayout4, 11);
        VIEWS_WITH_IDS.put(R.id.healthDate, 12);
        VIEWS_WITH_IDS.put(R.id.healthWeekelyChartLayout, 13);
        VIEWS_WITH_IDS.put(R.id.healthWeekelyChartBox, 14);
        VIEWS_WITH_IDS.put(R.id.healthWeekelyChartBgBox, 15);
        VIEWS_WITH_IDS.put(R.id.healthWeekelyChartBgG1, 16);
        VIEWS_WITH_IDS.put(R.id.healthWeekelyChartBgL1, 17);
        VIEWS_WITH_IDS.put(R.id.healthWeekelyChartBgG2, 18);
        VIEWS_WITH_IDS.put(R.id.healthWeekelyChartBgL2, 19);
        VIEWS_WITH_IDS.put(R.id.healthWeekelyChartBgG3, 20);
        VIEWS_WITH_IDS.put(R.id.healthWeekelyChartBgL3, 21);
        VIEWS_WITH_IDS.put(R.id.healthWeekelyChartBgG4, 22);
        VIEWS_WITH_IDS.put(R.id.healthWeekelyChartBgL4, 23);
        VIEWS_WITH_IDS.put(R.id.healthWeekelyChartBgG5, 24);
        VIEWS_WITH_IDS.put(R.id.healthWeekelyChartBgL5, 25);
        VIEWS_WITH_IDS.put(R.id.healthWeekelyChartBgG6, 26);
        VIEWS_WITH_IDS.put(R.id.healthWeekelyChartBgL6, 27);
        VIEWS_WITH_IDS.put(R.id.healthWeekelyChartBgG7, 28);
        VIEWS_WITH_IDS.put(R.id.healthWeekelyChartBgL7, 29);
        VIEWS_WITH_IDS.put(R.id.healthWeekelyChartBgG8, 30);
        VIEWS_WITH_IDS.put(R.id.healthWeekelyChartBgL8, 31);
        VIEWS_WITH_IDS.put(R.id.healthWeekelyMsgBox, 32);
        VIEWS_WITH_IDS.put(R.id.tvDate1, 33);
        VIEWS_WITH_IDS.put(R.id.tvSteps1, 34);
        VIEWS_WITH_IDS.put(R.id.tvDistance1, 35);
        VIEWS_WITH_IDS.put(R.id.tvDate2, 36);
        VIEWS_WITH_IDS.put(R.id.tvSteps2, 37);
        VIEWS_WITH_IDS.put(R.id.tvDistance2, 38);
        VIEWS_WITH_IDS.put(R.id.tvDate3, 39);
        VIEWS_WITH_IDS.put(R.id.tvSteps3, 40);
        VIEWS_WITH_IDS.put(R.id.tvDistance3, 41);
        VIEWS_WITH_IDS.put(R.id.tvDate4, 42);
        VIEWS_WITH_IDS.put(R.id.tvSteps4, 43);
        VIEWS_WITH_IDS.put(R.id.tvDistance4, 44);
        VIEWS_WITH_IDS.put(R.id.tvDate5, 45);
        VIEWS_WITH_IDS.put(R.id.tvSteps5, 46);
        VIEWS_WITH_IDS.put(R.id.tvDistance5, 47);
        VIEWS_WITH_IDS.put(R.id.tvDate6, 48);
        VIEWS_WITH_IDS.put(R.id.tvSteps6, 49);
        VIEWS_WITH_IDS.put(R.id.tvDistance6, 50);
        VIEWS_WITH_IDS.put(R.id.tvDate7, 51);
        VIEWS_WITH_IDS.put(R.id.tvSteps7, 52);
        VIEWS_WITH_IDS.put(R.id.tvDistance7, 53);
    }

    public WeeklyChartBinding(DataBindingComponent bindingComponent, View root) {
        // The 54 slots are: the root, two buttons, the bar container, seven bar bindings and 43
        // id-mapped views in slots 11 to 53.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 54, INCLUDES, VIEWS_WITH_IDS));
    }

    private WeeklyChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 reserves one observed field per bar, which matches the seven cases in
        // onFieldChange. The bars are passed out of slot order, so the slot-to-field pairing must
        // stay exactly as written or bars will swap.
        super(bindingComponent, root, 7, (HealthcareBarBinding) bindings[8], (TextView) bindings[12], (LinearLayout) bindings[11], (LinearLayout) bindings[3], (LinearLayout) bindings[15], (FrameLayout) bindings[16], (FrameLayout) bindings[18], (FrameLayout) bindings[20], (FrameLayout) bindings[22], (FrameLayout) bindings[24], (FrameLayout) bindings[26], (FrameLayout) bindings[28], (FrameLayout) bindings[30], (TextView) bindings[17], (TextView) bindings[19], (TextView) bindings[21], (TextView) bindings[23], (TextView) bindings[25], (TextView) bindings[27], (TextView) bindings[29], (TextView) bindings[31], (FrameLayout) bindings[14], (RelativeLayout) bindings[13], (LinearLayout) bindings[32], (HealthcareBarBinding) bindings[4], (HealthcareBarBinding) bindings[9], (HealthcareBarBinding) bindings[10], (HealthcareBarBinding) bindings[7], (HealthcareBarBinding) bindings[5], (TextView) bindings[33], (TextView) bindings[36], (TextView) bindings[39], (TextView) bindings[42], (TextView) bindings[45], (TextView) bindings[48], (TextView) bindings[51], (TextView) bindings[35], (TextView) bindings[38], (TextView) bindings[41], (TextView) bindings[44], (TextView) bindings[47], (TextView) bindings[50], (TextView) bindings[53], (TextView) bindings[34], (TextView) bindings[37], (TextView) bindings[40], (TextView) bindings[43], (TextView) bindings[46], (TextView) bindings[49], (TextView) bindings[52], (HealthcareBarBinding) bindings[6]);
        // Every bit starts set; the invalidateAll at the end replaces this with 256.
        this.mDirtyFlags = -1L;
        // Links each included bar to this binding as its parent. All seven are linked before the
        // first invalidateAll reaches them.
        this.setContainedBinding(this.fridayBar);
        // Clears the tags that marked these views for mapping.
        this.healthWeekelyChartBarBox.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.beforeWeekButton = (Button) bindings[1];
        this.beforeWeekButton.setTag(null);
        this.afterWeekButton = (Button) bindings[2];
        this.afterWeekButton.setTag(null);
        this.setContainedBinding(this.mondayBar);
        this.setContainedBinding(this.saturdayBar);
        this.setContainedBinding(this.sundayBar);
        this.setContainedBinding(this.thirsdayBar);
        this.setContainedBinding(this.tuesdayBar);
        this.setContainedBinding(this.wednesdayBar);
        this.setRootTag(root);
        this.invalidateAll();
    }

    // each included bar reports its changes through its own dirty bit
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 6 each pick one bar handler. Each handler sets bit 1 << id, so id 3
        // sets 8. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return this.onWeekBarChanged0((HealthcareBarBinding) object, fieldId);
            case 1:
                return this.onWeekBarChanged1((HealthcareBarBinding) object, fieldId);
            case 2:
                return this.onWeekBarChanged2((HealthcareBarBinding) object, fieldId);
            case 3:
                return this.onWeekBarChanged3((HealthcareBarBinding) object, fieldId);
            case 4:
                return this.onWeekBarChanged4((HealthcareBarBinding) object, fieldId);
            case 5:
                return this.onWeekBarChanged5((HealthcareBarBinding) object, fieldId);
            case 6:
                return this.onWeekBarChanged6((HealthcareBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 is acted on. It sets bit 4 and returns true, and any other field id returns
     * false. The six sibling handlers do the same, each with its own bit.
     */
    private boolean onWeekBarChanged2(HealthcareBarBinding beWeekBarChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onWeekBarChanged3(HealthcareBarBinding beWeekBarChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onWeekBarChanged4(HealthcareBarBinding beWeekBarChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onWeekBarChanged0(HealthcareBarBinding beWeekBarChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onWeekBarChanged5(HealthcareBarBinding beWeekBarChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onWeekBarChanged1(HealthcareBarBinding beWeekBarChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onWeekBarChanged6(HealthcareBarBinding beWeekBarChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 256 and invalidates every bar, so a full rebind also reaches the included
            // layouts.
            this.mDirtyFlags = 256L;
        }

        this.mondayBar.invalidateAll();
        this.tuesdayBar.invalidateAll();
        this.wednesdayBar.invalidateAll();
        this.thirsdayBar.invalidateAll();
        this.fridayBar.invalidateAll();
        this.saturdayBar.invalidateAll();
        this.sundayBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any bar has work pending. The bars are checked in order,
        // and the first pending one ends the search.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.mondayBar.hasPendingBindings()) {
            return true;
        } else if (this.tuesdayBar.hasPendingBindings()) {
            return true;
        } else if (this.wednesdayBar.hasPendingBindings()) {
            return true;
        } else if (this.thirsdayBar.hasPendingBindings()) {
            return true;
        } else if (this.fridayBar.hasPendingBindings()) {
            return true;
        } else if (this.saturdayBar.hasPendingBindings()) {
            return true;
        } else {
            return this.sundayBar.hasPendingBindings();
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each bar gets the same owner as this binding, so all of them observe under one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.mondayBar.setLifecycleOwner(lifecycleOwner);
        this.tuesdayBar.setLifecycleOwner(lifecycleOwner);
        this.wednesdayBar.setLifecycleOwner(lifecycleOwner);
        this.thirsdayBar.setLifecycleOwner(lifecycleOwner);
        this.fridayBar.setLifecycleOwner(lifecycleOwner);
        this.saturdayBar.setLifecycleOwner(lifecycleOwner);
        this.sundayBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        WeeklyChartBinding.WeekPrevClickListener beforeWeekClick = null;
        WeekNextClickListener afterWeekClick = null;
        WeeklyStepsFragment fragment = this.fragment;
        // Mask 384 is bits 128 and 256. For example, setFragment(f) leaves flags = 128, and 128 &
        // 384 = 128, so both buttons point at f. A bar change alone, such as flags = 4, gives 0
        // and leaves the buttons untouched.
        if ((dirtyFlags & 384L) != 0L && fragment != null) {
            WeeklyChartBinding.WeekPrevClickListener prevListener = this.beforeWeekListener;
            if (prevListener == null) {
                this.beforeWeekListener = prevListener = new WeeklyChartBinding.WeekPrevClickListener();
            }

            beforeWeekClick = prevListener.setValue(fragment);
            WeekNextClickListener nextListener = this.afterWeekListener;
            if (nextListener == null) {
                this.afterWeekListener = nextListener = new WeekNextClickListener();
            }

            afterWeekClick = nextListener.setValue(fragment);
        }

        // This also runs with a null fragment, writing null listeners and so removing the buttons'
        // handlers.
        if ((dirtyFlags & 384L) != 0L) {
            this.beforeWeekButton.setOnClickListener(beforeWeekClick);
            this.afterWeekButton.setOnClickListener(afterWeekClick);
        }

        // Each bar runs its own pending bindings after this binding's own work. Bits 1 to 64 are
        // cleared with the rest above, since nothing here reads them.
        executeBindingsOn(this.mondayBar);
        executeBindingsOn(this.tuesdayBar);
        executeBindingsOn(this.wednesdayBar);
        executeBindingsOn(this.thirsdayBar);
        executeBindingsOn(this.fridayBar);
        executeBindingsOn(this.saturdayBar);
        executeBindingsOn(this.sundayBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean handled = true;
        // Only id 10 is handled, and it goes to setFragment; other ids return false.
        if (10 == variableId) {
            this.setFragment((WeeklyStepsFragment) variableValue);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setFragment(@Nullable WeeklyStepsFragment fragment) {
        // Stores the fragment, sets bit 128, notifies property 10 and schedules a rebind.
        this.fragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Calls the fragment's clickBeforeWeek on a tap. setValue returns null for a null fragment, so
     * the button's handler can be cleared.
     */
    public static class WeekPrevClickListener implements View.OnClickListener {
        private WeeklyStepsFragment owner;

        public WeekPrevClickListener setValue(WeeklyStepsFragment hcc) {
            this.owner = hcc;
            return hcc == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.owner.clickBeforeWeek(view);
        }
    }

    /**
     * Calls the fragment's clickAfterWeek on a tap, and returns null from setValue for a null
     * fragment in the same way.
     */
    public static class WeekNextClickListener implements View.OnClickListener {
        private WeeklyStepsFragment owner;

        public WeekNextClickListener setValue(WeeklyStepsFragment hcc) {
            this.owner = hcc;
            return hcc == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.owner.clickAfterWeek(view);
        }
    }
}
