/*
 * Source screen for a shared element transition demo. It binds a fixed image address, title and
 * subtitle to its layout. When the tapped area is clicked, it opens DevSETransSubActivity with the
 * same three values as extras, so the target shows identical content.
 */
package com.alvobex.handset.dev;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alvobex.handset.R;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.binding2.DevSeTransBinding;
import com.alvobex.handset.utils.AnimationUtils;

public class DevSETransActivity extends BaseDataBindingActivity<DevSeTransBinding> {

    /**
     * These values are held in fields so that onCreate and onClicks use the same strings.
     */
    private String imgUrl = ServerConfig.serverUrl("http://203.0.113.10:8362/common/file/getAbPathImage.do?atchFileId=202361");
    private String titleText = "드라마 남자친구에서 박보검이 선물한";
    private String subTitleText = "#송혜교립스틱 #로즈레드";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_se_trans;
    }

    @Override
    public void refreshView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);
        binding.setDataImg(imgUrl);
        binding.setDataTitle(titleText);
        binding.setDataSubTitle(subTitleText);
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
        switch (view.getId()){
            case R.id.dev_se_area:
                // The extra keys imgUrl, titleTxt and subTitleTxt must match the keys
                // DevSETransSubActivity reads in onCreate.
                Intent intent = new Intent(this, DevSETransSubActivity.class);
                intent.putExtra("imgUrl", imgUrl);
                intent.putExtra("titleTxt", titleText);
                intent.putExtra("subTitleTxt", subTitleText);
                // binding.devSeArea is passed as the shared view the transition starts from.
                AnimationUtils.startSharedElementTrans(context, binding.devSeArea, intent);
                break;
        }
    }
}
