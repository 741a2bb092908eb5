/*
 * Test screen for user tags in a text input. A UserTagHelper created in onCreate highlights tags
 * in dvUsertagInput, getUserTagList shows the tags found in the input, and onActivityResult
 * inserts a tag picked on another screen. Each picked tag is also added to the shared UserTagLog,
 * whose contents getUserTagList passes to UserTagUtils.getUserTag.
 */
package com.alvobex.handset.dev;

import com.alvobex.handset.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.binding2.DevUserTagBinding;
import com.alvobex.handset.selection.UserTagLog;
import com.alvobex.handset.utils.usertag.UserTagHelper;
import com.alvobex.handset.utils.usertag.UserTagUtils;

import java.util.List;

public class DevUserTagActivity extends BaseDataBindingActivity<DevUserTagBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_usertag;
    }

    @Override
    public void refreshView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);

        tagHelper = UserTagHelper.Creator.create(getResources().getColor(R.color.usertag_highlight));
        tagHelper.handle(binding.dvUsertagInput);
    }

    private UserTagHelper tagHelper;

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

    public void getUserTagList(View view){
        //입력된 텍스트에서 유저태그 리스트 가져오기
        List<String> list = UserTagUtils.getUserTag(binding.dvUsertagInput, UserTagLog.getInstance().getUserTagLog());
        String tagList = "";
        // Each tag gets a leading space, so [@a, @b] becomes " @a @b". An empty list clears the
        // text view.
        for (int i=0; i<list.size(); i++){
            tagList += " "+list.get(i);
        }
        binding.dvUsertagList.setText(tagList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1003 with result 200 and non-null data is handled. DevUserTagSelectActivity
        // returns 200 with tagText for its first two items and 400 without data for the third,
        // which is ignored.
        if( requestCode == 1003 ){
            if( resultCode == 200 && data != null ){
                UserTagUtils.deleteText(binding.dvUsertagInput);

                //가져온 유저태그 입력
                String getTagText = data.getStringExtra("tagText");
                UserTagUtils.insertText(binding.dvUsertagInput, getTagText, getResources().getColor(R.color.usertag_text) );

                //로그에 추가
                UserTagLog.getInstance().addUserTagLog(getTagText);
            }
        }
    }
}
