package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the settings screen. AgreementSettings values drive the texts and switches, and
 * SettingActivity supplies the click handlers. Dirty bits are 0x1 data, 0x4 activity and 0x8 full
 * invalidate; no setter sets 0x2.
 */
public class SettingActivityBindingImpl extends SettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. The 35 entries fill slots 28 to 62,
        // so with slots 0 to 27 the array needs 63 entries, the size passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout5, 28);
        sViewsWithIds.put(R.id.tvHeaderTitle, 29);
        sViewsWithIds.put(R.id.btnNavCloseDot, 30);
        sViewsWithIds.put(R.id.guidelineH, 31);
        sViewsWithIds.put(R.id.guidelineV, 32);
        sViewsWithIds.put(R.id.btnNavMenuDotNew, 33);
        sViewsWithIds.put(R.id.settingLayoutLogin, 34);
        sViewsWithIds.put(R.id.arrow1, 35);
        sViewsWithIds.put(R.id.settingLayoutUserInfo, 36);
        sViewsWithIds.put(R.id.arrow8, 37);
        sViewsWithIds.put(R.id.arrow9, 38);
        sViewsWithIds.put(R.id.settingLayoutAlertSet, 39);
        sViewsWithIds.put(R.id.settingAgreeMarketingTv, 40);
        sViewsWithIds.put(R.id.arrow2, 41);
        sViewsWithIds.put(R.id.settingLayoutServiceUse, 42);
        sViewsWithIds.put(R.id.arrowSmartReceipt, 43);
        sViewsWithIds.put(R.id.setting_smart_ars_switch, 44);
        sViewsWithIds.put(R.id.settingLayoutTermsUse, 45);
        sViewsWithIds.put(R.id.arrow4, 46);
        sViewsWithIds.put(R.id.arrow5, 47);
        sViewsWithIds.put(R.id.arrow6, 48);
        sViewsWithIds.put(R.id.settingLayoutRecommendFriend, 49);
        sViewsWithIds.put(R.id.arrow10, 50);
        sViewsWithIds.put(R.id.arrow11, 51);
        sViewsWithIds.put(R.id.settingLayoutPublic, 52);
        sViewsWithIds.put(R.id.textView18_06d5, 53);
        sViewsWithIds.put(R.id.textView181, 54);
        sViewsWithIds.put(R.id.textView19_06d7, 55);
        sViewsWithIds.put(R.id.textView191, 56);
        sViewsWithIds.put(R.id.textView20_06da, 57);
        sViewsWithIds.put(R.id.textView201, 58);
        sViewsWithIds.put(R.id.settingAppIsNewVersion, 59);
        sViewsWithIds.put(R.id.settingVersionText, 60);
        sViewsWithIds.put(R.id.settingVersionArrow, 61);
        sViewsWithIds.put(R.id.navigation, 62);
    }
    // views
    @NonNull
    private final android.widget.TextView receiptAgreeYnText;
    // listeners
    private MenuClickListener mActivityClickMenuBtnAndroidViewViewOnClickListener;
    private ItemClickListener mActivityItemCLickAndroidViewViewOnClickListener;
    private LoginClickListener mActivityOnClickLoginAndroidViewViewOnClickListener;
    private LogoutClickListener mActivityOnClickLogoutAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the tree under root and fills a 63-slot array, which the private
     * constructor casts into typed view fields.
     */
    public SettingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indexes must match sViewsWithIds and the layout. A view in the wrong slot fails its
     * cast with ClassCastException.
     */
    private SettingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[10]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[7]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.TextView) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[29]
            );
        // Clears the tags used to locate these views during mapping, so each view's tag is free
        // again.
        this.btnNavBack.setTag(null);
        // This view is held by this class rather than passed to SettingBinding, so it is cast and
        // assigned after super().
        this.receiptAgreeYnText = (android.widget.TextView) bindings[13];
        this.receiptAgreeYnText.setTag(null);
        this.settingAgreeMarketing.setTag(null);
        this.settingAgreePush.setTag(null);
        this.settingAgreePushSwitch.setTag(null);
        this.settingAppVersion.setTag(null);
        this.settingAutoLogin.setTag(null);
        this.settingAutoLoginSwitch.setTag(null);
        this.settingDrawer.setTag(null);
        this.settingHome.setTag(null);
        this.settingLogin.setTag(null);
        this.settingLoginIdTv.setTag(null);
        this.settingLogout.setTag(null);
        this.settingNoticeUserInfo.setTag(null);
        this.settingPublicBeautyProfile.setTag(null);
        this.settingPublicBeautyProfileSwitch.setTag(null);
        this.settingPublicDefaultProfile.setTag(null);
        this.settingPublicDefaultProfileSwitch.setTag(null);
        this.settingPublicMyActive.setTag(null);
        this.settingPublicMyActiveSwitch.setTag(null);
        this.settingRecommendCode.setTag(null);
        this.settingRecommendFriend.setTag(null);
        this.settingSmartArs.setTag(null);
        this.settingSmartReceipt.setTag(null);
        this.settingTermsApp.setTag(null);
        this.settingTermsMembership.setTag(null);
        this.settingUserinfoUpdate.setTag(null);
        this.settingVersionUpdate.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Sets the full-invalidate bit so the first pass binds every view even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x8 alone makes both masks 0x9 and 0xc match, so every view is
        // rebound.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings to run later rather than binding here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including a leftover from the all-ones initial value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id. Returns false for an id this layout does not take, and a value of
     * the wrong type fails the cast with ClassCastException. Null is accepted for every known id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setData((com.alvobex.handset.model.AgreementSettings) variable);
        }
        else if (20 == variableId) {
            setVideo((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setActivity((com.alvobex.handset.classes.setting.SettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.alvobex.handset.model.AgreementSettings Data) {
        this.mData = Data;
        // The bit is ORed under the lock, so a concurrent executeBindings either picks it up or
        // leaves it for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 4 matches the id setVariable accepts for data.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setVideo(@Nullable java.lang.String Video) {
        this.mVideo = Video;
    }
    @Override
    public void setActivity(@Nullable com.alvobex.handset.classes.setting.SettingActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a setter called while binding keeps its bit for a
        // later pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are bound when data is null: switches off and texts null.
        boolean isInfoProfileAgree = false;
        java.lang.String cstmid = null;
        boolean isAutoLogin = false;
        java.lang.String appReceiptAgreeYn = null;
        boolean isAgreePush = false;
        boolean isMyActionAgree = false;
        boolean isBeautyProfileAgree = false;
        java.lang.String appVersion = null;
        com.alvobex.handset.model.AgreementSettings data = mData;
        com.alvobex.handset.classes.setting.SettingActivity activity = mActivity;
        android.view.View.OnClickListener activityClickMenuBtnAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activityItemCLickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activityOnClickLoginAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activityOnClickLogoutAndroidViewViewOnClickListener = null;

        // 0x9 = data (0x1) | invalidateAll (0x8).
        if ((dirtyFlags & 0x9L) != 0) {



                if (data != null) {
                    // read data.infoProfileAgree
                    isInfoProfileAgree = data.isInfoProfileAgree();
                    // read data.cstmid
                    cstmid = data.getCstmid();
                    // read data.autoLogin
                    isAutoLogin = data.isAutoLogin();
                    // read data.appReceiptAgreeYn
                    appReceiptAgreeYn = data.getAppReceiptAgreeYn();
                    // read data.agreePush
                    isAgreePush = data.isAgreePush();
                    // read data.myActionAgree
                    isMyActionAgree = data.isMyActionAgree();
                    // read data.beautyProfileAgree
                    isBeautyProfileAgree = data.isBeautyProfileAgree();
                    // read data.appVersion
                    appVersion = data.getAppVersion();
                }
        }
        // 0xc = activity (0x4) | invalidateAll (0x8).
        if ((dirtyFlags & 0xcL) != 0) {



                // Each listener object is created once and reused; setValue only swaps its target.
                // With a null activity these locals stay null and the views lose their handlers.
                if (activity != null) {
                    // read activity::clickMenuBtn
                    activityClickMenuBtnAndroidViewViewOnClickListener = (((mActivityClickMenuBtnAndroidViewViewOnClickListener == null) ? (mActivityClickMenuBtnAndroidViewViewOnClickListener = new MenuClickListener()) : mActivityClickMenuBtnAndroidViewViewOnClickListener).setValue(activity));
                    // read activity::itemCLick
                    activityItemCLickAndroidViewViewOnClickListener = (((mActivityItemCLickAndroidViewViewOnClickListener == null) ? (mActivityItemCLickAndroidViewViewOnClickListener = new ItemClickListener()) : mActivityItemCLickAndroidViewViewOnClickListener).setValue(activity));
                    // read activity::onClickLogin
                    activityOnClickLoginAndroidViewViewOnClickListener = (((mActivityOnClickLoginAndroidViewViewOnClickListener == null) ? (mActivityOnClickLoginAndroidViewViewOnClickListener = new LoginClickListener()) : mActivityOnClickLoginAndroidViewViewOnClickListener).setValue(activity));
                    // read activity::onClickLogout
                    activityOnClickLogoutAndroidViewViewOnClickListener = (((mActivityOnClickLogoutAndroidViewViewOnClickListener == null) ? (mActivityOnClickLogoutAndroidViewViewOnClickListener = new LogoutClickListener()) : mActivityOnClickLogoutAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        // Runs even when data is null, so values from a previous AgreementSettings do not stay on
        // screen.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiptAgreeYnText, appReceiptAgreeYn);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.settingAgreePushSwitch, isAgreePush);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingAppVersion, appVersion);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.settingAutoLoginSwitch, isAutoLogin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingLoginIdTv, cstmid);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.settingPublicBeautyProfileSwitch, isBeautyProfileAgree);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.settingPublicDefaultProfileSwitch, isInfoProfileAgree);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.settingPublicMyActiveSwitch, isMyActionAgree);
        }
        // Most rows share one ItemClickListener, so itemCLick must tell rows apart by the clicked
        // view. settingHome, settingLogin and settingLogout each get their own handler.
        if ((dirtyFlags & 0xcL) != 0) {

            this.btnNavBack.setOnClickListener(activityItemCLickAndroidViewViewOnClickListener);
            this.settingAgreeMarketing.setOnClickListener(activityItemCLickAndroidViewViewOnClickListener);
            this.settingAgreePush.setOnClickListener(activityItemCLickAndroidViewViewOnClickListener);
            this.settingAutoLogin.setOnClickListener(activityItemCLickAndroidViewViewOnClickListener);
            this.settingHome.setOnClickListener(activityClickMenuBtnAndroidViewViewOnClickListener);
            this.settingLogin.setOnClickListener(activityOnClickLoginAndroidViewViewOnClickListener);
            this.settingLogout.setOnClickListener(activityOnClickLogoutAndroidViewViewOnClickListener);
            this.settingNoticeUserInfo.setOnClickListener(activityItemCLickAndroidViewViewOnClickListener);
            this.settingPublicBeautyProfile.setOnClickListener(activityItemCLickAndroidViewViewOnClickListener);
            this.settingPublicDefaultProfile.setOnClickListener(activityItemCLickAndroidViewViewOnClickListener);
            this.settingPublicMyActive.setOnClickListener(activityItemCLickAndroidViewViewOnClickListener);
            this.settingRecommendCode.setOnClickListener(activityItemCLickAndroidViewViewOnClickListener);
            this.settingRecommendFriend.setOnClickListener(activityItemCLickAndroidViewViewOnClickListener);
            this.settingSmartArs.setOnClickListener(activityItemCLickAndroidViewViewOnClickListener);
            this.settingSmartReceipt.setOnClickListener(activityItemCLickAndroidViewViewOnClickListener);
            this.settingTermsApp.setOnClickListener(activityItemCLickAndroidViewViewOnClickListener);
            this.settingTermsMembership.setOnClickListener(activityItemCLickAndroidViewViewOnClickListener);
            this.settingUserinfoUpdate.setOnClickListener(activityItemCLickAndroidViewViewOnClickListener);
            this.settingVersionUpdate.setOnClickListener(activityItemCLickAndroidViewViewOnClickListener);
        }
    }

    /**
     * Forwards clicks to clickMenuBtn. setValue returns null for a null target, so an instance is
     * only attached while it holds an activity and onClick always has one.
     */
    public static class MenuClickListener implements android.view.View.OnClickListener{
        private com.alvobex.handset.classes.setting.SettingActivity value;
        public MenuClickListener setValue(com.alvobex.handset.classes.setting.SettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.clickMenuBtn(view); 
        }
    }
    /**
     * Same pattern as MenuClickListener, forwarding to itemCLick.
     */
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private com.alvobex.handset.classes.setting.SettingActivity value;
        public ItemClickListener setValue(com.alvobex.handset.classes.setting.SettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.itemCLick(view); 
        }
    }
    /**
     * Same pattern as MenuClickListener, forwarding to onClickLogin.
     */
    public static class LoginClickListener implements android.view.View.OnClickListener{
        private com.alvobex.handset.classes.setting.SettingActivity value;
        public LoginClickListener setValue(com.alvobex.handset.classes.setting.SettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickLogin(view); 
        }
    }
    /**
     * Same pattern as MenuClickListener, forwarding to onClickLogout.
     */
    public static class LogoutClickListener implements android.view.View.OnClickListener{
        private com.alvobex.handset.classes.setting.SettingActivity value;
        public LogoutClickListener setValue(com.alvobex.handset.classes.setting.SettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickLogout(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: data
        0x4L: activity
        0x8L: invalidateAll
    flag mapping end*/
}
