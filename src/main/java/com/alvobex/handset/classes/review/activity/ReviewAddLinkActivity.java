/*
 * Lets the user paste a video link, checks that it is a YouTube URL and returns it to the caller.
 * itemClick handles the complete button. It trims the text and rejects empty input, or a host
 * other than youtube.com or youtu.be, with a toast. It then parses a video id from the path. On
 * success it puts the full trimmed URL into a one-element "imageList" extra, sets "type" to
 * linkType and finishes with RESULT_OK. Tapping the outer layout closes without a result; tapping
 * the inner layout only hides the keyboard.
 */
package com.alvobex.handset.classes.review.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.binding2.ReviewAddLinkBinding;
import com.alvobex.handset.utils.KeyboardUtils;

import java.util.ArrayList;

public class ReviewAddLinkActivity extends BaseDataBindingActivity<ReviewAddLinkBinding> {

    private ConstraintLayout linkLayout;
    /**
     * Sent back as the "type" extra; nothing in this class changes it.
     */
    String linkType = "youtube";
    private String videoId;

    /**
     * True for any non-null string with at least one character. Whitespace counts, so callers trim
     * first, as itemClick does.
     */
    public static boolean isValidString(String str) {
        return str != null && str.length() > 0;
    }

    @Override
    public void refreshView() {

    }

    public void itemClick(View view) {
        String realId;
        if (view.getId() == R.id.review_link_complete) {
            String url = binding.reviewMiddleEdt1.getText().toString().trim();

            if (isValidString(url)) {
                try {
                    // For a youtube.com link the id is the last path segment with the "?v=" prefix
                    // and any "&" parameters removed. For example, ".../watch?v=abc&t=5" gives the
                    // segment "watch?v=abc&t=5", then "abc&t=5", then "abc".
                    if (url.contains("youtube.com")) {
                        String[] splitYoutubeUrl = url.split("/");

                        videoId = splitYoutubeUrl[splitYoutubeUrl.length - 1];
                        if (videoId.contains("?v=")) {
                            //먼저 Youtube Web 용 video id 런닝을 체크함
                            String dmid[] = videoId.split("[?]v=");
                            realId = dmid[dmid.length - 1];
                            if (realId.contains("&")) {
                                realId = realId.split("[&]")[0];
                            }

                            videoId = realId;
                        }
                    } else if (url.contains("youtu.be")) {
                        String[] splitYoutubeUrl = url.split("/");

                        videoId = splitYoutubeUrl[splitYoutubeUrl.length - 1];
                        if (videoId.contains("?")) {
                            realId = videoId.split("[?]")[0];
                            videoId = realId;
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "잘못된 링크입니다. 다시 입력해주세요", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "잘못된 링크입니다. 다시 입력해주세요", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The result carries the whole trimmed URL, not the parsed id, wrapped in a list
                // under the same "imageList" key that image pickers use.
                ArrayList<String> list = new ArrayList<String>();
                list.add(url);

                Intent intent = getIntent();
                intent.putExtra("type", linkType);
                intent.putStringArrayListExtra("imageList", list);
                setResult(Activity.RESULT_OK, intent);

                finish();
                overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
            } else
                Toast.makeText(getApplicationContext(), "URL을 입력해주세요", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);

        binding.header.tvHeaderTitle.setText(getResources().getString(R.string.addLink));

        linkLayout = (ConstraintLayout) findViewById(R.id.review_link_layout);
        // Tapping outside the input area closes the screen without setting a result.
        linkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
            }
        });

        binding.reviewAddLinkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(context, binding.reviewMiddleEdt1);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_review_add_link;
    }

}
