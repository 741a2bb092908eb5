/*
 * Target screen of the shared element demo. It reads the source view's geometry and display texts
 * from the launching intent, binds the texts, and animates its content area from the source bounds
 * into place before the first frame is drawn. The computed offsets and scales are kept in fields
 * that are saved across recreation. This lets onBackPressed run the reverse animation with the
 * same numbers and finish only when that animation ends.
 */
package com.alvobex.handset.dev;

import com.alvobex.handset.R;
import android.animation.Animator;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.binding2.DevSETransSubBinding;
import com.alvobex.handset.selection.BrightnessState;
import com.alvobex.handset.utils.AnimationUtils;
import com.alvobex.handset.utils.SLog;

public class DevSETransSubActivity extends BaseDataBindingActivity<DevSETransSubBinding> {

    private int orientation;
    private String imgUrl;
    private String titleText;
    private String subTitleText;

    /**
     * Translation and scale between the source view and devSeSubImg. They are filled on first
     * launch in onPreDraw or from saved state, and read by onBackPressed.
     */
    private int offsetX;
    private int offsetY;
    private float scaleX;
    private float scaleY;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_se_trans_sub;
    }

    @Override
    public void refreshView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);

        try {
            // getInt returns 0 for a missing key. If the intent carries no extras at all, the
            // resulting exception is caught below and nothing is bound.
            Bundle extras = getIntent().getExtras();
            final int top = extras.getInt("top");
            final int left = extras.getInt("left");
            final int width = extras.getInt("width");
            final int height = extras.getInt("height");
            orientation = extras.getInt("orientation");
            imgUrl = extras.getString("imgUrl");
            titleText = extras.getString("titleTxt");
            subTitleText = extras.getString("subTitleTxt");

            binding.setDataImg(imgUrl);
            binding.setDataTitle(titleText);
            binding.setDataSubTitle(subTitleText);

            // The enter animation runs only on first creation. After recreation it is skipped, and
            // the fields are restored from the saved state.
            if (savedInstanceState == null) {
                // Measuring waits for the pre-draw pass, when devSeSubImg has its laid-out size
                // and screen position.
                binding.devSeSubImg.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    public boolean onPreDraw() {
                        // Removing the listener first makes the enter animation run once rather
                        // than on every redraw.
                        binding.devSeSubImg.getViewTreeObserver().removeOnPreDrawListener(this);

                        // offset and scale from the source view's bounds to this image
                        int[] screenLocation = new int[2];
                        binding.devSeSubImg.getLocationOnScreen(screenLocation);
                        // The offset is the source position minus the current position, e.g. left
                        // 100 and on-screen x 40 give offsetX 60.
                        offsetX = left - screenLocation[0];
                        offsetY = top - screenLocation[1];

                        // The scale divides the source size by the image size times device
                        // density, e.g. width 300 over 150 times 2 gives 1.0.
                        scaleX = width / (binding.devSeSubImg.getWidth() * BrightnessState.getInstance().getDeviceDensity());
                        scaleY = height / (binding.devSeSubImg.getHeight() * BrightnessState.getInstance().getDeviceDensity());


                        Animator.AnimatorListener enterlistoner = new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }
                        };

                        AnimationUtils.runEnterSETrans( 250L, binding.devSeSubArea, scaleX, scaleY, offsetX, offsetY, enterlistoner );

                        // Returning true lets this frame draw.
                        return true;
                    }
                });
            } else {
                // These keys must match the ones written in onSaveInstanceState.
                offsetX = savedInstanceState.getInt("offsetX");
                offsetY = savedInstanceState.getInt("offsetY");
                scaleX = savedInstanceState.getFloat("scaleX");
                scaleY = savedInstanceState.getFloat("scaleY");
            }
        } catch (Exception e){
            SLog.e(e.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a recreated instance can still reverse the transition.
        outState.putInt("offsetX", offsetX);
        outState.putInt("offsetY", offsetY);
        outState.putFloat("scaleX", scaleX);
        outState.putFloat("scaleY", scaleY);
    }

    /**
     * super.onBackPressed is not called here. Finishing waits until the exit animation ends.
     */
    @Override
    public void onBackPressed() {
        // reverse (쉐어드)
        Animator.AnimatorListener exitlistoner = new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {}
            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
                // Passing 0, 0 suppresses the default window animation, so only the reverse
                // transition is seen.
                overridePendingTransition(0, 0);
            }
            @Override public void onAnimationCancel(Animator animation) {}
            @Override public void onAnimationRepeat(Animator animation) {}
        };

        AnimationUtils.renExitSETrans( context, 250L, binding.devSeSubArea, orientation, scaleX, scaleY, offsetX, offsetY, exitlistoner );
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
