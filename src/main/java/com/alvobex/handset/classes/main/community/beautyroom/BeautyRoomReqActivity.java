/*
 * Builds and sends a request to open a beauty room. The category dialog is filled from
 * callBtRoomReqCtgr each time it opens, and it stores the chosen code in category. The image
 * picker stores a file path in imagePath. commit checks the name, category and description, then
 * sends everything as multipart parts through callBeautyRoomReq. These two fields are the state
 * shared by the click handlers, onActivityResult and commit.
 */
package com.alvobex.handset.classes.main.community.beautyroom;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.alvobex.handset.R;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.beauty.response.RoomCategoryResponse;
import com.alvobex.handset.binding2.BeautyRoomReqActivityBinding;
import com.alvobex.handset.model.ResultStatus;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.utils.ImageUtils;
import com.alvobex.handset.utils.SLog;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Beauty room request: the member names a new room, picks its category, describes it, may attach a banner
 * image and offer to be its manager; the request goes to /renew/room/openJson.do.
 */
public class BeautyRoomReqActivity extends BaseDataBindingActivity<BeautyRoomReqActivityBinding> {

    /**
     * Request code of the gallery pick, matched in onActivityResult.
     */
    static final int REQ_IMAGE = 501;
    /**
     * Used here only as the denominator of the character counter.
     */
    private static final int CONTENT_MAX = 500;

    /**
     * Holds the category code, not its name. It stays empty until one is picked, and commit
     * refuses it while empty.
     */
    private String category = "";
    /**
     * Path of the chosen banner file; null means the request goes without an image.
     */
    private String imagePath = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_beauty_room_req;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);
        binding.brrContentCountAll.setText("/" + CONTENT_MAX);
        binding.brrContentCount.setText("0");
        binding.brrContentInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                // The counter shows the current length; for example, 120 characters reads "120"
                // beside "/500".
                binding.brrContentCount.setText(String.valueOf(s.length()));
            }
        });
    }

    @Override
    public void refreshView() {
    }

    public void onClicks(View view) {
        if (view == binding.beautyRoomReqImgBtn) {
            // The result arrives in onActivityResult under REQ_IMAGE.
            Intent pick = new Intent(Intent.ACTION_PICK);
            pick.setType("image/*");
            startActivityForResult(pick, REQ_IMAGE);
        } else if (view == binding.beautyRoomReqCancel) {
            // Clearing both the path and the preview drops the image from the next commit.
            imagePath = null;
            binding.beautyRoomReqImg.setImageDrawable(null);
        } else if (view == binding.brrCategorySelect) {
            // the categories (code and name) come from the server; the request carries the code
            AppPreferences prefs = AppPreferences.getInstance(this);
            api().callBtRoomReqCtgr(prefs.getPREF_APP_CSTMID(), prefs.getPREF_APP_UCSTMID(), prefs.getPREF_APP_SESSIONKEY())
                    .enqueue(new Callback<RoomCategoryResponse>() {
                @Override
                public void onResponse(Call<RoomCategoryResponse> call, Response<RoomCategoryResponse> response) {
                    // A failed call, an empty body or a missing list shows the failure toast and
                    // opens no dialog.
                    if (!response.isSuccessful() || response.body() == null || response.body().getRoomCategoryList() == null) {
                        Toast.makeText(BeautyRoomReqActivity.this, R.string.beauty_room_req_msg_fail, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    List<RoomCategoryResponse.RoomCategory> list = response.body().getRoomCategoryList();
                    String[] names = new String[list.size()];
                    for (int i = 0; i < names.length; i++) {
                        names[i] = list.get(i).getCodeNm();
                    }
                    // The dialog index maps back to the same list position. For example, which=2
                    // stores the code of list.get(2) in category and shows names[2].
                    new AlertDialog.Builder(BeautyRoomReqActivity.this).setTitle(R.string.beauty_room_req_category).setItems(names, (d, which) -> {
                        category = list.get(which).getCodeCd();
                        binding.brrCategorySelectNm.setText(names[which]);
                    }).show();
                }

                @Override
                public void onFailure(Call<RoomCategoryResponse> call, Throwable t) {
                    SLog.e(t.toString());
                    Toast.makeText(BeautyRoomReqActivity.this, R.string.beauty_room_req_msg_fail, Toast.LENGTH_SHORT).show();
                }
            });
        } else if (view == binding.brrCommit) {
            commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a URI, leaves the earlier image in place.
        if (requestCode == REQ_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // commit later reads this path as a file, while the preview uses the URI directly.
            imagePath = ImageUtils.getRealPathFromURI(this, uri);
            binding.beautyRoomReqImg.setImageURI(uri);
        }
    }

    /**
     * Each call builds a new Retrofit service on a default OkHttpClient.
     */
    private HandsetApiService api() {
        return new Retrofit.Builder().baseUrl(ServerConfig.BASE_API_URL).client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create()).build().create(HandsetApiService.class);
    }

    private void commit() {
        String name = binding.brrNameInput.getText().toString().trim();
        String description = binding.brrContentInput.getText().toString().trim();
        // The checks run in this order, so with both the name and the category empty, only the
        // name hint appears.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, R.string.beauty_room_req_name_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(category)) {
            Toast.makeText(this, R.string.beauty_room_req_category_default, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(description)) {
            Toast.makeText(this, R.string.beauty_room_req_contents_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        AppPreferences prefs = AppPreferences.getInstance(this);
        MediaType text = MediaType.parse("text/plain");
        MultipartBody.Part image = null;
        if (imagePath != null) {
            // The part is named "imageFile" and carries the file's own name; without an image, the
            // argument stays null.
            File file = new File(imagePath);
            image = MultipartBody.Part.createFormData("imageFile", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        HandsetApiService api = api();
        showLoading();
        // Parts in order: session key, UCSTMID, CSTMID, name, category code, description, "Y" or
        // "N" from the manager check, then the image.
        api.callBeautyRoomReq(RequestBody.create(text, prefs.getPREF_APP_SESSIONKEY()), RequestBody.create(text, prefs.getPREF_APP_UCSTMID()),
                RequestBody.create(text, prefs.getPREF_APP_CSTMID()), RequestBody.create(text, name), RequestBody.create(text, category),
                RequestBody.create(text, description), RequestBody.create(text, binding.brrMasterCheck.isChecked() ? "Y" : "N"), image)
                .enqueue(new Callback<ResultStatus>() {
                    @Override
                    public void onResponse(Call<ResultStatus> call, Response<ResultStatus> response) {
                        hideLoading();
                        // Success needs an HTTP success, a body and result code "200". Anything
                        // else shows the same failure toast and keeps the form.
                        if (response.isSuccessful() && response.body() != null && "200".equals(response.body().getResultCode())) {
                            Toast.makeText(BeautyRoomReqActivity.this, R.string.beauty_room_req_commit_complete, Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(BeautyRoomReqActivity.this, R.string.beauty_room_req_msg_fail, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultStatus> call, Throwable t) {
                        // Loading is hidden before the toast, so after a failed send the form can
                        // be sent again.
                        hideLoading();
                        SLog.e(t.toString());
                        Toast.makeText(BeautyRoomReqActivity.this, R.string.beauty_room_req_msg_fail, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
