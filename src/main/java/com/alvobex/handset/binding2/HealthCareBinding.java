/*
 * Binds a HealthCareCircleFragment to a health-care screen whose layout also contains an included
 * donation layout with its own DonationBinding. setFragment sets bit 0x2 and requests a rebind.
 * executeBindings then points eight buttons at eight small listener classes, each forwarding its
 * click to a different fragment method. The included binding is treated as a child: invalidateAll,
 * hasPendingBindings and setLifecycleOwner pass through to it, executeBindings ends by running its
 * pending bindings, and its change notifications set bit 0x1 here through onFieldChange. Every
 * flag read and write happens under the instance lock.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.alvobex.handset.healthcare.fit.HealthCareCircleFragment;
import com.triggertrap.seekarc.SeekArc;

/**
 * HealthCareFragmentBinding holds the view fields, the included healthCareDonation binding and the
 * fragment variable used here.
 */
public class HealthCareBinding extends HealthCareFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized to the 49 binding slots. Slot 6, the LinearLayout held as mboundView6, contains the
    // include_health_care_donation layout, whose binding goes into slot 10 and reaches the base
    // class as a DonationBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(49);
    sIncludes.setIncludes(6, new String[] {"include_health_care_donation"},
        new int[] {10}, new int[] {R.layout.include_health_care_donation});
    // Id-only views start at slot 11; slots 0 to 10 hold the bound views and the included binding.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraintLayout4, 11);
    sViewsWithIds.put(R.id.healthDate, 12);
    // For example seekArc lands in slot 13 and is passed to the base class as a SeekArc.
    sViewsWithIds.put(R.id.seekArc, 13);
    sViewsWithIds.put(R.id.constraintLayout5_0330, 14);
    sViewsWithIds.put(R.id.textView25, 15);
    sViewsWithIds.put(R.id.guideline_032d, 16);
    sViewsWithIds.put(R.id.textView6, 17);
    sViewsWithIds.put(R.id.textView7, 18);
    sViewsWithIds.put(R.id.textView4, 19);
    sViewsWithIds.put(R.id.imageView3, 20);
    sViewsWithIds.put(R.id.constraintLayout2_030e, 21);
    sViewsWithIds.put(R.id.textView2, 22);
    sViewsWithIds.put(R.id.imageView2, 23);
    sViewsWithIds.put(R.id.imageView, 24);
    sViewsWithIds.put(R.id.textView, 25);
    sViewsWithIds.put(R.id.textView3, 26);
    sViewsWithIds.put(R.id.textView26, 27);
    sViewsWithIds.put(R.id.textView27, 28);
    sViewsWithIds.put(R.id.lottieAnimationView, 29);
    sViewsWithIds.put(R.id.textView28, 30);
    sViewsWithIds.put(R.id.lottieAnimationView2, 31);
    sViewsWithIds.put(R.id.textView24, 32);
    sViewsWithIds.put(R.id.textView16, 33);
    sViewsWithIds.put(R.id.textView8, 34);
    sViewsWithIds.put(R.id.textView17, 35);
    sViewsWithIds.put(R.id.textView9, 36);
    sViewsWithIds.put(R.id.textView18, 37);
    sViewsWithIds.put(R.id.textView10, 38);
    sViewsWithIds.put(R.id.textView19, 39);
    sViewsWithIds.put(R.id.textView11, 40);
    sViewsWithIds.put(R.id.textView20, 41);
    sViewsWithIds.put(R.id.textView12, 42);
    sViewsWithIds.put(R.id.textView21, 43);
    sViewsWithIds.put(R.id.textView13, 44);
    sViewsWithIds.put(R.id.textView22, 45);
    sViewsWithIds.put(R.id.textView14, 46);
    sViewsWithIds.put(R.id.textView23, 47);
    sViewsWithIds.put(R.id.textView15, 48);
  }
  // views
  private final LinearLayout mboundView0;
  /**
   * The buttons in slots 1, 2, 3 and 9 and the layouts in slots 0 and 6 have no field in the base
   * class. This class keeps them so it can clear their tags and, for the buttons, set their
   * listeners.
   */
  private final Button mboundView1;
  private final Button mboundView2;
  private final Button mboundView3;
  private final LinearLayout mboundView6;
  private final Button mboundView9;
  // variables
  private TestClickListener mTestClickListener;
  /**
   * Each click target has one cached listener. It is created on the first pass that sees a
   * non-null fragment and is then reused, with only its fragment replaced.
   */
  private ViewListListener mViewListListener;
  private DisableFitListener mDisableFitListener;
  private Mission2Listener mMission2ClickHandler;
  private BeforeWeekListener mBeforeWeekClickHandler;
  private ViewListCameraListener mViewListCameraClickHandler;
  private AfterWeekListener mAfterWeekClickHandler;
  private Mission1Listener mMission1ClickHandler;

  /**
   * Stores the fragment, sets bit 0x2 and notifies property 10; the listeners change only on the
   * next executeBindings pass.
   */
  @Override
  public void setFragment(HealthCareCircleFragment Fragment) {
    this.fragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    this.notifyPropertyChanged(10);
    super.requestRebind();
  }
  /**
   * Only id 10 is accepted; any other id returns false and leaves state untouched.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (10 == variableId) {
      setFragment((HealthCareCircleFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public HealthCareBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills 49 slots and resolves the include at slot 10 as a DonationBinding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
  }
  private HealthCareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields: the included donation binding, handled as local
    // field 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (LottieAnimationView) bindings[29]
        , (LottieAnimationView) bindings[31]
        , (Button) bindings[7]
        , (Button) bindings[8]
        , (ConstraintLayout) bindings[5]
        , (ImageView) bindings[24]
        , (TextView) bindings[25]
        , (ImageView) bindings[23]
        , (TextView) bindings[22]
        , (ConstraintLayout) bindings[21]
        , (DonationBinding) bindings[10]
        , (ConstraintLayout) bindings[4]
        , (ImageView) bindings[20]
        , (TextView) bindings[26]
        , (TextView) bindings[19]
        , (TextView) bindings[12]
        , (ConstraintLayout) bindings[11]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , (TextView) bindings[34]
        , (TextView) bindings[36]
        , (TextView) bindings[38]
        , (TextView) bindings[40]
        , (TextView) bindings[42]
        , (TextView) bindings[44]
        , (TextView) bindings[46]
        , (TextView) bindings[48]
        , (TextView) bindings[33]
        , (TextView) bindings[35]
        , (TextView) bindings[37]
        , (TextView) bindings[39]
        , (TextView) bindings[41]
        , (TextView) bindings[43]
        , (TextView) bindings[45]
        , (TextView) bindings[47]
        , (TextView) bindings[32]
        , (Guideline) bindings[16]
        , (TextView) bindings[15]
        , (TextView) bindings[27]
        , (ConstraintLayout) bindings[14]
        , (SeekArc) bindings[13]
        , (TextView) bindings[28]
        , (TextView) bindings[30]
        );
    this.btHealthWeekGoal1.setTag(null);
    this.btHealthWeekGoal2.setTag(null);
    this.healthCameraBtn.setTag(null);
    // Makes this binding the container of the included one, so a rebind that the child requests
    // goes through this binding.
    setContainedBinding(this.healthCareDonation);
    this.healthDailyBtn.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (Button) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (Button) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (Button) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView6 = (LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView9 = (Button) bindings[9];
    this.mboundView9.setTag(null);
    setRootTag(root);
    // Starts with a full pass for this binding and for the included one.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with 0x4 alone, which the listener mask 0x6 includes.
      mDirtyFlags = 0x4L;
    }
    // The included binding keeps its own flags, so it has to be invalidated separately.
    healthCareDonation.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending change in the included binding also counts, since executeBindings here runs that
    // binding too.
    if (healthCareDonation.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same lifecycle owner on to the included binding.
    healthCareDonation.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included donation binding; other ids are not observed.
    switch (localFieldId) {
      case 0 :
        return onChangeHealthCareDonation((DonationBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHealthCareDonation(DonationBinding HealthCareDonation, int fieldId) {
    // Only field id 0 marks this binding dirty, with bit 0x1; any other field id returns false.
    // Bit 0x1 is outside the 0x6 mask, so it triggers no listener work, but it keeps
    // hasPendingBindings true until the next pass clears it.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags under the lock, so a setFragment call made during the pass is
    // kept for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fragment
    HealthCareCircleFragment Fragment = fragment;
    // Fragment != null
    boolean FragmentJavaLangObjectNull = false;

    TestClickListener ViewModelTest = null;

    ViewListListener ViewModelViewListListener = null;

    DisableFitListener ViewModelDisableFit = null;

    Mission2Listener ViewModelClickMission2Kotlin16AndroidTriggerTestHealthCareCircleAndroidViewViewUnit12 = null;

    BeforeWeekListener ViewModelClickBeforeWeekKotlin16AndroidTriggerTestHealthCareCircleAndroidViewViewUnit13 = null;

    ViewListCameraListener ViewModelClickViewListCameraKotlin16AndroidTriggerTestHealthCareCircleAndroidViewViewUnit14 = null;

    AfterWeekListener ViewModelClickAfterWeekKotlin16AndroidTriggerTestHealthCareCircleAndroidViewViewUnit15 = null;

    Mission1Listener ViewModelClickMission1Kotlin16AndroidTriggerTestHealthCareCircleAndroidViewViewUnit16 = null;

    FragmentJavaLangObjectNull = (Fragment) != (null);
    // All eight listeners are prepared together because they share the fragment bit; with a null
    // fragment they all stay null.
    if (((dirtyFlags & 0x6L) != 0) && FragmentJavaLangObjectNull) {

      ViewModelTest = (mTestClickListener == null) ? (mTestClickListener = new TestClickListener()) : mTestClickListener;
      // setValue returns null for a null fragment and the listener itself otherwise; here the
      // fragment is already known to be non-null.
      ViewModelTest = ViewModelTest.setValue(Fragment);

      ViewModelViewListListener = (mViewListListener == null) ? (mViewListListener = new ViewListListener()) : mViewListListener;
      ViewModelViewListListener = ViewModelViewListListener.setValue(Fragment);

      ViewModelDisableFit = (mDisableFitListener == null) ? (mDisableFitListener = new DisableFitListener()) : mDisableFitListener;
      ViewModelDisableFit = ViewModelDisableFit.setValue(Fragment);

      ViewModelClickMission2Kotlin16AndroidTriggerTestHealthCareCircleAndroidViewViewUnit12 = (mMission2ClickHandler == null) ? (mMission2ClickHandler = new Mission2Listener()) : mMission2ClickHandler;
      ViewModelClickMission2Kotlin16AndroidTriggerTestHealthCareCircleAndroidViewViewUnit12 = ViewModelClickMission2Kotlin16AndroidTriggerTestHealthCareCircleAndroidViewViewUnit12.setValue(Fragment);

      ViewModelClickBeforeWeekKotlin16AndroidTriggerTestHealthCareCircleAndroidViewViewUnit13 = (mBeforeWeekClickHandler == null) ? (mBeforeWeekClickHandler = new BeforeWeekListener()) : mBeforeWeekClickHandler;
      ViewModelClickBeforeWeekKotlin16AndroidTriggerTestHealthCareCircleAndroidViewViewUnit13 = ViewModelClickBeforeWeekKotlin16AndroidTriggerTestHealthCareCircleAndroidViewViewUnit13.setValue(Fragment);

      ViewModelClickViewListCameraKotlin16AndroidTriggerTestHealthCareCircleAndroidViewViewUnit14 = (mViewListCameraClickHandler == null) ? (mViewListCameraClickHandler = new ViewListCameraListener()) : mViewListCameraClickHandler;
      ViewModelClickViewListCameraKotlin16AndroidTriggerTestHealthCareCircleAndroidViewViewUnit14 = ViewModelClickViewListCameraKotlin16AndroidTriggerTestHealthCareCircleAndroidViewViewUnit14.setValue(Fragment);

      ViewModelClickAfterWeekKotlin16AndroidTriggerTestHealthCareCircleAndroidViewViewUnit15 = (mAfterWeekClickHandler == null) ? (mAfterWeekClickHandler = new AfterWeekListener()) : mAfterWeekClickHandler;
      ViewModelClickAfterWeekKotlin16AndroidTriggerTestHealthCareCircleAndroidViewViewUnit15 = ViewModelClickAfterWeekKotlin16AndroidTriggerTestHealthCareCircleAndroidViewViewUnit15.setValue(Fragment);

      ViewModelClickMission1Kotlin16AndroidTriggerTestHealthCareCircleAndroidViewViewUnit16 = (mMission1ClickHandler == null) ? (mMission1ClickHandler = new Mission1Listener()) : mMission1ClickHandler;
      ViewModelClickMission1Kotlin16AndroidTriggerTestHealthCareCircleAndroidViewViewUnit16 = ViewModelClickMission1Kotlin16AndroidTriggerTestHealthCareCircleAndroidViewViewUnit16.setValue(Fragment);
    }
    // Example: setFragment(null) sets 0x2, 0x2 & 0x6 is nonzero, the listeners stay null, and all
    // eight buttons lose their click handlers.
    if ((dirtyFlags & 0x6L) != 0) {

      // The week-goal buttons go to clickMission1 and clickMission2, the camera button to
      // clickViewListCamera and the daily button to clickViewList.
      this.btHealthWeekGoal1.setOnClickListener(ViewModelClickMission1Kotlin16AndroidTriggerTestHealthCareCircleAndroidViewViewUnit16);
      this.btHealthWeekGoal2.setOnClickListener(ViewModelClickMission2Kotlin16AndroidTriggerTestHealthCareCircleAndroidViewViewUnit12);
      this.healthCameraBtn.setOnClickListener(ViewModelClickViewListCameraKotlin16AndroidTriggerTestHealthCareCircleAndroidViewViewUnit14);
      this.healthDailyBtn.setOnClickListener(ViewModelViewListListener);
      // mboundView1 and mboundView2 go to clickBeforeWeek and clickAfterWeek, mboundView3 calls
      // testClick and mboundView9 calls clickDisableFit.
      this.mboundView1.setOnClickListener(ViewModelClickBeforeWeekKotlin16AndroidTriggerTestHealthCareCircleAndroidViewViewUnit13);
      this.mboundView2.setOnClickListener(ViewModelClickAfterWeekKotlin16AndroidTriggerTestHealthCareCircleAndroidViewViewUnit15);
      this.mboundView3.setOnClickListener(ViewModelTest);
      this.mboundView9.setOnClickListener(ViewModelDisableFit);
    }
    // Runs on every pass, whatever the flags, so pending changes in the included donation binding
    // are applied in the same pass.
    ViewDataBinding.executeBindingsOn(this.healthCareDonation);
  }
  // Listener Stub Implementations
  public static class TestClickListener implements View.OnClickListener{
    /**
     * The fragment that clicks on mboundView3 reach through testClick; it is set on each pass that
     * sees the fragment bit with a non-null fragment.
     */
    private HealthCareCircleFragment value;
    public TestClickListener setValue(HealthCareCircleFragment value) {
      this.value = value;
      // Every listener below keeps the same rule: null in gives null out, so the button is bound
      // with no listener.
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.testClick(arg0); 
    }
  }
  /**
   * Forwards clicks from healthDailyBtn to clickViewList on the stored fragment.
   */
  public static class ViewListListener implements View.OnClickListener{
    private HealthCareCircleFragment value;
    public ViewListListener setValue(HealthCareCircleFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.clickViewList(arg0); 
    }
  }
  /**
   * Forwards clicks from mboundView9 to clickDisableFit on the stored fragment.
   */
  public static class DisableFitListener implements View.OnClickListener{
    private HealthCareCircleFragment value;
    public DisableFitListener setValue(HealthCareCircleFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.clickDisableFit(arg0); 
    }
  }
  /**
   * Forwards clicks from btHealthWeekGoal2 to clickMission2 on the stored fragment.
   */
  public static class Mission2Listener implements View.OnClickListener{
    private HealthCareCircleFragment value;
    public Mission2Listener setValue(HealthCareCircleFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.clickMission2(arg0); 
    }
  }
  /**
   * Forwards clicks from mboundView1 to clickBeforeWeek on the stored fragment.
   */
  public static class BeforeWeekListener implements View.OnClickListener{
    private HealthCareCircleFragment value;
    public BeforeWeekListener setValue(HealthCareCircleFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.clickBeforeWeek(arg0); 
    }
  }
  /**
   * Forwards clicks from healthCameraBtn to clickViewListCamera on the stored fragment.
   */
  public static class ViewListCameraListener implements View.OnClickListener{
    private HealthCareCircleFragment value;
    public ViewListCameraListener setValue(HealthCareCircleFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.clickViewListCamera(arg0); 
    }
  }
  /**
   * Forwards clicks from mboundView2 to clickAfterWeek on the stored fragment.
   */
  public static class AfterWeekListener implements View.OnClickListener{
    private HealthCareCircleFragment value;
    public AfterWeekListener setValue(HealthCareCircleFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.clickAfterWeek(arg0); 
    }
  }
  /**
   * Forwards clicks from btHealthWeekGoal1 to clickMission1 on the stored fragment.
   */
  public static class Mission1Listener implements View.OnClickListener{
    private HealthCareCircleFragment value;
    public Mission1Listener setValue(HealthCareCircleFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.clickMission1(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): healthCareDonation
    flag 1 (0x2L): Fragment
    flag 2 (0x4L): invalidateAll
  flag mapping end*/
}
