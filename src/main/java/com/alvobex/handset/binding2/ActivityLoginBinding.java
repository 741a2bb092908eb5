/*
 * Wires the login screen's clickable views to a LoginActivity. One listener object forwards clicks
 * from eight views to clickLoginBtn, and a second forwards checkbox clicks to autologinClick.
 * setActivity stores the activity, sets bit 0x1 and schedules a rebind. When bit 0x1 or the
 * invalidate-all bit 0x2 is set, executeBindings reuses or creates the two listener objects,
 * points them at the activity and installs them. No text or image values are bound, so the
 * activity is the only input, and a null activity leaves all these views without click listeners.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLoginBinding extends LoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 10 to 20 hold the views found only by id. Slots 0 to 9 are the tagged views that
        // the constructor casts by position, with slot 0 a RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loginLayoutMain, 10);
        sViewsWithIds.put(R.id.loginTextId, 11);
        sViewsWithIds.put(R.id.loginTextPass, 12);
        sViewsWithIds.put(R.id.loginLayoutLink, 13);
        sViewsWithIds.put(R.id.loginViewLine1, 14);
        sViewsWithIds.put(R.id.loginViewLine2, 15);
        sViewsWithIds.put(R.id.loginTextKakaoLogin, 16);
        sViewsWithIds.put(R.id.loginKeyboardArea, 17);
        sViewsWithIds.put(R.id.loginLayoutLogo, 18);
        sViewsWithIds.put(R.id.loginButtonClose, 19);
        sViewsWithIds.put(R.id.loginButtonBarcode, 20);
    }
    // listeners
    @Nullable
    private AutologinClickListenerImpl mLoginActivityAutologinClickAndroidViewViewOnClickListener;
    @Nullable
    private LoginClickListenerImpl mLoginActivityClickLoginBtnAndroidViewViewOnClickListener;

    public ActivityLoginBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 21 covers index 20, the highest slot used, which sViewsWithIds gives to
        // loginButtonBarcode.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.CheckBox) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[17]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[12]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            );
        // These ten views carry binding tags from the layout; clearing them after mapping leaves
        // only the root tag set by setRootTag.
        this.loginBarcodeLayout.setTag(null);
        this.loginButtonKakaoLogin.setTag(null);
        this.loginButtonLogin.setTag(null);
        this.loginButtonPhoneLogin.setTag(null);
        this.loginCheckboxAutologin.setTag(null);
        this.loginCloseLayout.setTag(null);
        this.loginLayout.setTag(null);
        this.loginTextFindId.setTag(null);
        this.loginTextFindPass.setTag(null);
        this.loginTextJoinMember.setTag(null);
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
            // Setting 0x2 alone is enough, because the listener lookup and the listener
            // installation both test mask 0x3, which contains it.
            mDirtyFlags = 0x2L;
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
        // Only variable id 1 is accepted, the same id setActivity passes to notifyPropertyChanged;
        // any other id returns false and changes nothing.
        if (1 == variableId) {
            setActivity((com.alvobex.handset.classes.login.LoginActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.alvobex.handset.classes.login.LoginActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The activity is read once into a local, so both listeners and all nine views in this
        // pass see the same value.
        com.alvobex.handset.classes.login.LoginActivity activity = this.mActivity;
        android.view.View.OnClickListener androidViewViewOnClickListenerActivityClickLoginBtn = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerActivityAutologinClick = null;

        // With a null activity both listener locals stay null, so the block below detaches every
        // click listener rather than leaving ones aimed at an earlier activity.
        if ((dirtyFlags & 0x3L) != 0) {

                if (activity != null) {
                    // read activity::clickLoginBtn
                    androidViewViewOnClickListenerActivityClickLoginBtn = (((mLoginActivityClickLoginBtnAndroidViewViewOnClickListener == null) ? (mLoginActivityClickLoginBtnAndroidViewViewOnClickListener = new LoginClickListenerImpl()) : mLoginActivityClickLoginBtnAndroidViewViewOnClickListener).setValue(activity));
                    // read activity::autologinClick
                    androidViewViewOnClickListenerActivityAutologinClick = (((mLoginActivityAutologinClickAndroidViewViewOnClickListener == null) ? (mLoginActivityAutologinClickAndroidViewViewOnClickListener = new AutologinClickListenerImpl()) : mLoginActivityAutologinClickAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        // Eight views share the clickLoginBtn listener, so in these clicks the View argument is
        // the only thing that differs. Only the checkbox goes to autologinClick.
        if ((dirtyFlags & 0x3L) != 0) {
            this.loginBarcodeLayout.setOnClickListener(androidViewViewOnClickListenerActivityClickLoginBtn);
            this.loginButtonKakaoLogin.setOnClickListener(androidViewViewOnClickListenerActivityClickLoginBtn);
            this.loginButtonLogin.setOnClickListener(androidViewViewOnClickListenerActivityClickLoginBtn);
            this.loginButtonPhoneLogin.setOnClickListener(androidViewViewOnClickListenerActivityClickLoginBtn);
            this.loginCheckboxAutologin.setOnClickListener(androidViewViewOnClickListenerActivityAutologinClick);
            this.loginCloseLayout.setOnClickListener(androidViewViewOnClickListenerActivityClickLoginBtn);
            this.loginTextFindId.setOnClickListener(androidViewViewOnClickListenerActivityClickLoginBtn);
            this.loginTextFindPass.setOnClickListener(androidViewViewOnClickListenerActivityClickLoginBtn);
            this.loginTextJoinMember.setOnClickListener(androidViewViewOnClickListenerActivityClickLoginBtn);
        }
    }
    // Listener Stub Implementations
    public static class LoginClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * executeBindings calls setValue only with a non-null activity, and onClick calls this
         * target without a null check.
         */
        private com.alvobex.handset.classes.login.LoginActivity value;
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.clickLoginBtn(arg0); 
        }
        /**
         * Returning null for a null activity lets the result go straight into setOnClickListener,
         * which then removes the listener instead of installing one with no target.
         */
        public LoginClickListenerImpl setValue(com.alvobex.handset.classes.login.LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Works like LoginClickListenerImpl but forwards to autologinClick. It is a separate cached
     * object, so the checkbox and the other views reach different activity methods.
     */
    public static class AutologinClickListenerImpl implements android.view.View.OnClickListener{
        private com.alvobex.handset.classes.login.LoginActivity value;
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.autologinClick(arg0); 
        }
        public AutologinClickListenerImpl setValue(com.alvobex.handset.classes.login.LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
