/*
 * Lets the user type a video link and hands it back to the calling screen. Data binding routes the
 * add button to itemClick, which accepts only text containing youtube.com or youtu.be and parses a
 * video id from it into videoId. It then returns RESULT_OK with type "youtube" and a one-element
 * "imageList" that holds the text as typed. The close button, the back key and a successful add
 * all finish with the same push-down animation. Tapping the background hides the keyboard.
 */
package com.alvobex.handset.classes.qna.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.binding2.QnaAddLinkBinding;
import com.alvobex.handset.utils.KeyboardUtils;

import java.util.ArrayList;

public class QnaAddLinkActivity extends BaseDataBindingActivity<QnaAddLinkBinding> {


    /**
     * Holds the id parsed by the latest add attempt and starts empty.
     */
    private String videoId = "";

    /**
     * Sent as the "type" extra of the result.
     */
    String linkType = "youtube";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qna_add_link;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout's data binding call itemClick on this activity.
        binding.setActivity(this);

        binding.header.tvHeaderTitle.setText(getResources().getString(R.string.AK_REVIEW_W_HEADER_TITLE_ADD_LINK));
        binding.header.btnNavClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.anim_none, R.anim.anim_fragment_push_down);
            }
        });
        binding.qnaAddLinkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(context, binding.qnaMiddleEdt1);
            }
        });
    }

    
    public void itemClick(View v) {
        int id = v.getId();
        if (id == R.id.addBtn) {

            String value = binding.qnaMiddleEdt1.getText().toString();
            if (isValidString(value)) {
                try {
                    if (value.contains("youtube.com")) {    //	유튜브 URL 정보
                        String[] splitUrl_youtube = value.split("/");
                        videoId = splitUrl_youtube[splitUrl_youtube.length - 1];

                        if (videoId.contains("?v=")) {		//	유튜브 URL 정보
                            String[] splitValue = videoId.split("[?]v=");
                            videoId = splitValue[splitValue.length - 1];

                            if (videoId.contains("&")) {	//	유튜브 URL 정보
                                String[] splitValue_2 = videoId.split("[&]");
                                videoId = splitValue_2[0];
                            }
                        }
                    } else if (value.contains("youtu.be")) {	//	유튜브 URL 정보
                        String[] splitUrl_youtube = value.split("/");
                        videoId = splitUrl_youtube[splitUrl_youtube.length - 1];

                        if (videoId.contains("?")) {	//	유튜브 URL 정보
                            String[] splitValue = videoId.split("[?]");
                            videoId = splitValue[0];
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "URL을 입력해주세요", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "URL을 입력해주세요", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The result reuses the launching intent, so its original extras are returned
                // along with these.
                ArrayList<String> imgs = new ArrayList<>();
                imgs.add(value);
                Intent resultIntent = getIntent();
                resultIntent.putExtra("type", linkType);
                resultIntent.putStringArrayListExtra("imageList", imgs);
                setResult(RESULT_OK, resultIntent);
                finish();
                overridePendingTransition(R.anim.anim_none, R.anim.anim_fragment_push_down);
            } else {
                Toast.makeText(getApplicationContext(), "URL을 입력해주세요", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void refreshView() {
    }

    /**
     * Returns false for null or empty text; text made only of spaces passes.
     */
    public static boolean isValidString(String value) {
        if (value != null && value.length() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Closes with the same animation as the close button instead of the default transition.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.anim_none, R.anim.anim_fragment_push_down);
    }
}
