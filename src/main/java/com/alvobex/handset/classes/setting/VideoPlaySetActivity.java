/*
 * Three check boxes act as one choice: select checks the given box and unchecks the other two. On
 * OK the boxes are read back into a single letter before saving.
 */
package com.alvobex.handset.classes.setting;

import android.os.Bundle;
import android.view.View;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.binding2.VideoPlaySetBinding;
import com.alvobex.handset.prefs.AppPreferences;

/**
 * Video autoplay setting: A (Wi-Fi and mobile data), W (Wi-Fi only) or N (never), one at a time.
 * OK stores it (PREF_VIDEO_AUTO_SETTING, read by CommonUtils.getVideoAutoYN and shown by
 * SettingActivity) and closes.
 */
public class VideoPlaySetActivity extends BaseDataBindingActivity<VideoPlaySetBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play_set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);
        String value = AppPreferences.getInstance(context).getPREF_VIDEO_AUTO_SETTING();
        // A stored "A" or "W" picks its own box; any other value, null included, picks N.
        select("A".equals(value) ? binding.vpsCbA : "W".equals(value) ? binding.vpsCbW : binding.vpsCbN);
    }

    /**
     * Passing a view that is none of the three boxes would uncheck all of them.
     */
    private void select(View v) {
        binding.vpsCbA.setChecked(v == binding.vpsCbA);
        binding.vpsCbW.setChecked(v == binding.vpsCbW);
        binding.vpsCbN.setChecked(v == binding.vpsCbN);
    }

    public void onClicks(View v) {
        if (v == binding.vpsCbA || v == binding.vpsCbW || v == binding.vpsCbN) {
            select(v);
        } else if (v == binding.vpsOk) {
            // Boxes are read in the order A, W, N. Since select leaves exactly one checked, the
            // first checked box gives the value.
            String value = binding.vpsCbA.isChecked() ? "A" : binding.vpsCbW.isChecked() ? "W" : "N";
            AppPreferences.getInstance(context).setPREF_VIDEO_AUTO_SETTING(value);
            onBackPressed();
        } else if (v == binding.vpsBack) {
            // Back closes without saving; only OK writes the preference.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    @Override
    public void refreshView() {
    }
}
