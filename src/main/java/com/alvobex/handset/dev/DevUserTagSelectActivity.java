/*
 * Test picker that returns a fixed user tag to its caller. The first two items finish with result
 * code 200 and a tagText extra, and the third finishes with 400 and no data. Clicks on other view
 * ids do nothing and leave the screen open.
 */
package com.alvobex.handset.dev;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.binding2.DevUserTagSelectBinding;

public class DevUserTagSelectActivity extends BaseDataBindingActivity<DevUserTagSelectBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_usertag_select;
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
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.dm_tag_select_item1:
                // The returned text keeps its trailing space. DevUserTagActivity passes it
                // unchanged to insertText and to the tag log.
                intent.putExtra("tagText", "@abc1234 ");
                setResult(200, intent);
                finish();
                break;

            case R.id.dm_tag_select_item2:
                intent.putExtra("tagText", "@zzz1234 ");
                setResult(200, intent);
                finish();
                break;

            case R.id.dm_tag_select_item3:
                // Result 400 carries no intent, so the caller's result check skips it.
                setResult(400);
                finish();
                break;
        }
    }
}
