/*
 * Developer menu screen that binds itself to its layout and opens one of two test screens,
 * depending on which view was clicked. onCreate hands the activity to the binding, and onClicks
 * maps view ids to DevUserTagActivity or DevSETransActivity. The lifecycle overrides only delegate
 * to the base class.
 */
package com.alvobex.handset.dev;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.binding2.DevMainActivityBinding;

public class DevMainActivity extends BaseDataBindingActivity<DevMainActivityBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_main;
    }

    @Override
    public void refreshView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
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

    public void onClicks(View view){
        // A click from any other view id falls through without starting anything.
        switch (view.getId()){
            case R.id.dm_usertag:
                Intent intent = new Intent(this, DevUserTagActivity.class);
                startActivity(intent);
                break;
            case R.id.dm_setrans:
                Intent stIntent = new Intent(this, DevSETransActivity.class);
                startActivity(stIntent);
                break;
        }
    }
}
