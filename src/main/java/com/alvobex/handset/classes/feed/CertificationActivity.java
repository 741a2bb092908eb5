package com.alvobex.handset.classes.feed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.binding2.CertificationBinding;
import com.alvobex.handset.classes.camera.CameraActivity;
import com.alvobex.handset.classes.camera.CameraEditActivity;
import com.alvobex.handset.classes.camera.CustomImgGalleryActivity;
import com.alvobex.handset.model.EventLog;
import com.alvobex.handset.model.FeedUpdateResponse;
import com.alvobex.handset.model.StatusResult;
import com.alvobex.handset.navigation.NavigationFragment;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.CommonDialog;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.ImageUtils;
import com.alvobex.handset.utils.SLog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import io.imqa.mpm.network.MPMInterceptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CertificationActivity extends BaseDataBindingActivity<CertificationBinding> {

    private static final String TAG = "CertificationActivity";
    private OkHttpClient httpClient;
    private HttpLoggingInterceptor loggingInterceptor;

    private Retrofit retrofit;
    private HandsetApiService feedApi;

    /**
     * Values from the launching intent plus post keys; seq identifies the post being edited, and
     * atchFileId is only filled by loadFeedDetail, so it stays empty for a new post.
     */
    private String feedType, eventId, totalText, totalOpenYn, seq="", atchFileId = "";
    private String feedImg;

    private Bitmap selectedBitmap = null;
    /**
     * Set only in mode U once a new image is picked; it switches saveFeed from sending an empty
     * part with imgType IU to uploading the bitmap with II.
     */
    private boolean imageChanged = false;
    private String mode;

    /**
     * Forwarded to CameraActivity as the step and distance extras.
     */
    private int step = 0;
    private double distance = 0.0;

    @Override
    public void refreshView() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification;
    }

    // 갤러리 화면 열기
    private void openGallery() {
        try {
            Intent intent = new Intent(context, CustomImgGalleryActivity.class);
            // Request code 512 is matched in onActivityResult, which reads GALLERY_IMG_PATH from
            // the returned intent.
            startActivityForResult(intent, 512);
            overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 취소 시 팝업 띄우기
    private void showCancelDialog() {

        String title = "";
        // Confirming closes the screen without calling setResult, so the caller receives
        // RESULT_CANCELED.
        if(mode.equals("U")) {
            title = "인증 피드 수정을 취소하시겠습니까?";
        } else {
            title = "인증 피드 작성을 취소하시겠습니까?";
        }

        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        CommonUtils.showDialog(builder, Boolean.TRUE, title, R.string.android_yes, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.setDismiss();
                finish();
                overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
            }
        }, R.string.android_no, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.setDismiss();
            }
        });
    }

    // 피드 저장
    private void saveFeed() {
        // The spinner is hidden in the callbacks, not here, because the upload runs asynchronously
        // after enqueue.
        showLoading();
        try {
            File selectedFile = null;
            RequestBody filePart = null;
            String filePath = "";
            String cstmId = "";
            String ucstmId = "";
            String contents = "";

            // 이미지를 새로운 값으로 넣을 시 selectedBitmap을 이용해서 selectedFile 생성
            boolean isNew = mode.equals("I");
            // A new post always uploads the current bitmap; an edit does so only after a new image
            // was picked. If building the file part throws, an empty part is sent in its place.
            if (isNew || imageChanged) {
                selectedFile = ImageUtils.bitmapToFile(this, selectedBitmap);
                try {
                    filePart = RequestBody.create(MediaType.parse("multipart/form-data"), selectedFile);
                } catch (Exception e) {
                    filePart = RequestBody.create(MediaType.parse("multipart/form-data"), "");
                }
                filePath = selectedFile.getPath();
                // Keeps only the file name for the part's filename, e.g. a path ending in
                // /cache/img.jpg gives img.jpg.
                filePath = filePath.substring(filePath.lastIndexOf("/") + 1);
            } else {
                // An edit keeping its stored image sends an empty file part and relies on imgType
                // IU and atchFileId to refer to the existing attachment.
                filePart = RequestBody.create(MediaType.parse("multipart/form-data"), "");
            }

            try {
                // Each preference read is wrapped separately, so a failure leaves that id as an
                // empty string without stopping the save.
                cstmId = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
            } catch (Exception e) {
                SLog.e(e.toString());
            }
            try {
                ucstmId = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
            } catch (Exception e) {
                SLog.e(e.toString());
            }
            contents = binding.include.etFeed.getText().toString();

            // 이미지 타입, 신규 등록이거나 수정 시 이미지를 변경하면 II, 변경하지 않으면 IU
            String imgType = "II";
            // Only mode U without a new image gets IU; mode I, or mode U with imageChanged true,
            // keeps II.
            if (mode.equals("U")) {
                if (imageChanged) {
                    imgType = "II";
                } else {
                    imgType = "IU";
                }
            }

            SLog.i("CertificationActivity_tag", "imgType : " + imgType + ", filePath : " + filePath + ", mAtchFileId : " + atchFileId);

            // The key closes the name's quotation mark and appends a filename attribute, so once
            // it is quoted as a part name the Content-Disposition header also carries filePath.
            // The 0 suffix is the single slot index shared by all three keys.
            String array_images_name = "arrayFile0\"; filename=\"" + filePath;
            String array_atchFileId = "arrayText0";
            String array_imgType = "arrayType0";

            Map<String, RequestBody> map = new HashMap<>();
            map.put(array_images_name, filePart);
            map.put(array_atchFileId, RequestBody.create(MediaType.parse("text/*"), atchFileId));
            map.put(array_imgType, RequestBody.create(MediaType.parse("text/*"), imgType));

            // Number of indexed slots in the map; only slot 0 is filled.
            int imgSize = 1;

            feedApi.callFeedSave(AppUtils.getTextReqBody(cstmId), AppUtils.getTextReqBody(ucstmId), AppUtils.getTextReqBody(eventId), AppUtils.getTextReqBody(mode), AppUtils.getTextReqBody(seq), AppUtils.getTextReqBody(contents), AppUtils.getTextReqBody(String.valueOf(imgSize)), map).enqueue(new Callback<StatusResult>() {
                @Override
                public void onResponse(Call<StatusResult> call, Response<StatusResult> response) {

                    // Success needs both an HTTP success status and resultCode 200 in the body;
                    // the event id then goes back to the caller with RESULT_OK.
                    if (response.isSuccessful()) {
                        if (response.body().getResultCode().equals("200")) {
                            hideLoading();
                            Intent intent = new Intent();
                            intent.putExtra("EVENT_ID", eventId);
                            setResult(RESULT_OK, intent);
                            finish();
                            overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
                        } else {
                            // A success status with any other resultCode shows a toast and leaves
                            // the screen open, so the user can retry.
                            hideLoading();
                            Toast.makeText(context, R.string.feed_save_error_mgs, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<StatusResult> call, Throwable t) {
                    // Network or conversion failures also keep the screen open with the same
                    // toast.
                    hideLoading();
                    Toast.makeText(context, R.string.feed_save_error_mgs, Toast.LENGTH_SHORT).show();
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /*****************************
     * 앨범에서 선택된 이미지 Bitmap => TempFile
     *****************************/
    private File saveBitmapToTempFile(Bitmap image) {
        File file = null;
        try {
            // Written to the cache directory so later steps can find it by name alone, as
            // loadScaledBitmap resolves names against getCacheDir. If createTempFile fails, null
            // is returned; if writing fails after that, a possibly incomplete file is returned.
            file = File.createTempFile("Beauty_", ".jpg", getCacheDir());
            FileOutputStream out = new FileOutputStream(file);
            image.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    // 앨범에서 이미지 선택 시 CameraEditActivity 호출
    private void startCameraEdit(File file) {
        // Only the name is passed on, which works because saveBitmapToTempFile placed the file in
        // the cache directory.
        String path = file.getName();
        Log.d(TAG, "CAPTURE:::: myImageFileUri = " + path);

        Intent intent = new Intent(this, CameraEditActivity.class);
        intent.putExtra("previewImage", path);
        intent.putExtra("myTotalCount", totalText);
        intent.putExtra("myTotalOpenYn", totalOpenYn);
        // ENTRY_TYPE 2 marks the gallery route, while goCameraIntent sends 1; both results return
        // under request code 2105.
        intent.putExtra("ENTRY_TYPE", 2);
        startActivityForResult(intent, 2105);

    }

    /*****************************
     * 이벤트 태깅
     *****************************/
    private void sendEventTagging(String screenName, String category, String aciton, String label) {
        SLog.i("CertificationActivity_setEventTagging", "screenName : " + screenName + ", category : " + category + ", action : " + aciton + ", label : " + label);
        // Analytics failures are logged and swallowed, so a tagging error never blocks the click
        // that triggered it.
        try {
            GoogleAnalyticsHelper ga = new GoogleAnalyticsHelper(context);
            ga.sendEvent(screenName, category, aciton, label);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /*****************************
     * imageView에 이미지 세팅
     *****************************/
    private void setSelectedImage(String filePath) {
        if (mode.equals("U")) {
            imageChanged = true;
        }
        SLog.i("Certificatiton_setSelectedImg", "isChangeImg : " + imageChanged);

        // Swapping the two cards also satisfies onCertifyClick, which treats a visible unselected
        // card as no photo attached.
        binding.include.cvUnSelectedImg.setVisibility(View.GONE);
        binding.include.cvSelectedImg.setVisibility(View.VISIBLE);

        // filePath is a file name inside the cache directory, not a full path; on an I/O failure
        // the bitmap is null and the view is cleared.
        selectedBitmap = loadScaledBitmap(filePath);
        binding.include.imgSelected.setImageBitmap(selectedBitmap);
    }

    // 저장 버튼 클릭 시 이미지 첨부 여부 확인 후 저장
    private void onCertifyClick() {
        // Photo presence is judged from card visibility, which setSelectedImage and loadFeedDetail
        // both switch.
        if(binding.include.cvUnSelectedImg.getVisibility() == View.VISIBLE) {
            final CommonDialog.Builder builder = new CommonDialog.Builder(context);
            CommonUtils.showDialog(builder, Boolean.FALSE,
                            "인증 사진을 첨부해야 피드 작성이 가능합니다.",
                            "확인",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    sendEventTagging("인증하기", "LETSWALK_Certify", "Popup-", "확인");
                                    builder.setDismiss();
                                }
                            });
        } else {
            // The analytics action is chosen by mode before the save starts.
            if(mode.equals("I")) {
                sendEventTagging("인증하기", "LETSWALK_Certify", "Detail-Regist", "등록");
            } else {
                sendEventTagging("인증하기", "LETSWALK_Certify", "Detail-Modify", "수정");
            }
            saveFeed();
        }
    }

    // 수정할 피드 상세 조회
    private void loadFeedDetail(String feedSeq, String eventId) {

        // The hideLoading calls in both callbacks end the spinner started here.
        showLoading();
        String cstmId = "";
        String ucstmId = "";

        try {
            cstmId = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        try {
            ucstmId = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        SLog.i("CertificationActivity_tag", "cstmid : " + cstmId + ", ucstmid : " + ucstmId + ", seq : " + feedSeq + ", eventId : " + eventId);
        // Request body for the detail call, built from cstmId, ucstmId, the post seq and the event
        // id.
        EventLog eventLog = new EventLog(cstmId, ucstmId, feedSeq, eventId);

        feedApi.callFeedDetail(eventLog).enqueue(new Callback<FeedUpdateResponse>() {
            @Override
            public void onResponse(Call<FeedUpdateResponse> call, Response<FeedUpdateResponse> response) {
                SLog.i("CertificationActivity_tag", response.toString());
                if (response.isSuccessful()) {
                    FeedUpdateResponse result = response.body();
                    SLog.i("CertificationActivity_tag", String.valueOf(result));
                    if(result != null) {
                        // Only the first content entry is used: its URL fills the preview and its
                        // atchFileId is kept for saveFeed. selectedBitmap is not set on this path,
                        // so an unchanged edit relies on the IU branch.
                        if(result.getFeedContentsList().size() != 0) {
                            binding.include.cvUnSelectedImg.setVisibility(View.GONE);
                            binding.include.cvSelectedImg.setVisibility(View.VISIBLE);

                            String imgUrl = result.getFeedContentsList().get(0).getImgFileUrl().trim();                            // 피드 이미지 URL 가져오기
                            Glide.with((Context) context)
                                    .load(imgUrl)                                                                               // load with Image Url
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)                                                   // 캐시 사용
                                    .into(binding.include.imgSelected);                                                               // imageView에 담기

                            atchFileId = result.getFeedContentsList().get(0).getAtchFileId();                                                // 첨부 파일ID 저장
                        }

                        // Text is applied only when present, so a post without text leaves the
                        // field empty.
                        if(result.getResult().getContents() != null) {
                            binding.include.etFeed.setText(result.getResult().getContents());                                 // 수정을 위해 피드 내용 가져오기
                        }
                    }
                    hideLoading();
                } else {
                    SLog.i("CertificationActivity_tag", response.message());
                    hideLoading();
                }
            }

            @Override
            public void onFailure(Call<FeedUpdateResponse> call, Throwable t) {
                hideLoading();
                SLog.e("CertificationActivity_tag", t.getMessage());
            }
        });

    }

    private float dpToPx(int dp) {
        // Converts using the current display density, e.g. 200 dp at a density of 3.0 gives 600
        // px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding.setActivity(this);
        initDrawer(binding.certificationDrawer, binding.btnNavMenuDotNew);

        // 네트워크 통신 처리
        loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE keeps the logging interceptor in the chain but makes it log nothing.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Connect, read and write timeouts are each five minutes. The application interceptor adds
        // a USER-AGENT header with the OS release, device model and app version to every request.
        httpClient = (new OkHttpClient.Builder())
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .addNetworkInterceptor(new MPMInterceptor())
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                        Request request = chain.request();
                        Request newRequest = request.newBuilder()
                                .addHeader("USER-AGENT", "Android " + Build.VERSION.RELEASE + ";" + Build.MODEL + ";BeautyPoint/" + CommonUtils.getAppVersion(context))
                                .build();
                        return chain.proceed(newRequest);
                    }
                })
                .addInterceptor(loggingInterceptor)
                .build();

        // The Gson converter maps response bodies into StatusResult and FeedUpdateResponse.
        retrofit = new Retrofit.Builder().baseUrl(ServerConfig.BASE_API_URL)
                .client(httpClient)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();

        feedApi = retrofit.create(HandsetApiService.class);

        // intent로부터 feedType, eventId, totalText, seq 값을 가져옴
        Intent intent = getIntent();
        feedType = intent.getStringExtra("feedType");
        eventId = intent.getStringExtra("eventId");
        totalText = intent.getStringExtra("totalText");
        seq = intent.getStringExtra("seq");

        // feedType에 따른 action 설정
        // 피드 등록, 피드 수정
        if (feedType.equals("feedWrite")) {
            mode = "I";
            binding.tvHeaderTitle.setText("인증하기");                                   // 헤더 Title 설정
            binding.btnFeedSave.setText("등록");                                          // 저장 버튼 라벨 설정
        } else if (feedType.equals("feedUpdate")) {
            mode = "U";
            binding.tvHeaderTitle.setText("수정하기");
            binding.btnFeedSave.setText("수정");
        }

        // 수정 모드일 때 화면 구성, 이미지와 피드 내용 렌더링
        if (mode.equals("U")) {
            // Only an edit loads the stored post; a new post starts with the empty photo card.
            loadFeedDetail(seq, eventId);
        }

        // 키보드가 올라왔을 때 layout설정
        // softkeyboard가 없을때 rootview height, softkeyboard 있을때 layout height, 이 둘 간의 차이값 구하기
        binding.layoutFeed.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // When the window is resized for the keyboard, layoutFeed shrinks while the root
                // keeps the full height, so the gap approximates the keyboard. For example, a root
                // of 2000 px and a layout of 1200 px give 800 px, above the 600 px that 200 dp is
                // at density 3.0.
                int heightDiff = binding.layoutFeed.getRootView().getHeight() - binding.layoutFeed.getHeight();
                float margin = dpToPx(200);

                // 차이값이 200dp보다 크면 softkeyboard enable된 상태, 내용 제목 위치로 스크롤
                if (heightDiff > margin) {
                    // Posting defers the scroll until the current layout pass is done, so
                    // tvContentsTitle's top is final. Because the listener fires on every layout
                    // pass, the scroll can repeat while the keyboard stays up.
                    binding.scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.scrollView.smoothScrollTo(0, binding.include.tvContentsTitle.getTop());
                        }
                    });
                }
            }
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A feedImg extra delivered to the running instance takes the same path as a camera
        // result; intents without it are ignored.
        String newFeedImg = intent.getStringExtra("feedImg");
        if (newFeedImg != null) {
            setSelectedImage(newFeedImg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Canceled results are ignored for both request codes, and exceptions from either branch
        // are logged by the outer catch.
        if (resultCode == RESULT_OK) {
            try{
                SLog.i("Certificatiton_onActivityResult", "Enter!!!");
                switch (requestCode) {
                    case 512:                                                   // 갤러리 이미지 선택 결과
                        File selectedFile = null;
                        String filePath = data.getStringExtra("GALLERY_IMG_PATH");
                        // An empty path means nothing was picked; a missing extra throws and is
                        // caught below.
                        if (!filePath.isEmpty()) {
                            try {
                                BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                                bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                Bitmap bitmap = BitmapFactory.decodeFile(filePath, bmOptions);
                                ExifInterface exif = new ExifInterface(filePath);

                                int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                                // The gallery file is decoded at full size and rotated according
                                // to its EXIF tag before copying, so the editor receives an
                                // upright image.
                                int exifDegree = exifOrientationToDegrees(exifOrientation);
                                SLog.e("exifDegree :::", exifDegree+"");

                                if(exifDegree != 0) {
                                    bitmap = ImageUtils.rotate(bitmap, exifDegree);
                                }

                                selectedFile = saveBitmapToTempFile(bitmap);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The rotated copy goes to CameraEditActivity, whose result comes back
                            // under 2105 like a direct camera capture.
                            startCameraEdit(selectedFile);
                        }
                        break;

                    case 2105:                                                  // 카메라 촬영 및 편집 결과
                        // The result holds a cache file name, which is stored and decoded for
                        // display.
                        feedImg = data.getStringExtra("feedImg");
                        setSelectedImage(feedImg);
                        break;
                }
            } catch (Exception e) {
                SLog.e("Feed_onActivityResult", e.getMessage());
            }
        }
    }

    public int exifOrientationToDegrees(int exifOrientation) {
        // Only the three rotation tags map to degrees; normal, flipped, transposed and unknown
        // values all yield 0 and leave the bitmap unrotated.
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) { return 90; }
        else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) { return 180; }
        else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) { return 270; }
        return 0;
    }

    // back button
    public void backView(View v) {
        showCancelDialog();
    }

    // home button
    public void clickHomeBtn(View v) {
        AppUtils.moveAppLink(context, "2", "MAIN", "", "");
    }

    // menu button
    public void clickMenuBtn(View v) {
        // NavigationFragment.isOpen is a static flag shared with the navigation screen; while it
        // is set, this activity closes with a slide instead of opening its own drawer.
        if(NavigationFragment.isOpen) {
            finish();
            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
        } else {
            setOpenDrawer(binding.certificationDrawer);
        }
    }

    // 카메라 실행하는 인터페이스
    public void goCameraIntent() {
        try {
            Intent intent = new Intent(context, CameraActivity.class);
            // ENTRY_TYPE 1 marks the direct camera route; the result returns under 2105.
            intent.putExtra("step", step);
            intent.putExtra("distance", distance);
            intent.putExtra("myTotalCount", totalText);
            intent.putExtra("myTotalOpenYn", totalOpenYn);
            intent.putExtra("ENTRY_TYPE", 1);
            startActivityForResult(intent, 2105);
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } catch (Exception e) {
            SLog.e("error!!! : ", e.toString());
        }
    }

    public void itemClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.btnFeedSave:                                              // 피드 저장
                onCertifyClick();
                break;
            case R.id.btnGallery:                                               // 갤러리에서 피드 이미지 선택
                sendEventTagging("인증하기", "LETSWALK_Certify", "Detail-Gallery", "사진");
                requestPermissionAlbum();
                break;
            case R.id.btnCamera:                                                // 카메라 촬영 피드 이미지 선택
                sendEventTagging("인증하기", "LETSWALK_Certify", "Detail-Camera", "카메라");
                requestPermissionCamera();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 511:
                // The three results match the three permissions requested under 511 by
                // requestPermissionCamera, in order: camera, write storage, read storage. Any
                // denial does nothing further.
                if (grantResults.length > 0
                        && grantResults[0] == 0
                        && grantResults[1] == 0
                        && grantResults[2] == 0) {      //카메라 권한 요청 시
                    goCameraIntent();
                }
                break;

            case 705:               // 앨범 권환 요청 시
                // Only the first result, read storage, is checked, even though write storage is
                // requested with it.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    openGallery();
                }
                break;
        }
    }

    public void requestPermissionAlbum() {
        // Before Android M, permissions are granted at install time, so the gallery opens
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (
                    checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        705);
            } else {
                //권한이 이미 있는 사용자의 케이스, 해야할 작업 수행
                openGallery();
            }
        } else {
            openGallery();
        }
    }

    /**
     * Returns true on every path; the actual permission outcome arrives later through
     * onRequestPermissionsResult.
     */
    public boolean requestPermissionCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (
                    checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                            || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        511);
            } else {
                //권한이 이미 있는 사용자의 케이스, 해야할 작업 수행
                goCameraIntent();
            }
        } else {
            goCameraIntent();
            return true;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first closes the end-side drawer and clears the shared open flag; only when the
        // drawer is already closed does it ask to discard the post.
        if (binding.certificationDrawer.isDrawerOpen(Gravity.END)) {
            binding.certificationDrawer.closeDrawers();
            if (NavigationFragment.isOpen) {
                NavigationFragment.isOpen = false;
            }
        } else {
            showCancelDialog();
        }
    }

    private Bitmap loadScaledBitmap(String fileName) {
        Bitmap bitmap = null;
        InputStream in = null;
        try {
            // fileName is resolved inside the cache directory.
            File cacheDir = new File(getCacheDir(), fileName);
            in = new FileInputStream(cacheDir);
            int originWidth, originHeight;
            BitmapFactory.Options o = new BitmapFactory.Options();
            // A bounds-only decode reads width and height without allocating pixels; the stream is
            // then reopened because this pass has consumed it.
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, o);
            in.close();

            in = new FileInputStream(cacheDir);
            originWidth = o.outWidth;
            originHeight = o.outHeight;

            // Square images are scaled to the display width on both sides, e.g. 3000 by 3000 on a
            // 1080 px wide display becomes 1080 by 1080, and smaller ones are enlarged.
            if (originWidth == originHeight) {
                Point displaySize = getDisplaySize();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                Bitmap origin = BitmapFactory.decodeStream(in, null, options);
                int minSize = displaySize.x;
                bitmap = Bitmap.createScaledBitmap(origin, minSize, minSize, true);
                System.gc();
            } else {
                int scale = 1;
                // The target is 12,000,000 pixels, and scale grows until the area divided by scale
                // squared is at or below it. For 6000 by 4000, scale 1 gives 24,000,000, which is
                // too large, and scale 2 gives 6,000,000, which stops the loop.
                double pixel = 12000000;

                while (originWidth * originHeight * (1 / Math.pow(scale, 2)) > pixel) {
                    scale++;
                }

                Log.d(TAG, "scale = " + scale
                        + ", orig-width: " + originWidth
                        + ", orig-height: " + originHeight);

                if (scale > 1) {
                    // Stepping back one keeps the sampled image above the target, so the exact
                    // resize below shrinks rather than enlarges; for 6000 by 4000 scale returns to
                    // 1. The decoder rounds inSampleSize down to a power of two.
                    scale--;

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = scale;

                    Bitmap temp = BitmapFactory.decodeStream(in, null, options);

                    int height = temp.getHeight();
                    int width = temp.getWidth();

                    Log.d(TAG, "1th scale operation dimenions - width: " + width + ", height: " + height);

                    // Solves x times y equal to 12,000,000 while keeping the sampled aspect ratio;
                    // for 6000 by 4000, y = sqrt(12,000,000 / 1.5) ≈ 2828 and x ≈ 4242.
                    double y = Math.sqrt(pixel / ((double) width / height));
                    double x = (y / height) * width;

                    Bitmap result = Bitmap.createScaledBitmap(temp, (int) x, (int) y, true);
                    temp.recycle();
                    System.gc();
                    bitmap = result;
                } else {
                    // Scale 1 means the image is already within 12,000,000 pixels, so it is
                    // decoded unchanged.
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }
            in.close();
            Log.d(TAG, "bitmap size - width: " + bitmap.getWidth() + ", height: " + bitmap.getHeight());
        } catch (IOException e) {
            // On an I/O failure the method returns null instead of a partial result.
            Log.e("", e.getMessage(), e);
            return null;
        }
        return bitmap;

    }

    private Point getDisplaySize() {
        // Display size in pixels, used above as the side length for square images.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();

        display.getSize(size);

        return size;
    }

}
