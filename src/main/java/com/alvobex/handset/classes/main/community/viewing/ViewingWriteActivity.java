/*
 * Lets a user write or edit a community post made of body text, hashtags, used products and
 * attached photos, videos or video links, and sends it to the server either as the final post or
 * as a temporary draft. onCreate builds the Retrofit client and the three list adapters, and for
 * an update ("U") fills the form from the detail API; the draft button instead clears the form and
 * fills it from the server-side draft. Saving goes compressAndUpload, then its onResult callback,
 * then UploadTask.doInBackground, which builds the multipart map off the main thread, then
 * onPostExecute, which hands it to submitViewing or submitEmptyViewing. A separate local-database
 * path reports back through the ViewingRepoCallback methods, which share loadCount, expectedCount
 * and completedCount to decide when the shared loading dialog is dismissed.
 */
package com.alvobex.handset.classes.main.community.viewing;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.R;
import com.alvobex.handset.classes.review.ItemMoveCallback;
import com.alvobex.handset.classes.review.activity.CustomGalleryActivity;
import com.alvobex.handset.classes.review.activity.ReviewAddLinkActivity;
import com.alvobex.handset.classes.review.activity.ReviewSelectWebViewActivity;
import com.alvobex.handset.classes.sub.SubWebViewActivity;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.binding2.ViewingWriteBinding;
import com.alvobex.handset.beauty.response.LookResponse;
import com.alvobex.handset.model.ResultStatus;
import com.alvobex.handset.model.ProductSatisfaction;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.db.bak.viewing.ViewingAttach;
import com.alvobex.handset.db.bak.viewing.ViewingPost;
import com.alvobex.handset.db.bak.viewing.ViewingProduct;
import com.alvobex.handset.db.bak.viewing2.ViewingAttachInsertTask;
import com.alvobex.handset.db.bak.viewing2.ViewingProductInsertTask;
import com.alvobex.handset.db.bak.viewing2.ViewingRepoCallback;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.CommonDialog;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.ImageUtils;
import com.alvobex.handset.utils.KeyboardUtils;
import com.alvobex.handset.utils.LoadingDialog;
import com.alvobex.handset.utils.SLog;
import com.alvobex.handset.utils.StringUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import io.imqa.mpm.network.MPMInterceptor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Acts as its own tag, product and upload-item remove listener, as the media drag starter and as
 * the repository callback, so the adapters and database tasks call back into the methods below.
 * UploadTask.doInBackground is the one place shown that reads mediaAdapter from a background
 * thread.
 */
public class ViewingWriteActivity extends BaseDataBindingActivity<ViewingWriteBinding> implements TagRemoveListener, ProductRemoveListener, UploadItemRemoveListener, ViewingUploadAdapter.DragStartListener, ViewingRepoCallback {
    /* Data */
    private HandsetApiService apiService;
    /**
     * One dialog shared by every network request and database step; showLoading and dismissLoading
     * wrap it so that a failure to show or dismiss is only logged.
     */
    private LoadingDialog loadingDialog;

    /* Adapter, Listener */
    private TagAdapter hashtagAdapter;
    /**
     * Points at this activity once onCreate runs and is handed to TagAdapter, so onRemoveTag runs
     * after a tag is deleted.
     */
    private TagRemoveListener listener;

    /**
     * Created in initProductList; its order and contents decide the numbered product codes sent by
     * submitViewing and submitEmptyViewing.
     */
    private ProductAdapter productAdapter;
    /**
     * Points at this activity and is handed to ProductAdapter, so onRemovePrdt runs after a
     * product is deleted.
     */
    private ProductRemoveListener productListener;

    /* 미디어 그룹 */
    private ViewingUploadAdapter mediaAdapter;
    /**
     * Points at this activity and is handed to ViewingUploadAdapter, so onRemoveUploadItem runs
     * after an attachment is deleted.
     */
    private UploadItemRemoveListener mediaListener;
    /**
     * Created in initMediaList and attached to the media list; onStartDrag forwards the touched
     * holder to it so a drag can begin from inside the adapter.
     */
    private ItemTouchHelper itemTouchHelper;

    /* 이미지/동영상 업로드 관련 데이터 */
    private String pendingType;                  // 퍼미션 요청 후 타입 저장
    /**
     * Read from the intent in onCreate and set to "I" by resetForm; onBackPressed picks the cancel
     * text from it, both save calls send it as the type field, and only "I" triggers the
     * write-time check and stores the write time after a successful save.
     */
    private String uploadType;                // I: 신규, U: 업데이트
    /**
     * Identifier of the post being edited; loadViewingDetail sends it to the detail API and both
     * save calls send it as the targets field. resetForm clears it to an empty string.
     */
    private String uploadNo;
    /**
     * Counts finished local load steps; onLoadStepDone acts only when it equals 3, and onCreate
     * and resetForm set it back to 0.
     */
    private int loadCount;
    /**
     * Raised by onViewingRepoInsertCompleted and compared with expectedCount to decide when the
     * loading dialog goes away; both are reset only in onCreate and resetForm.
     */
    private int completedCount;              // 완료된 DB INSERT 수
    /**
     * Raised once per insert task right before that task is launched, so each call of
     * onViewingRepoInsertCallback adds 0, 1 or 2.
     */
    private int expectedCount;               // 실행된 INSERT Task 수

    /**
     * Rebuilt on each attachment load and copied into mediaAdapter by refreshMediaList, which may
     * run later, after a storage permission grant.
     */
    private List<UploadItem> selectedMediaItems;  // SQLite 로딩 시 보관

    /* Network */
    private OkHttpClient httpClient;
    /**
     * Set to Level.NONE in onCreate, so it sits in the client chain but writes no request or
     * response logs.
     */
    private HttpLoggingInterceptor loggingInterceptor;
    /**
     * Built on ServerConfig.BASE_API_URL with a Gson converter; apiService is the only object
     * created from it.
     */
    private Retrofit retrofit;

    /**
     * 태그 삭제 후 목록 표시 여부를 갱신함
     */
    @Override
    public void onRemoveTag() {
        try {
            // Visibility follows the adapter count after the deletion: one or more tags left keeps
            // the list shown, zero hides it. Any exception, such as an adapter not yet built, is
            // only logged.
            if(hashtagAdapter.getItemCount() > 0){
                binding.vwHashtagList.setVisibility(View.VISIBLE);
            } else {
                binding.vwHashtagList.setVisibility(View.GONE);
            }
        } catch(Exception e){
            SLog.e(e.toString());
        }
    } // END [onRemoveTag]

    /**
     * Overrides an inherited method with an empty body, so nothing is refreshed when it is called.
     */
    @Override
    public void refreshView() {
    }

    /**
     * 제품 삭제 후 목록 표시 여부를 갱신함
     */
    @Override
    public void onRemovePrdt() {
        try {
            // Same rule as for tags: the product list stays visible while at least one product
            // remains and is hidden at zero.
            if(productAdapter.getItemCount() > 0){
                binding.vwUsePrdtInfoList.setVisibility(View.VISIBLE);
            } else {
                binding.vwUsePrdtInfoList.setVisibility(View.GONE);
            }
        } catch(Exception e){
            SLog.e(e.toString());
        }
    } // END [onRemovePrdt]

    /**
     * 이미지, 동영상 첨부 삭제 후 목록 표시 여부를 갱신함
     */
    @Override
    public void onRemoveUploadItem() {
        // The media list and the info row below it are shown or hidden together, depending on
        // whether any attachment remains.
        if(mediaAdapter.getItemCount() > 0){
            binding.vwMediaGroupList.setVisibility(View.VISIBLE);
            binding.vwMediaInfo2.setVisibility(View.VISIBLE);
        } else {
            binding.vwMediaGroupList.setVisibility(View.GONE);
            binding.vwMediaInfo2.setVisibility(View.GONE);
        }
    } // END [onRemoveUploadItem]

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 6767 is the request code used by openMediaPicker; on grant, the media kind saved in
        // pendingType before the request goes to openGallery. Only the first entry of grantResults
        // is checked, and an empty array, as from a cancelled request, counts as a denial.
        if (requestCode == 6767) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                openGallery(pendingType);
            } else {
                SLog.d("PERMISSION:::거부");
            }
        } else if (requestCode == 6768) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                refreshMediaList();
            }
        }
    } // END [onRequestPermissionsResult]

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_viewing_write;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);

            // Request codes tie each result to the screen that was launched: 1013 to the product
            // search and 5434 to both the gallery and the link screen. Any exception, including
            // from a null intent, is logged by the outer catch.
            switch (requestCode) {
                case 1013:    // 제품 검색
                    if (resultCode == RESULT_OK) {  // OK 경우만 리턴해 줌.
                        String productCode = data.getStringExtra("productCode");

                        // Before fetching, the returned code is compared with every product
                        // already listed; a match shows a toast and returns, so the same code is
                        // not added twice through the search. With an empty list the loop is
                        // skipped and the fetch goes ahead.
                        for (int i = 0; i < productAdapter.getItemCount(); i++) {
                            if (productCode.equals(productAdapter.getItem(i).getProductCd())) {
                                Toast.makeText(context, "이미 선택한 제품입니다.", Toast.LENGTH_LONG).show();
                                return;
                            }
                        } // END for

                        // fetchProductDetail adds the item only when the server answers, so the
                        // 10-product cap is enforced when the search screen is opened, not here.
                        fetchProductDetail(productCode); // 해당 코드로 제품 정보 을 취득하러 API 요청한다.
                    }
                    break;

                case 5434:   // 이미지 첨부 후 호출
                    if (resultCode == RESULT_OK) {
                        if(data != null) {
                            // The gallery and the link screen both return their picks under
                            // "imageList" with a "type"; "I" marks them as newly attached, so
                            // addMediaItems builds codes such as "II", "VI" or "UI".
                            ArrayList<String> fileList = data.getStringArrayListExtra("imageList");
                            String type = data.getStringExtra("type");

                            addMediaItems(fileList, type, "I");
                        }
                    }
                    break;
            }

        } catch (Exception e) {
            SLog.e(e.toString());
        }

    } // END [onActivityResult]

    /**
     * 세 번의 로딩 단계가 모두 끝났는지 확인함
     */
    private void onLoadStepDone() {
        try{
            // Each of the three select callbacks calls this once, whether or not its data was
            // null, so loadCount reaches 3 after attachments, products and post text have all
            // reported, in any order. Only the exact value 3 acts; a fourth call leaves the dialog
            // and scroll as they are.
            loadCount++;

            if (loadCount == 3) {
                // Posted so the scroll to the top runs after the pending layout of the views just
                // filled by the callbacks.
                binding.viewingScrollview.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.viewingScrollview.scrollTo(0, 0);
                    }
                });

                dismissLoading();
            }
        } catch(Exception e){
            SLog.e(e.toString());
        }
    } // END [onLoadStepDone]

    @Override
    public void onViewingAttachSelectCallback(List<ViewingAttach> attach) {
        // A null list skips all processing, but the call still counts as a finished load step at
        // the end.
        if (attach != null) {
            try{
                selectedMediaItems = new ArrayList<>();

                boolean hasImage = false;
                for (int i = 0; i < attach.size(); i++) {
                    // Null columns become empty strings so UploadItem never receives null values
                    // from a stored row.
                    String postType = "";
                    if (attach.get(i).mAttachType != null) {
                        postType = attach.get(i).mAttachType;
                    }

                    String postPath = "";
                    if (attach.get(i).mAttachPath != null) {
                        postPath = attach.get(i).mAttachPath;
                    }

                    String postThumbNail = "";
                    if (attach.get(i).mAttachThumbNail != null) {
                        postThumbNail = attach.get(i).mAttachThumbNail;
                    }

                    // New local photos and videos ("II", "VI") are kept only if their file still
                    // exists on the device, so rows whose files were removed since saving are
                    // dropped; server items and links are kept as stored. If the existence check
                    // throws, the item is kept anyway.
                    if("II".equals(postType) || "VI".equals(postType)){
                        try{
                            if(postPath != null && (new File(postPath).exists())){
                                UploadItem uploadItem = new UploadItem(postType, postPath);
                                uploadItem.setThumbNail(postThumbNail);
                                selectedMediaItems.add(uploadItem);
                            }
                        } catch(Exception e){
                            SLog.e(e.toString());
                            UploadItem uploadItem = new UploadItem(postType, postPath);
                            uploadItem.setThumbNail(postThumbNail);
                            selectedMediaItems.add(uploadItem);
                        }
                    } else {
                        UploadItem uploadItem = new UploadItem(postType, postPath);
                        uploadItem.setThumbNail(postThumbNail);
                        selectedMediaItems.add(uploadItem);
                    }
                } // END for

                // Any type starting with "I" or "V" counts, which covers "II", "IU", "VI" and "VU"
                // but not links ("U", "UI"); only then is storage permission required before the
                // list is shown.
                for (int i = 0; i < selectedMediaItems.size(); i++) {
                    if (selectedMediaItems.get(i).getType().startsWith("I") || selectedMediaItems.get(i).getType().startsWith("V")) {
                        hasImage = true;
                        break;
                    }
                } // END for

                if (hasImage) {
                    // Below Android 6.0 storage permission is granted at install, so the list is
                    // shown at once. From 6.0 on both read and write must be granted; otherwise a
                    // dialog explains the need and its OK button requests them with code 6768, and
                    // onRequestPermissionsResult shows the list on grant.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            refreshMediaList();
                        } else {
                            try{
                                String purpose = "사진/동영상";
                                String message = purpose + getResources().getString(R.string.storage_permission_text_simple);
                                CommonDialog.Builder dialog = new CommonDialog.Builder(context);
                                CommonUtils.showDialog(dialog, false, message, android.R.string.ok, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.setDismiss();
                                        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                        requestPermissions(permissions, 6768);
                                    }
                                });
                            } catch(Exception e){
                                SLog.e(e.toString());
                            }
                        }
                    } else {
                        refreshMediaList();
                    }
                } else {
                    refreshMediaList();
                }
            } catch(Exception e){
                SLog.e(e.toString());
            }

        } // END if

        // Counted even when attach was null or an exception was logged, so the three-step count
        // can still complete.
        onLoadStepDone();
    } // END [onViewingAttachSelectCallback]

    @Override
    public void onViewingProductSelectCallback(List<ViewingProduct> prdt) {
        if (prdt != null) {
            try{
                List<ProductItem> itemList = new ArrayList<>();

                // Each stored row becomes a ProductItem, with null columns replaced by empty
                // strings; the constructor takes image, name, brand and code in that order.
                for (int i = 0; i < prdt.size(); i++) {
                    String postName = "";
                    if (prdt.get(i).mProductName != null) {
                        postName = prdt.get(i).mProductName;
                    }

                    String postBrand = "";
                    if (prdt.get(i).mProductBrand != null) {
                        postBrand = prdt.get(i).mProductBrand;
                    }

                    String postImg = "";
                    if (prdt.get(i).mProductImage != null) {
                        postImg = prdt.get(i).mProductImage;
                    }

                    String postCd = "";
                    if (prdt.get(i).mProductCode != null) {
                        postCd = prdt.get(i).mProductCode;
                    }

                    itemList.add(new ProductItem(postImg, postName, postBrand, postCd));
                } // END for

                // Rows are appended to the products the adapter already holds; an empty result
                // leaves the list and its visibility untouched.
                if (itemList.size() > 0) {
                    productAdapter.addItems(itemList);
                    productAdapter.notifyDataSetChanged();

                    if (productAdapter.getItemCount() > 0) {
                        binding.vwUsePrdtInfoList.setVisibility(View.VISIBLE);
                    } else {
                        binding.vwUsePrdtInfoList.setVisibility(View.GONE);
                    }
                } // END if
            } catch(Exception e){
                SLog.e(e.toString());
            }
        } // END if

        // Counted as a load step even when prdt is null or an exception was logged.
        onLoadStepDone();
    } // END [onViewingProductSelectCallback]

    @Override
    public void onViewingRepoInsertCallback(int bakId) {
        SLog.d("onViewingRepoInsertCallback:::" + bakId);
        // A bakId of 0 or less skips both inserts, and this method then leaves the loading dialog
        // as it is.
        if (bakId > 0) {
            try{
                /* DB INSERT 호출하기 전에 실행될 TASK수를 증가시킨다 */
                if (productAdapter != null && productAdapter.getItemCount() > 0) {
                    // Each listed product is copied into a ViewingProduct row tied to the stored
                    // post by bakId, converted to a string; null fields become empty strings and
                    // null adapter entries are skipped.
                    List<ViewingProduct> viewingProducts = new ArrayList<>();
                    for (int i = 0; i < productAdapter.getItemCount(); i++) {
                        ProductItem data = productAdapter.getItem(i);
                        if (data != null) {
                            ViewingProduct productRepo = new ViewingProduct();

                            String productBrand = "";
                            if (data.getBrand() != null) {
                                productBrand = data.getBrand();
                            }

                            String productCode = "";
                            if (data.getProductCd() != null) {
                                productCode = data.getProductCd();
                            }

                            String productImage = "";
                            if (data.getImagePath() != null) {
                                productImage = data.getImagePath();
                            }

                            String productName = "";
                            if (data.getName() != null) {
                                productName = data.getName();
                            }

                            productRepo.mBakId = String.valueOf(bakId);
                            productRepo.mProductBrand = productBrand;
                            productRepo.mProductCode = productCode;
                            productRepo.mProductImage = productImage;
                            productRepo.mProductName = productName;

                            viewingProducts.add(productRepo);
                        } // END if
                    } // END for

                    // Raised before the task starts so completedCount cannot match expectedCount
                    // until every launched task has been counted.
                    expectedCount++;
                    // Runs on the shared thread pool; this activity is passed as the callback and
                    // gets onViewingRepoInsertCompleted when the task reports back.
                    new ViewingProductInsertTask(context, viewingProducts, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } // END if
            } catch(Exception e){
                SLog.e(e.toString());
            }

            try{
                /* DB INSERT 호출하기 전에 실행될 TASK수를 증가시킨다 */
                if (mediaAdapter != null && mediaAdapter.getItemCount() > 0) {
                    List<ViewingAttach> attachList = new ArrayList<>();
                    for (int i = 0; i < mediaAdapter.getItemCount(); i++) {
                        UploadItem data = mediaAdapter.getItem(i);
                        if (data != null) {
                            // Each attachment row carries bakId and its type code; the branches
                            // below decide whether the path and thumbnail are copied.
                            ViewingAttach productAttach = new ViewingAttach();

                            String attachType = "";
                            if (data.getType() != null) {
                                attachType = data.getType();
                            }

                            productAttach.mBakId = String.valueOf(bakId);
                            productAttach.mAttachType = attachType;

                            // New local photos and videos and newly added links ("II", "VI", "UI")
                            // store the path with an empty thumbnail. Server items ("IU", "VU")
                            // and links of type "U" keep the thumbnail URL as well. Any other type
                            // leaves both path and thumbnail unset on the row.
                            if ("VI".equals(attachType) || "UI".equals(attachType) || "II".equals(attachType)) {  // 최초에 사진/동영상 첨부한 이후 처리
                                String attachPath = "";
                                if (data.getPath() != null) {
                                    attachPath = data.getPath();
                                }

                                productAttach.mAttachPath = attachPath;
                                productAttach.mAttachThumbNail = "";
                            } else if ("IU".equals(attachType) || "U".equals(attachType) || "VU".equals(attachType)) { // 수정을 위해서 사진을 가져온 이후 여기 로직을 실행함.
                                String attachPath = "";
                                if (data.getPath() != null) {
                                    attachPath = data.getPath();
                                }
                                String thumbNail = "";
                                if (data.getThumbNail() != null) {
                                    thumbNail = data.getThumbNail();
                                }

                                productAttach.mAttachPath = attachPath;
                                productAttach.mAttachThumbNail = thumbNail;
                            } // END if

                            attachList.add(productAttach);
                        } // END if
                    } // END for

                    expectedCount++;
                    new ViewingAttachInsertTask(context, attachList, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } // END if
            } catch(Exception e){
                SLog.e(e.toString());
            }

            // With no products and no attachments no task was started, so nothing would call
            // onViewingRepoInsertCompleted and the dialog is closed here. Example from a fresh
            // state: two products and no media give expectedCount 1, so this is skipped and the
            // single completion closes it.
            if(expectedCount == 0){
                dismissLoading();
            }
        } // END if
    } // END [onViewingRepoInsertCallback]

    @Override
    public void onViewingRepoInsertCompleted() {
        // Example: with both lists present expectedCount is 2; the first completion gives 1 and
        // keeps the dialog, the second gives 2 and dismisses it.
        completedCount++;

        if(completedCount == expectedCount){ // 모든 INSERT Task 직업이 완료됐을 경우에만 로딩 다이얼로그 없애줌
            dismissLoading();
        }
    } // END [onViewingRepoInsertCompleted]

    @Override
    public void onViewingRepoSelectCallback(ViewingPost contents) {
        if (contents != null) {
            try{
                if (contents.mContents != null) {
                    // Restores the stored body text; the TextWatcher from setupListeners then
                    // updates the character counter.
                    binding.vwInput.setText(contents.mContents);
                } // END if

                // Stored hashtags are one string split by splitHashtags; only indices 0 to 14 are
                // tried, and addHashtag itself refuses a sixteenth tag or any tag over 10
                // characters. scroll is false so restoring does not move the view.
                if (contents.mHashtags != null) {
                    try{
                        String[] hashtags = null;
                        String hashes = contents.mHashtags;

                        if (hashes != null && !"".equals(hashes)) {
                            hashtags = splitHashtags(hashes);
                        } // END if

                        if (hashtags != null && hashtags.length > 0) {
                            for (int i = 0; i < hashtags.length; i++) {
                                if (i >= 15) {
                                    break;
                                }

                                addHashtag(hashtags[i], false);
                            }
                        }
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                } // END if
            } catch(Exception e){
                SLog.e(e.toString());
            }
        } // END if

        // Counts as the third kind of load step, whatever happened above.
        onLoadStepDone();
    } // END [onViewingRepoSelectCallback]

    @Override
    public void onStartDrag(ViewingUploadAdapter.UploadViewHolder holder) {
        // Called by the adapter when an item's drag starts; the ItemTouchHelper, set up in
        // initMediaList with ItemMoveCallback, then tracks the drag. The adapter's resulting order
        // is the index order UploadTask uses for the numbered parts.
        itemTouchHelper.startDrag(holder);// Listener to start drag and change position of item
    } // END [onStartDrag]

    @Override
    public void onBackPressed() {
        try{
            // Sends an analytics event for closing before the confirm dialog; a failure there is
            // only logged and does not block the dialog.
            GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
            googleAnalyticsHelper.sendEvent("커뮤니티^뷰잉^게시글등록", "APP_COMMUNITY_VIEWING_WRITE", "닫기", "뷰잉등록 닫기");
        } catch(Exception e){
            SLog.e(e.toString());
        }

        // The default covers a null or unknown uploadType; only "U" switches to the edit-cancel
        // text.
        int content = R.string.viewing_write_cancel; // 신규
        if("I".equals(uploadType)){
            content = R.string.viewing_write_cancel;
        } else if("U".equals(uploadType)){
            content = R.string.write_modify_cancel; // 수정
        }

        CommonDialog.Builder dialog = new CommonDialog.Builder(context);
        // The screen closes only after "yes", finishing with result code 400, distinct from the
        // 200 set after a successful save; "no" just dismisses. The default back behaviour is not
        // called.
        CommonUtils.showDialog(dialog, true, content, R.string.android_yes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.setDismiss();
                setResult(400);
                finish();
                overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
            }
        }, R.string.android_no, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.setDismiss();
            }
        });
    } // END [onBackPressed]

    /**
     * Single click handler that switches on the view id; the header close button is wired to it in
     * onCreate.
     */
    public void onClicks(View v) {
        switch (v.getId()) {
            case R.id.btn_nav_close: // 닫기
                onBackPressed();
                break;

            case R.id.vw_input_close: // 입력 키보드 닫기
                hideKeyboards();
                break;

            case R.id.vw_bottom_close: // 하단 입력 키보드 닫기
                hideKeyboards();
                break;

            // Sends an analytics event, then opens the operating-policy page in a web view screen
            // with request code 411; onActivityResult has no case for 411, so nothing happens on
            // return.
            case R.id.vw_info_areas: // 정책 안내
                try{
                    GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
                    googleAnalyticsHelper.sendEvent("커뮤니티^뷰잉^게시글등록", "APP_COMMUNITY_VIEWING_WRITE", "뷰잉운영원칙 확인", "뷰잉운영원칙 확인");
                } catch(Exception e){
                    SLog.e(e.toString());
                }

                try{
                    Intent intent = new Intent(context, SubWebViewActivity.class);
                    intent.putExtra("URL", ServerConfig.BASE_API_URL + "/renew/review/policyGuide.do?menuCd=look");
                    intent.putExtra("TITLE", "게시글 운영정책 안내");
                    intent.putExtra("HEADER", "right");

                    startActivityForResult(intent, 411);
                    overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                } catch(Exception e){
                    SLog.e(e.toString());
                }
                break;

            // After confirmation the form is cleared and the server-side draft loaded. resetForm
            // dismisses the dialog shown just before it, and loadTempViewing shows it again, so it
            // stays up until the draft response arrives.
            case R.id.vw_get_data: // 임시데이터 가져오기
                try{
                    CommonDialog.Builder dialog = new CommonDialog.Builder(context);
                    CommonUtils.showDialog(dialog, false, R.string.write_empty_save_msg_4, R.string.write_empty_save_btn_2, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.setDismiss();
                            showLoading();
                            resetForm();
                            loadTempViewing();
                        }
                    }, android.R.string.cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.setDismiss();
                        }
                    });
                } catch(Exception e){
                    SLog.e(e.toString());
                }
                break;

            case R.id.vw_empty_save_btn: // 임시저장
                try{
                    CommonDialog.Builder dialog = new CommonDialog.Builder(context);
                    CommonUtils.showDialog(dialog, false, R.string.write_empty_save_msg_1, R.string.write_empty_save_btn_1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.setDismiss();

                            // Every attachment path, including remote URLs, goes to
                            // ImageUtils.getTotalfileSize for the size check.
                            List<String> imageList = new ArrayList<>();

                            for (int i = 0; i < mediaAdapter.getItemCount(); i++) {
                                imageList.add(mediaAdapter.getItem(i).getPath());
                            }

                            // 350 * 1024 * 1024 = 367,001,600 bytes, well inside int range.
                            int sizeLimit = 350 * 1024 * 1024;

                            if (ImageUtils.getTotalfileSize(imageList) > sizeLimit) {
                                Toast.makeText(context, "최대 300MB까지 업로드가 가능합니다.", Toast.LENGTH_SHORT).show();
                            } else {
                                showLoading();
                                boolean tempSave = false;
                                // "e" makes UploadTask hand the built parts to submitEmptyViewing;
                                // tempSave false is passed on to WriteResponseCallback.
                                compressAndUpload("e", tempSave);
                            }
                        }
                    }, android.R.string.cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.setDismiss();
                        }
                    });
                } catch(Exception e){
                    SLog.e(e.toString());
                }
                break;

            case R.id.vw_add_hashtag_img: // 해시태그 입력창 보여줌
                try{
                    // Shows the hidden hashtag input and opens the keyboard for it;
                    // registerKeyboardListener hides the input again when the keyboard closes.
                    binding.vwHashtagInput.setVisibility(View.VISIBLE);
                    binding.vwHashtagEt.requestFocus();
                    KeyboardUtils.showKeyboard(context, binding.vwHashtagEt);

                    // After 300 ms, once the keyboard has begun opening, the scroll view is pushed
                    // to the bottom so the input is in view, and focus is requested again.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            /* 0.3초 뒤에 스크롤 맨 아래로 함 */
                            binding.viewingScrollview.fullScroll(View.FOCUS_DOWN);
                            binding.vwHashtagEt.requestFocus();
                        }
                    }, 300);
                } catch(Exception e){
                    SLog.e(e.toString());
                }
                break;

            case R.id.vw_hashtag_btn: // 해시태그 추가
                try{
                    // Uses the same trimmed text as the keyboard Done action; addHashtag clears
                    // the input whether or not the tag is accepted.
                    String hashtag = binding.vwHashtagEt.getText().toString().trim();
                    addHashtag(hashtag, true);
                } catch(Exception e){
                    SLog.e(e.toString());
                }
                break;

            case R.id.vw_open_gallery: // 사진 첨부

                try{
                    // Ten attachments of any kind is the cap shared by the photo, video and link
                    // buttons; below 10 the flow goes on to the permission check. The analytics
                    // event is sent even when the cap blocks the action.
                    if (mediaAdapter.getItemCount() >= 10) {
                        Toast.makeText(context, "사진, 동영상은 최대 10개까지 등록 가능합니다.\n(동영상 최대 3개 포함가능)", Toast.LENGTH_SHORT).show();
                    } else {
                        openMediaPicker("image");
                    }
                } catch(Exception e){
                    SLog.e(e.toString());
                }

                try{
                    GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
                    googleAnalyticsHelper.sendEvent("커뮤니티^뷰잉^게시글등록", "APP_COMMUNITY_VIEWING_WRITE", "사진/동영상 첨부", "사진");
                } catch(Exception e){
                    SLog.e(e.toString());
                }
                break;


            case R.id.vw_open_video: // 동영상 첨부
                try{
                    if(mediaAdapter.getItemCount() >= 10){
                        Toast.makeText(context, "사진, 동영상은 최대 10개까지 등록 가능합니다.\n(동영상 최대 3개 포함가능)", Toast.LENGTH_SHORT).show();
                    } else {
                        // Same flow as the photo button but with the "video" kind, which changes
                        // the permission message and the gallery mode.
                        openMediaPicker("video");
                    }
                } catch(Exception e){
                    SLog.e(e.toString());
                }

                try{
                    GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
                    googleAnalyticsHelper.sendEvent("커뮤니티^뷰잉^게시글등록", "APP_COMMUNITY_VIEWING_WRITE", "사진/동영상 첨부", "동영상");
                } catch(Exception e){
                    SLog.e(e.toString());
                }
                break;


            case R.id.vw_open_link: // 영상링크 추가
                try{
                    if(mediaAdapter.getItemCount() >= 10){
                        Toast.makeText(context, "사진, 동영상은 최대 10개까지 등록 가능합니다.\n(동영상 최대 3개 포함가능)", Toast.LENGTH_SHORT).show();

                    } else {
                        // Links need no storage permission, so the link screen opens directly; its
                        // result arrives on 5434 like the gallery's.
                        startActivityForResult(new Intent(context, ReviewAddLinkActivity.class), 5434); // 동영상 첨부도 리스트로 리턴해준다.
                        overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                    }
                } catch(Exception e){
                    SLog.e(e.toString());
                }

                try{
                    GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
                    googleAnalyticsHelper.sendEvent("커뮤니티^뷰잉^게시글등록", "APP_COMMUNITY_VIEWING_WRITE", "사진/동영상 첨부", "영상링크");
                } catch(Exception e){
                    SLog.e(e.toString());
                }
                break;


            case R.id.vw_prdt_search_img: // 제품 검색
                // Blocks the search screen once 10 products are listed; otherwise the search opens
                // with type "look" and its pick comes back on 1013.
                if (productAdapter.getItemCount() >= 10) {
                    Toast.makeText(context, "사용한 제품은 10개까지 등록 가능합니다.", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(this, ReviewSelectWebViewActivity.class);
                    intent.putExtra("TITLE", "제품검색");
                    intent.putExtra("TYPE", "look");

                    startActivityForResult(intent, 1013);
                    overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                }

                try{
                    GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
                    googleAnalyticsHelper.sendEvent("커뮤니티^뷰잉^게시글등록", "APP_COMMUNITY_VIEWING_WRITE", "뷰잉제품 선택", "뷰잉제품 선택");
                } catch(Exception e){
                    SLog.e(e.toString());
                }
                break;

            case R.id.vw_post_btn: // 게시글 등록, 수정
                try{
                    GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
                    googleAnalyticsHelper.sendEvent("커뮤니티^뷰잉^게시글등록", "APP_COMMUNITY_VIEWING_WRITE", "뷰잉 등록", "뷰잉 등록");
                } catch(Exception e){
                    SLog.e(e.toString());
                }

                try{
                    // hasMediaAttached shows its own toast and returns false unless at least one
                    // photo is attached, so nothing further happens without a photo.
                    if(hasMediaAttached()){
                        boolean isNew = "I".equals(uploadType);
                        String actionLabel = "등록";

                        if(isNew){
                            // Only new posts check the write-time rule in
                            // AppUtils.isViewingWriteTime; when it fails a limit dialog is shown
                            // and the return leaves onClicks without asking for confirmation. A
                            // null or unknown uploadType skips the check and keeps the "register"
                            // label.
                            if(!AppUtils.isViewingWriteTime(context)){ // 등록 시에만 시간 체크함
                                CommonUtils.showWriteLimitDialog(context, "v");
                                return;
                            }
                        } else if("U".equals(uploadType)){
                            actionLabel = "수정";
                        }

                        CommonDialog.Builder dialog = new CommonDialog.Builder(context);
                        CommonUtils.showDialog(dialog, false, "게시글을 " + actionLabel + "하시겠습니까?", R.string.android_yes, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.setDismiss();
                                List<String> imageList = new ArrayList<>();

                                for (int i = 0; i < mediaAdapter.getItemCount(); i++) {
                                    imageList.add(mediaAdapter.getItem(i).getPath());
                                }

                                // Same 367,001,600-byte limit as the draft save.
                                int sizeLimit = 350 * 1024 * 1024;

                                if (ImageUtils.getTotalfileSize(imageList) > sizeLimit) {
                                    Toast.makeText(context, "최대 300MB까지 업로드가 가능합니다.", Toast.LENGTH_SHORT).show();
                                } else {
                                    showLoading();
                                    boolean tempSave = false;
                                    // "w" makes UploadTask send the parts through submitViewing,
                                    // the final save.
                                    compressAndUpload("w", tempSave);
                                }
                            }

                        }, R.string.android_no, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.setDismiss();
                            }
                        });
                    }
                } catch(Exception e){
                    SLog.e(e.toString());
                }
                break;
        }
    } // END [onClicks]

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Exposes this activity to the layout's data binding.
        binding.setActivity(this);

        // Created before any request or load step can call showLoading or dismissLoading.
        loadingDialog = new LoadingDialog(context);

        // HttpLogging
        loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // OkHttpClient
        httpClient = new OkHttpClient
                .Builder()
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .addNetworkInterceptor(new MPMInterceptor())
                .addInterceptor(loggingInterceptor)
                .build();

        // Retrofit
        retrofit = new Retrofit
                .Builder()
                .baseUrl(ServerConfig.BASE_API_URL)
                .client(httpClient)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();

        // Every API call here goes through this service, whose client allows five minutes each for
        // connecting, reading and writing, and carries a third-party network interceptor plus the
        // silent logging interceptor.
        apiService = retrofit.create(HandsetApiService.class);

        // Adapters are nulled so initHashtagList, which only builds its adapter when the field is
        // null, creates it; the listener fields point at this activity for the adapters built
        // below.
        hashtagAdapter = null;
        listener = this;

        productAdapter = null;
        productListener = this;

        mediaAdapter = null;
        mediaListener = this;

        // Counters and type fields start from known values; resetForm later returns them to the
        // same values except uploadType, which it sets to "I".
        pendingType = "";
        uploadType = "";
        uploadNo = "";
        completedCount = 0;
        expectedCount = 0;
        loadCount = 0;

        try{
            // A missing extra makes getStringExtra return null rather than throw, so the "I"
            // fallback applies only when reading the intent throws; a null uploadType matches
            // neither "I" nor "U" below.
            uploadType = getIntent().getStringExtra("uploadType");
        } catch(Exception e){
            SLog.e(e.toString());
            uploadType = "I"; /* 신규 */
        }

        try{
            uploadNo = getIntent().getStringExtra("uploadNo");
        } catch(Exception e){
            SLog.d(e.toString());
        }

        binding.header.tvHeaderTitle.setText(R.string.viewing_write_title);
        binding.header.btnNavClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClicks(view);
            }
        });

        // Only new posts show the draft-load and temp-save controls; edits and any other value
        // show the divider instead.
        if("I".equals(uploadType)){ // 신규일 경우 임시 저장 데이터 가져오기
            binding.viewingEmptyLine.setVisibility(View.GONE);
            binding.viewingEmptySaveGet.setVisibility(View.VISIBLE);
            binding.vwEmptySaveBtn.setVisibility(View.VISIBLE);

        } else {
            binding.viewingEmptyLine.setVisibility(View.VISIBLE);
            binding.viewingEmptySaveGet.setVisibility(View.GONE);
            binding.vwEmptySaveBtn.setVisibility(View.GONE);
        }

        // The listeners and the three lists are set up before loadViewingDetail, whose response
        // calls addHashtag, addProductItem and addMediaItem on these adapters.
        setupListeners();

        initMediaList();

        initProductList();

        registerKeyboardListener();

        initHashtagList();

        try{
            // Only "U" loads the existing post from the server; new posts start empty.
            if("U".equals(uploadType)){ // 업데이트 경우 등록된 값 구현해줌.
                loadViewingDetail();
            }

            // Posted so the scroll to the top runs after the first layout pass.
            binding.viewingScrollview.post(new Runnable() {
                @Override
                public void run() {
                    try{
                        binding.viewingScrollview.scrollTo(0, 0);
                    } catch(Exception e){
                        SLog.e(e.toString());
                    }
                }
            });
        } catch(Exception e){
            SLog.e(e.toString());
        }
    } // END [onCreate]


    /**
     * 수정 시 보여줄 데이터는 API 에서 로딩 해서 보여줌.
     */
    private void loadViewingDetail() {
        // Shows the loading dialog; each path of the response handler and onFailure dismisses it.
        showLoading();

        String custId = "";
        String uCustId = "";
        String sessionKey = "";

        try{
            // Customer ids and session key come from AppPreferences; if a read throws, that value
            // stays an empty string and the request is still sent.
            custId = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
        } catch(Exception e){
            SLog.e(e.toString());
        }

        try{
            uCustId = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
        } catch(Exception e){
            SLog.e(e.toString());
        }

        try{
            sessionKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY();
        } catch(Exception e){
            SLog.e(e.toString());
        }

        String uNo = uploadNo;

        apiService.callViewingDetailObject(custId, uCustId, sessionKey, uNo).enqueue(new Callback<LookResponse>() {
            @Override
            public void onResponse(Call<LookResponse> call, Response<LookResponse> response) {
                try{
                    SLog.d(call.request().toString());

                    // No result code is checked here; a non-successful HTTP status skips filling
                    // and only closes the dialog. A null body makes data.getResult() throw into
                    // the outer catch, which also closes it.
                    if (response.isSuccessful()) {
                        LookResponse data = response.body();

                        String lookCont = "";
                        try{
                            lookCont = data.getResult().getLookCont();
                        } catch(Exception e){
                            SLog.e(e.toString());
                        }

                        // Empty or missing text leaves the input as it is; after filling, focus is
                        // dropped from the input.
                        if(lookCont != null && !"".equals(lookCont)){
                            binding.vwInput.setText(lookCont);
                            binding.vwInput.clearFocus();
                        }

                        String hashes = data.getResult().getHashtags();

                        try{
                            String[] hashtags = null;

                            if(hashes != null && !"".equals(hashes)){
                                hashtags = splitHashtags(hashes);
                            }

                            // Same rule as the local restore: at most indices 0 to 14 are tried,
                            // and addHashtag applies its own count and length limits.
                            if (hashtags != null && hashtags.length > 0) {
                                for (int i = 0; i < hashtags.length; i++) {
                                    if (i >= 15) {
                                        break;
                                    }

                                    addHashtag(hashtags[i], false);
                                }
                            } // END if
                        } catch(Exception e){
                            SLog.e(e.toString());
                        }

                        List<LookResponse.LookProduct> productList = data.getProductList();

                        if(productList != null) {
                            try{
                                if(productList.size() > 0) {
                                    for(int i = 0; i < productList.size(); i++){
                                        // Only the first 10 server products are added, matching
                                        // the cap on the product search button.
                                        if(i >= 10){
                                            break;
                                        }

                                        addProductItem(productList.get(i));
                                    } // END for
                                } // END if
                            } catch(Exception e){
                                SLog.e(e.toString());
                            }
                        }

                        List<LookResponse.LookContents> attachList = data.getLookContentsList();

                        if(attachList != null) {
                            try{
                                if(attachList.size() > 0) {
                                    for(int i = 0; i < attachList.size(); i++){
                                        // Only the first 10 attachments are added. The thumbnail
                                        // is the image-file URL in every case, while the path
                                        // depends on detailKind: 0 an image URL, 1 a contents URL
                                        // for a link, 2 a video id; any other kind keeps an empty
                                        // path. "U" gives types "IU", "U" or "VU" in addMediaItem.
                                        if(i >= 10){
                                            break;
                                        }

                                        String thumbnail = attachList.get(i).getImgFileUrl();
                                        int detailKind = attachList.get(i).getDetailKind();
                                        String path = "";

                                        if(detailKind == 0){ // 이미지
                                            path = attachList.get(i).getImgFileUrl();
                                        } else if(detailKind == 1){ // 영상링크
                                            path = attachList.get(i).getContentsUrl();
                                        } else if(detailKind == 2){ // 비디오
                                            path = attachList.get(i).getVideoId();
                                        }

                                        addMediaItem(thumbnail, detailKind, "U", path);
                                    } // END for
                                } // END if
                            } catch(Exception e){
                                SLog.e(e.toString());
                            }
                        }
                    }

                    // Reached after filling or after a non-successful status; the catch and
                    // onFailure close the dialog on the remaining paths.
                    dismissLoading();
                } catch (Exception e) {
                    SLog.e(e.toString());
                    dismissLoading();
                }

            }
            @Override
            public void onFailure(Call<LookResponse> call, Throwable t) {
                SLog.e(t.toString());
                dismissLoading();
            }
        });

    } // END [loadViewingDetail]

    /* ============================ 미디어 부분 시작 ============================ */
    private void initMediaList() {
        try{
            mediaAdapter = new ViewingUploadAdapter(context, ViewingWriteActivity.this, mediaListener);

            // Horizontal list whose layout manager replaces smoothScrollToPosition with a slower
            // scroller; addMediaItems uses it to glide to the newest item.
            binding.vwMediaGroupList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {

                @Override
                public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                    RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(context) {
                        private static final float SPEED = 100f;
                        @Override
                        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                            // Milliseconds per pixel: at densityDpi 420 this is 100 / 420, about
                            // 0.24 ms, so 1000 pixels take about 240 ms. LinearSmoothScroller's
                            // default uses 25 in place of 100, so this scrolls four times slower.
                            return SPEED / displayMetrics.densityDpi;
                        }
                    };
                    smoothScroller.setTargetPosition(position);
                    startSmoothScroll(smoothScroller);
                }

            });

            // ItemMoveCallback receives the same adapter, so drag moves act on the list UploadTask
            // later reads in order.
            ItemTouchHelper.Callback callback = new ItemMoveCallback(mediaAdapter);
            itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(binding.vwMediaGroupList);

            binding.vwMediaGroupList.setAdapter(mediaAdapter);
        } catch(Exception e){
            SLog.e(e.toString());
        }
    } // END [initMediaList]


    /**
     * Splits a stored hashtag string on the pipe character; the escape is needed because a bare |
     * means alternation in String.split. Example: "a|b|c" gives ["a","b","c"], "abc" gives
     * ["abc"], "" gives [""], which addHashtag ignores, and "a||b" gives ["a","","b"]. A null
     * argument would throw at contains, so callers check for null first.
     */
    private String[] splitHashtags(String hashes) {
        String hashTag = hashes;

        String[] hashtags = null;
        if(!"".equals(hashTag)){
            if (hashTag.contains("|")) {
                hashtags = hashTag.split("\\|");
            } else {
                hashtags = (new String[]{hashTag});
            } // END if
        } else {
            hashtags = (new String[]{""});
        }

        return hashtags;
    } // END [splitHashtags]

    private void fetchProductDetail(String productCode) {
        // Shows the dialog before the request; every path of the callback closes it.
        showLoading();

        apiService.callReviewProductDetail(productCode).enqueue(new Callback<ProductSatisfaction>() {
            @Override
            public void onResponse(Call<ProductSatisfaction> call, Response<ProductSatisfaction> response) {
                try{
                    SLog.d(call.request().toString());

                    if (response.isSuccessful()) {
                        // Only result code "200" adds the product from the returned map; other
                        // codes show the server's message, and a non-successful HTTP status shows
                        // a generic failure toast.
                        if ("200".equals(response.body().getResultCode())) {
                            Map<String, String> product = response.body().getProduct();

                            addProductFromMap(product);

                        } else {
                            Toast.makeText(context, response.body().getResultMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "정보를 불러 오는데 실패했습니다.", Toast.LENGTH_SHORT).show();
                    }
                    dismissLoading();
                } catch (Exception e) {
                    SLog.e(e.toString());
                    dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<ProductSatisfaction> call, Throwable e) {
                SLog.e(e.toString());
                dismissLoading();
            }
        });
    } // END [fetchProductDetail]

    /**
     * Computes the target's vertical offset inside scrollView and animates scrollY to it over 300
     * ms. Example: the product area at top 40 inside a container at top 600 of the scroll view's
     * direct child, which sits at top 0, gives 640.
     */
    private void scrollToView(final ScrollView scrollView, final View view) {
        Point childOffset = new Point();
        accumulateOffset( scrollView, view.getParent(), view, childOffset );
        ObjectAnimator.ofInt(scrollView, "scrollY", childOffset.y).setDuration(300).start();
    } // END [scrollToView]


    /**
     * Adds the target's left and top, then moves one level up per call, stopping after the child
     * whose parent is rootView has been added. Each ancestor up to rootView must be a ViewGroup
     * for the cast.
     */
    private void accumulateOffset(ViewGroup rootView, ViewParent parent, View target, Point sumOffset) {
        ViewGroup group = (ViewGroup) parent;
        sumOffset.x += target.getLeft();
        sumOffset.y += target.getTop();

        if ( group.equals( rootView ) ) {  // we have reached root view, do nothing
            return;
        } // END if

        accumulateOffset( rootView, group.getParent(), group, sumOffset ); // continue to accumulate offset
    } // END [accumulateOffset]

    // 제품 리스트 뷰 설정
    private void initProductList() {
        // Vertical product list; the adapter starts from an empty list so later addItems calls
        // append to it.
        try{
            productAdapter = new ProductAdapter(context, productListener);
            binding.vwUsePrdtInfoList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            binding.vwUsePrdtInfoList.setAdapter(productAdapter);

            List<ProductItem> itemList = new ArrayList<>();
            productAdapter.addItems(itemList);
        } catch(Exception e){
            SLog.e(e.toString());
        }
    } // END [initProductList]

    // 해시테그 리스트 뷰 설정
    private void initHashtagList() {
        // Tags wrap in rows from the start edge through FlexboxLayoutManager; the null check makes
        // a second call leave the existing adapter in place.
        try {
            if (hashtagAdapter == null) {
                hashtagAdapter = new TagAdapter(context, listener);

                FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(ViewingWriteActivity.this);
                layoutManager.setFlexDirection(FlexDirection.ROW);
                layoutManager.setJustifyContent(JustifyContent.FLEX_START);

                binding.vwHashtagList.setHasFixedSize(true);
                binding.vwHashtagList.setLayoutManager(layoutManager);
                binding.vwHashtagList.setAdapter(hashtagAdapter);

                ArrayList<TagItem> itemList = new ArrayList<>();
                hashtagAdapter.addItems(itemList);
            } // END if
        } catch(Exception e){
            SLog.e(e.toString());
        }
    } // END [initHashtagList]

    private void registerKeyboardListener() {
        try{
            KeyboardUtils.addKeyboardToggleListener(this, new KeyboardUtils.SoftKeyboardToggleListener() {
                @Override
                public void onToggleSoftKeyboard(boolean isVisible) {
                    // When the keyboard closes, the hashtag input is hidden, so it is shown only
                    // while the keyboard is up.
                    if (!isVisible) { // 키보드 내려갔을 때 해시태그 입력 창 필요시 없애주기 위해서 추가
                        if (binding.vwHashtagInput.getVisibility() == View.VISIBLE) {
                            binding.vwHashtagInput.setVisibility(View.GONE);
                        }
                    }
                }
            });
        } catch(Exception e){
            SLog.e(e.toString());
        }
    } // END [registerKeyboardListener]


    /**
     * Hides the keyboard for both inputs in separate try blocks, so a failure on one does not stop
     * the other.
     */
    private void hideKeyboards() {
        try{
            KeyboardUtils.hideKeyboard(context, binding.vwInput);
        } catch(Exception e){
            SLog.e(e.toString());
        }

        try{
            KeyboardUtils.hideKeyboard(context, binding.vwHashtagEt);
        } catch(Exception e){
            SLog.e(e.toString());
        }
    } // END [hideKeyboards]

    /**
     * Adds one server product; unlike addProductFromMap it does not scroll, so restoring several
     * products leaves the view where it is. Null fields are passed through as they come.
     */
    private void addProductItem(LookResponse.LookProduct data) {
        try{
            String name = data.getProductNm();
            String brand = data.getBrandNm();
            String thumbNail = data.getThumbnailPath();
            String productCode = data.getProductCd();

            ProductItem item = new ProductItem(thumbNail, name, brand, productCode);

            List<ProductItem> list = new ArrayList<>();
            list.add(item);
            productAdapter.addItems(list);
            productAdapter.notifyDataSetChanged();

            if (productAdapter.getItemCount() > 0) {
                binding.vwUsePrdtInfoList.setVisibility(View.VISIBLE);
            } else {
                binding.vwUsePrdtInfoList.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    } // END [addProductItem]


    /**
     * Map keys must match the server's field names; a missing key gives null for that field. After
     * adding, the scroll is posted so it targets the product area after the new row is laid out.
     */
    private void addProductFromMap(Map<String, String> data) {
        try{
            String name = data.get("productNm");
            String brand = data.get("brandNm");
            String thumbNail = data.get("thumbnailPath");
            String productCode = data.get("productCd");

            ProductItem item = new ProductItem(thumbNail, name, brand, productCode);

            List<ProductItem> list = new ArrayList<>();
            list.add(item);
            productAdapter.addItems(list);
            productAdapter.notifyDataSetChanged();

            if (productAdapter.getItemCount() > 0) {
                binding.vwUsePrdtInfoList.setVisibility(View.VISIBLE);
                final ViewingWriteActivity current = this;
                binding.vwUsePrdtInfoList.post(new Runnable() {
                    @Override
                    public void run() {
                        current.scrollToView(binding.viewingScrollview, binding.vwUsePrdtArea);
                    }
                });
            } else {
                binding.vwUsePrdtInfoList.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    } // END [addProductFromMap]

    private void setupListeners() {
        binding.vwInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try{
                    // The counter shows StringUtils.getTextLength of the trimmed text, so leading
                    // and trailing spaces do not count. Zero switches both counter labels to the
                    // over colour; any positive length uses the normal colours.
                    String trimmedText = editable.toString().trim();
                    int textLength = StringUtils.getTextLength(trimmedText);
                    binding.vwInputCount.setText(Integer.toString(textLength));

                    if (textLength <= 0) {
                        binding.vwInputCount.setTextColor(getResources().getColor(R.color.input_count_over));
                        binding.vwInputCountAll.setTextColor(getResources().getColor(R.color.input_count_over));
                    } else {
                        binding.vwInputCount.setTextColor(getResources().getColor(R.color.status_bar_barcode_logged_in));
                        binding.vwInputCountAll.setTextColor(getResources().getColor(R.color.input_count_all));
                    } // END if
                } catch(Exception e){
                    SLog.e(e.toString());
                }
            } // END [afterTextChanged]

        }); // END [binding.vwInput.addTextChangedListener]

        // Touching the body text hides the hashtag input; returning false lets the EditText handle
        // the touch as usual.
        binding.vwInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (binding.vwHashtagInput.getVisibility() == View.VISIBLE) {
                    binding.vwHashtagInput.setVisibility(View.GONE);
                }

                return false;
            }
        }); // END [binding.vwInput.setOnTouchListener]

        // Rejects a whole insertion when it contains any whitespace: typing a space inserts
        // nothing, and pasting "ab c" inserts nothing either. Returning null keeps the insertion
        // unchanged.
        binding.vwHashtagEt.setFilters(new InputFilter[]{new InputFilter() { // 공백 제거
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (Character.isWhitespace(source.charAt(i))) {
                        return "";
                    }
                } // END for

                return null;
            } // END [filter]
        } // END [new InputFilter]
        }); // END [binding.vwHashtagEt.setFilters]

        binding.vwHashtagEt.addTextChangedListener(new TextWatcher() {
            // Snapshot of the text before each edit, used to undo an edit that makes the tag too
            // long.
            private String previousText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try{
                    // Example: with 10 characters entered, typing an 11th restores the
                    // 10-character snapshot and moves the cursor to the end. The restoring setText
                    // calls this watcher again, but the restored text is 10 characters or fewer,
                    // so it stops there.
                    if (s.length() > 10) { // 10자를 넘으면 이전 값으로 되돌림
                        Toast.makeText(context, "해시태그는 10자까지 입력 가능합니다.", Toast.LENGTH_SHORT).show();
                        binding.vwHashtagEt.setText(previousText);
                        binding.vwHashtagEt.setSelection(binding.vwHashtagEt.getText().length());
                    } // END if
                } catch(Exception e){
                    SLog.e(e.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.vwHashtagEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action on the hashtag field adds a tag and consumes the event;
                // other actions return false and keep their default handling.
                if (v.getId() == R.id.vw_hashtag_et) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        try{
                            String hashtag = binding.vwHashtagEt.getText().toString().trim();
                            addHashtag(hashtag, true);
                        } catch(Exception e){
                            SLog.e(e.toString());
                        }

                        return true;
                    } // END if
                } // END if

                return false;
            }
        }); // END [binding.vwHashtagEt.setOnEditorActionListener]
    } // END [setupListeners]

    private void addHashtag(String hashtag, boolean scroll) {
        try{
            // Empty and null tags are skipped without a message. Example: with 15 tags present, a
            // new tag shows the 15-tag toast; with fewer, a tag of 11 characters is dropped
            // without a message.
            if (!"".equals(hashtag) && hashtag != null) {
                if (hashtagAdapter.getItemCount() < 15) {
                    if (hashtag.length() <= 10) {
                        TagItem item = new TagItem(hashtag);
                        // Appends at the end, so tags keep their input order; duplicates are not
                        // checked.
                        hashtagAdapter.addItem(hashtagAdapter.getItemCount(), item);

                        try{
                            if (hashtagAdapter.getItemCount() > 0) {
                                binding.vwHashtagList.setVisibility(View.VISIBLE);
                            } else {
                                binding.vwHashtagList.setVisibility(View.GONE);
                            }
                        } catch(Exception e){
                            SLog.e(e.toString());
                        }
                    }
                } else {
                    Toast.makeText(context, "해시태그는 최대 15개까지 입력 가능합니다.", Toast.LENGTH_SHORT).show();
                } // END if
            } // END if

            // The input is cleared whether or not the tag was accepted.
            binding.vwHashtagEt.setText("");

            // scroll is true only for user input from the button or the Done key; the loaders pass
            // false.
            if (scroll) {
                // DB 값 불러오기 에서는 스크롤하지 않음
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        /* 0.3초 뒤에 스크롤 맨 아래로 함 */
                        binding.viewingScrollview.fullScroll(View.FOCUS_DOWN);
                        binding.vwHashtagEt.requestFocus();
                    } // END [run]
                }, 300);
            } // END if
        } catch(Exception e){
            SLog.e(e.toString());
        }
    } // END [addHashtag]

    /**
     * Builds the type code from detailKind and isUpdate. Example with isUpdate "U": 0 gives "IU",
     * 2 gives "VU", 1 gives "U" regardless of isUpdate, and any other kind gives an empty type.
     * The thumbnail goes to the three-argument UploadItem constructor.
     */
    private void addMediaItem(String thumbNail, int detailKind, String isUpdate, String path) {
        try {
            String uploadType = "";

            if (detailKind == 0) { // 이미지
                uploadType = "I" + isUpdate;
            } else if (detailKind == 1) { // 영상링크
                uploadType = "U";
            } else if (detailKind == 2) { // 비디오
                uploadType = "V" + isUpdate;
            }

            UploadItem item = new UploadItem(uploadType, path, thumbNail);

            List<UploadItem> list = new ArrayList<>();
            list.add(item);

            mediaAdapter.addItems(list);
            mediaAdapter.notifyDataSetChanged();

            if (mediaAdapter.getItemCount() > 0) {
                binding.vwMediaGroupList.setVisibility(View.VISIBLE);
                binding.vwMediaInfo2.setVisibility(View.VISIBLE);
            } else {
                binding.vwMediaGroupList.setVisibility(View.GONE);
                binding.vwMediaInfo2.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    } // END [addMediaItem]

    private void addMediaItems(ArrayList<String> images, String type, String isUpdate) {
        try {
            String uploadType = "";

            // Maps the returned kind to a code: "video" with "I" gives "VI", "youtube" gives "UI",
            // and any other value, including "image", gives "II". A null type throws here and is
            // logged, adding nothing.
            if(type.equals("video")) {
                uploadType = "V" + isUpdate;
            } else if(type.equals("youtube")) {
                uploadType = "U" + isUpdate;
            } else {
                uploadType = "I" + isUpdate;
            }

            List<UploadItem> list = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                // For new local photos and videos, null entries and paths whose files do not exist
                // are dropped; link entries are added as returned. If the existence check throws,
                // the path is kept.
                if ("II".equals(uploadType) || "VI".equals(uploadType)) {
                    if(images.get(i) != null){
                        try{
                            if(new File(images.get(i)).exists()){
                                list.add(new UploadItem(uploadType, images.get(i)));
                            }

                        } catch(Exception e){
                            SLog.e(e.toString());
                            list.add(new UploadItem(uploadType, images.get(i)));
                        }
                    }

                } else {
                    list.add(new UploadItem(uploadType, images.get(i)));
                }
            } // END for

            mediaAdapter.addItems(list);
            mediaAdapter.notifyDataSetChanged();

            if (mediaAdapter.getItemCount() > 0) {
                binding.vwMediaGroupList.setVisibility(View.VISIBLE);
                binding.vwMediaInfo2.setVisibility(View.VISIBLE);
            } else {
                binding.vwMediaGroupList.setVisibility(View.GONE);
                binding.vwMediaInfo2.setVisibility(View.GONE);
            }

            /* 마지막 아이템으로 스크롤해 줌 */
            try{
                if(mediaAdapter.getItemCount() > 0){
                    // The 500 ms delay lets the adapter lay out the new items before the smooth
                    // scroll to the last index.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.vwMediaGroupList.smoothScrollToPosition(mediaAdapter.getItemCount() -1);
                        } // END [run]
                    }, 500);
                }
            } catch(Exception e){
                SLog.e(e.toString());
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    } // END [addMediaItems]


    /**
     * Passes only when at least one item type starts with "I" ("II" or "IU"); videos and links
     * alone fail. Example: types ["VI", "U"] show the photo toast and return false, and an empty
     * list shows the same toast.
     */
    private boolean hasMediaAttached() {
        int itemCount = mediaAdapter.getItemCount();

        if (itemCount > 0) {
            boolean hasPhoto = false;
            for (int i = 0; i < itemCount; i++) {
                if (mediaAdapter.getItem(i).getType().startsWith("I")) { // 사진이 포함 됐는지 체크
                    hasPhoto = true;
                    break;
                }
            } // END for

            if (!hasPhoto) {
                Toast.makeText(context, "사진은 최소 한 개 이상 등록해주세요.", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            } // END if
        } else {
            Toast.makeText(context, "사진은 최소 한 개 이상 등록해주세요.", Toast.LENGTH_SHORT).show();
            return false;
        } // END if
    } // END [hasMediaAttached]

    private void openMediaPicker(String type) { // 1.M버전 체크해서 이미지 선택 관련하여 처리
        // From Android 6.0 both read and write storage permission must be granted before the
        // gallery opens; otherwise a dialog names the media kind and its OK button stores type in
        // pendingType and requests permission with code 6767, continued in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                openGallery(type);
            } else {
                try{
                    String purpose = "사진/동영상";

                    if ("image".equals(type)) {
                        purpose = "사진";
                    } else if ("video".equals(type)) {
                        purpose = "동영상";
                    }

                    String message = purpose + getResources().getString(R.string.storage_permission_text_simple);

                    CommonDialog.Builder dialog = new CommonDialog.Builder(context);
                    CommonUtils.showDialog(dialog, false, message, android.R.string.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.setDismiss();
                            pendingType = type;
                            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            requestPermissions(permissions, 6767);
                        }
                    });
                } catch(Exception e){
                    SLog.e(e.toString());
                }
            }
        } else { // 2.M버전 아닐경우 이미지 가져오기로 넘겨줌
            openGallery(type);
        } // END if
    } // END [openMediaPicker]


    private void openGallery(String type) {
        // Tells the gallery which screen opened it, which kind to pick and how many items and
        // videos ("VI" or "VU") are already attached. Example: 3 photos and 2 videos send
        // selectedImagesCount 5 and selectedMovieCount 2.
        Intent intent = new Intent(context, CustomGalleryActivity.class);
        intent.putExtra("viewname", "viewing");
        intent.putExtra("type", type);
        intent.putExtra("selectedImagesCount", mediaAdapter.getItemCount());
        int movieCount = 0;
        for(int i = 0; i < mediaAdapter.getItemCount(); i++){
            if(mediaAdapter.getItem(i).getType().equals("VI") || mediaAdapter.getItem(i).getType().equals("VU")){
                movieCount++;
            }
        }
        intent.putExtra("selectedMovieCount", movieCount);

        startActivityForResult(intent, 5434);
        overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
    } // END [openGallery]


    private void refreshMediaList() {
        try{
            // Replaces rather than appends: current items are cleared and the list rebuilt from
            // selectedMediaItems, then visibility follows the new count.
            if (mediaAdapter != null) {
                mediaAdapter.clearItems();
                mediaAdapter.addItems(selectedMediaItems); // DB에서 불러온 첨부 목록으로 교체
                mediaAdapter.notifyDataSetChanged();
            }

            if (mediaAdapter.getItemCount() > 0) {
                binding.vwMediaGroupList.setVisibility(View.VISIBLE);
                binding.vwMediaInfo2.setVisibility(View.VISIBLE);
            } else {
                binding.vwMediaGroupList.setVisibility(View.GONE);
                binding.vwMediaInfo2.setVisibility(View.GONE);
            } // END if
        } catch(Exception e){
            SLog.e(e.toString());
        }
    } // END [refreshMediaList]

    /**
     * 임시 저장 데이터를 불러오기 전에 입력값을 초기화함
     */
    private void resetForm() {
        try{
            pendingType = "";
            // Setting uploadType to "I" and clearing uploadNo means a post saved after loading a
            // draft is sent as new.
            uploadType = "I";
            uploadNo = "";
            completedCount = 0;
            expectedCount = 0;
            loadCount = 0;

            binding.vwInput.setText("");
            binding.vwInput.clearFocus();

            if (hashtagAdapter != null) {
                hashtagAdapter.clearItems();

                if (hashtagAdapter.getItemCount() > 0) {
                    binding.vwHashtagList.setVisibility(View.VISIBLE);
                } else {
                    binding.vwHashtagList.setVisibility(View.GONE);
                }
            } // END if

            if (mediaAdapter != null) {
                mediaAdapter.clearItems();

                if (mediaAdapter.getItemCount() > 0) {
                    binding.vwMediaGroupList.setVisibility(View.VISIBLE);
                    binding.vwMediaInfo2.setVisibility(View.VISIBLE);
                } else {
                    binding.vwMediaGroupList.setVisibility(View.GONE);
                    binding.vwMediaInfo2.setVisibility(View.GONE);
                }
            } // END if

            if (productAdapter != null) {
                productAdapter.clearItems();

                if (productAdapter.getItemCount() > 0) {
                    binding.vwUsePrdtInfoList.setVisibility(View.VISIBLE);
                } else {
                    binding.vwUsePrdtInfoList.setVisibility(View.GONE);
                }
            } // END if

            // The caller shows the dialog before calling this, and loadTempViewing shows it again
            // right after.
            dismissLoading();
        } catch(Exception e){
            SLog.e(e.toString());
        }
    } // END [resetForm]


    private void loadTempViewing() {
        showLoading();

        String custId = "";
        String uCustId = "";
        String sessionKey = "";

        try{
            custId = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
        } catch(Exception e){
            SLog.e(e.toString());
        }

        try{
            uCustId = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
        } catch(Exception e){
            SLog.e(e.toString());
        }

        try{
            sessionKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY();
        } catch(Exception e){
            SLog.e(e.toString());
        }

        // "L" is sent as the reply field, the same value submitEmptyViewing sends when saving a
        // draft.
        String reply = "L";

        apiService.callEmptyViewingDetailObject(custId, uCustId, sessionKey, reply).enqueue(new Callback<LookResponse>() {
            @Override
            public void onResponse(Call<LookResponse> call, Response<LookResponse> response) {
                try{
                    SLog.d(call.request().toString());

                    if (response.isSuccessful()) {
                        LookResponse data = response.body();

                        // Filling requires result code "200" and tempYn "Y"; a 200 response
                        // without "Y" shows the no-draft dialog, and any other code or a null body
                        // only closes the loading dialog.
                        if ((data != null) && "200".equals(data.getResultCode())) {
                            if("Y".equals(data.getTempYn())){
                                String lookCont = "";
                                try{
                                    lookCont = data.getResult().getLookCont();
                                } catch(Exception e){
                                    SLog.e(e.toString());
                                }

                                if(lookCont != null && !"".equals(lookCont)){
                                    binding.vwInput.setText(lookCont);
                                    binding.vwInput.clearFocus();
                                } else {
                                    binding.vwInput.clearFocus();
                                }

                                String hashes = data.getResult().getHashtags();

                                try{
                                    String[] hashtags = null;

                                    if(hashes != null && !"".equals(hashes)){
                                        hashtags = splitHashtags(hashes);
                                    }

                                    if (hashtags != null && hashtags.length > 0) {
                                        for (int i = 0; i < hashtags.length; i++) {
                                            if (i >= 15) {
                                                break;
                                            }

                                            addHashtag(hashtags[i], false);
                                        }
                                    } // END if
                                } catch(Exception e){
                                    SLog.e(e.toString());
                                }

                                List<LookResponse.LookProduct> productList = data.getProductList();

                                if(productList != null) {
                                    try{
                                        if(productList.size() > 0) {
                                            for(int i = 0; i < productList.size(); i++){
                                                if(i >= 10){
                                                    break;
                                                }

                                                addProductItem(productList.get(i));
                                            } // END for
                                        } // END if
                                    } catch(Exception e){
                                        SLog.e(e.toString());
                                    }
                                }

                                List<LookResponse.LookContents> attachList = data.getLookContentsList();

                                if(attachList != null) {
                                    try{
                                        if(attachList.size() > 0) {
                                            for(int i = 0; i < attachList.size(); i++){
                                                if(i >= 10){
                                                    break;
                                                }

                                                String thumbnail = attachList.get(i).getImgFileUrl();

                                                int detailKind = attachList.get(i).getDetailKind();
                                                String path = "";

                                                if(detailKind == 0){ // 이미지
                                                    path = attachList.get(i).getImgFileUrl();
                                                } else if(detailKind == 1){ // 영상링크
                                                    path = attachList.get(i).getContentsUrl();
                                                } else if(detailKind == 2){ // 비디오
                                                    path = attachList.get(i).getVideoId();
                                                }

                                                addMediaItem(thumbnail, detailKind, "U", path);
                                            } // END for
                                        } // END if
                                    } catch(Exception e){
                                        SLog.e(e.toString());
                                    }
                                }

                                // Scrolls back to the top only when the view has moved, posted to
                                // run after the new content's layout.
                                if(binding.viewingScrollview.getScrollY() > 0){
                                    binding.viewingScrollview.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            binding.viewingScrollview.scrollTo(0, 0);
                                        }
                                    });
                                }

                            } else {
                                CommonDialog.Builder dialog = new CommonDialog.Builder(context);
                                CommonUtils.showDialog(dialog, false, R.string.write_empty_save_msg_5, android.R.string.ok, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.setDismiss();
                                    }
                                });
                            }
                        } // END if
                    }

                    dismissLoading();
                } catch (Exception e) {
                    SLog.e(e.toString());
                    dismissLoading();
                }

            }
            @Override
            public void onFailure(Call<LookResponse> call, Throwable t) {
                SLog.e(t.toString());

                dismissLoading();
            }
        });
    } // END [loadTempViewing]

    /**
     * 게시글 저장/수정
     */
    private void submitViewing(Map<String, RequestBody> loopData) {

        String custId = "";
        String uCustId = "";
        String sessionKey = "";

        try{
            sessionKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY();
        } catch(Exception e){
            SLog.e(e.toString());
        }

        try{
            uCustId = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
        } catch(Exception e){
            SLog.e(e.toString());
        }

        try{
            custId = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
        } catch(Exception e){
            SLog.e(e.toString());
        }

        String type = uploadType;
        String targets = uploadNo;

        // Products go as numbered parts arryProductCd0, arryProductCd1 and so on; with none, one
        // empty arryProductCd0 is sent with count "0". Example: two products give prdtCnt "2" and
        // keys arryProductCd0 and arryProductCd1.
        int productCount = 0;
        String prdtCnt = "0";
        Map<String, RequestBody> productList = new HashMap<>();

        try{
            productCount = productAdapter.getItemCount();
            prdtCnt = Integer.toString(productCount);

            if(productCount != 0){
                for(int i = 0; i < productCount; i++){
                    RequestBody productCode = RequestBody.create(MediaType.parse("text/*"), productAdapter.getItem(i).getProductCd());
                    productList.put("arryProductCd" + Integer.toString(i), productCode);
                } // END for
            } else {
                RequestBody productCode = RequestBody.create(MediaType.parse("text/*"), "");
                productList.put("arryProductCd" + Integer.toString(0), productCode);
            }
        } catch(Exception e){
            SLog.e(e.toString());
        }

        String contents = "";

        try{
            contents = binding.vwInput.getText().toString();
        } catch(Exception e){
            SLog.e(e.toString());
        }

        String hashtags = "";

        // Tags are joined with commas and no trailing comma: ["a","b","c"] becomes "a,b,c"; no
        // tags leave an empty string.
        try{
            int count = hashtagAdapter.getItemCount();
            StringBuffer hashValue = new StringBuffer();

            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    hashValue.append(hashtagAdapter.getItem(i).getTagText());

                    if (i < (count - 1)) {
                        hashValue.append(",");
                    }
                } // END for

                hashtags = hashValue.toString();
            } // END if
        } catch(Exception e){
            SLog.e(e.toString());
        }

        String mediaCnt = "0";

        try{
            // mediaCnt is the adapter size, while loopData holds the arrayFile, arrayText and
            // arrayType parts built by UploadTask.
            mediaCnt = Integer.toString(mediaAdapter.getItemCount());
        } catch(Exception e){
            SLog.e(e.toString());
        }

        // Arguments are positional, so their order must match the parameters of callViewingSave in
        // HandsetApiService.
        apiService.callViewingSave(
                AppUtils.getTextReqBody(sessionKey),
                AppUtils.getTextReqBody(uCustId),
                AppUtils.getTextReqBody(custId),
                AppUtils.getTextReqBody(type),
                AppUtils.getTextReqBody(targets),
                AppUtils.getTextReqBody(prdtCnt),
                productList,
                AppUtils.getTextReqBody(contents),
                AppUtils.getTextReqBody(hashtags),
                AppUtils.getTextReqBody(mediaCnt),
                loopData
        ).enqueue(new Callback<ResultStatus>() {
            @Override
            public void onResponse(Call<ResultStatus> call, Response<ResultStatus> response) {
                try{
                    SLog.d(call.request().toString());

                    if (response.isSuccessful()) {
                        // On "200" a new post stores the current time as the viewing write time,
                        // then the screen finishes with result 200. "300" shows the returned
                        // message as the matched banned words; "400" and other codes show and log
                        // the message. The dialog is closed on every path.
                        if ("200".equals(response.body().getResultCode())) {

                            try{
                                if("I".equals(uploadType)){
                                    AppPreferences.getInstance(context).setPREF_WRITE_TIME_VIEWING(System.currentTimeMillis());
                                }
                            } catch(Exception e){
                                SLog.e(e.toString());
                            }

                            Toast.makeText(context, "게시글이 등록되었습니다. 뷰잉 운영원칙에 위배되는 게시글은 향후 담당자 검수를 통해 블라인드 처리될 수 있습니다.", Toast.LENGTH_LONG).show();
                            setResult(200);
                            finish();
                            overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);

                        } else if ("300".equals(response.body().getResultCode())) { // 금칙어 발동 시
                            Toast.makeText(context, "금칙어가 포함되어있는 경우 게시글 등록이 불가능합니다.\n해당되는 금칙어 : [" + response.body().getResultMsg() + "]", Toast.LENGTH_LONG).show();
                        } else if ("400".equals(response.body().getResultCode())) {
                            Toast.makeText(context, response.body().getResultMsg(), Toast.LENGTH_SHORT).show(); // 실패 메시지 내려주기
                            SLog.e(response.body().getResultMsg()); // 로그확인
                        } else {
                            Toast.makeText(context, response.body().getResultMsg(), Toast.LENGTH_SHORT).show();
                            SLog.e(response.body().getResultMsg()); // 로그확인
                        }
                    } else {
                        Toast.makeText(context, R.string.viewing_write_msg_fail, Toast.LENGTH_SHORT).show();
                    }

                    dismissLoading();
                } catch (Exception e) {
                    SLog.e(e.toString());
                    dismissLoading();
                    Toast.makeText(context, R.string.viewing_write_msg_fail, Toast.LENGTH_SHORT).show();
                }
            } // END [onResponse] ===================================================================

            @Override
            public void onFailure(Call<ResultStatus> call, Throwable t) {
                SLog.e(t.toString());
                dismissLoading();
                Toast.makeText(context, R.string.viewing_write_msg_fail, Toast.LENGTH_SHORT).show();
            }
        });
    } // END [submitViewing]

    /**
     * 임시 저장
     */
    private void submitEmptyViewing(Map<String, RequestBody> loopData, boolean tempSave) {

        String custId = "";
        String uCustId = "";
        String sessionKey = "";

        try{
            sessionKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY();
        } catch(Exception e){
            SLog.e(e.toString());
        }

        try{
            uCustId = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
        } catch(Exception e){
            SLog.e(e.toString());
        }

        try{
            custId = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
        } catch(Exception e){
            SLog.e(e.toString());
        }

        String type = uploadType;
        String targets = uploadNo;


        int productCount = 0;
        String prdtCnt = "0";
        Map<String, RequestBody> productList = new HashMap<>();

        // Same numbered product parts as in submitViewing, including the single empty part when no
        // product is listed.
        try{
            productCount = productAdapter.getItemCount();
            prdtCnt = Integer.toString(productCount);

            if(productCount != 0){
                for(int i = 0; i < productCount; i++){
                    RequestBody productCode = RequestBody.create(MediaType.parse("text/*"), productAdapter.getItem(i).getProductCd());
                    productList.put("arryProductCd" + Integer.toString(i), productCode);
                } // END for
            } else {
                RequestBody productCode = RequestBody.create(MediaType.parse("text/*"), "");
                productList.put("arryProductCd" + Integer.toString(0), productCode);
            }
        } catch(Exception e){
            SLog.e(e.toString());
        }

        String contents = "";

        try{
            contents = binding.vwInput.getText().toString();
        } catch(Exception e){
            SLog.e(e.toString());
        }

        String hashtags = "";

        // Same comma join as in submitViewing.
        try{
            int count = hashtagAdapter.getItemCount();
            StringBuffer hashValue = new StringBuffer();

            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    hashValue.append(hashtagAdapter.getItem(i).getTagText());

                    if (i < (count - 1)) {
                        hashValue.append(",");
                    }
                } // END for

                hashtags = hashValue.toString();
            } // END if
        } catch(Exception e){
            SLog.e(e.toString());
        }

        String mediaCnt = "0";

        try{
            mediaCnt = Integer.toString(mediaAdapter.getItemCount());
        } catch(Exception e){
            SLog.e(e.toString());
        }

        String reply = "L";

        // Same fields as submitViewing plus reply; the response is handled by
        // WriteResponseCallback, which gets this activity and tempSave.
        apiService.callEmptyViewingSave(
                AppUtils.getTextReqBody(sessionKey),
                AppUtils.getTextReqBody(uCustId),
                AppUtils.getTextReqBody(custId),
                AppUtils.getTextReqBody(type),
                AppUtils.getTextReqBody(targets),
                AppUtils.getTextReqBody(prdtCnt),
                productList,
                AppUtils.getTextReqBody(contents),
                AppUtils.getTextReqBody(hashtags),
                AppUtils.getTextReqBody(mediaCnt),
                loopData,
                AppUtils.getTextReqBody(reply)
        ).enqueue(new WriteResponseCallback(ViewingWriteActivity.this, tempSave));
    } // END [submitEmptyViewing]

    /**
     * Public so code outside this class can show the shared dialog; exceptions are only logged.
     */
    public void showLoading() {
        try{
            loadingDialog.show();
        } catch(Exception e){
            SLog.e(e.toString());
        }
    } // END [showLoading]

    /**
     * Package-visible and final, so classes in this package can close the dialog; called on each
     * finishing path of the requests above.
     */
    final void dismissLoading() {
        try{
            loadingDialog.dismiss();
        } catch(Exception e){
            SLog.e(e.toString());
        }
    } // END [dismissLoading]

    /**
     * Package-visible one-button notice that only dismisses itself.
     */
    final void showNoticeDialog(){
        CommonDialog.Builder dialog = new CommonDialog.Builder(context);
        CommonUtils.showDialog(dialog, false, R.string.write_empty_save_msg_3, android.R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.setDismiss();
            }
        });
    } // END [showNoticeDialog]


    private void compressAndUpload(final String uploadMode, final boolean tempSave){
        try {

            // Collects only newly attached local videos ("VI"), each described by adapter
            // position, source path, a cache destination and isSuccess "N". Example: item 2 at
            // "/d/clip.mp4" gets destPath "<cacheDir>/vId_2.mp4". A path without a dot makes
            // substring throw, which the outer catch handles.
            ArrayList<HashMap<String, String>> videoList = new ArrayList<>();

            for (int i = 0; i < mediaAdapter.getItemCount(); i++) {

                if(mediaAdapter.getItem(i).getType().equals("VI")){
                    HashMap<String, String> videoMap = new HashMap<>();
                    String path = mediaAdapter.getItem(i).getPath();
                    videoMap.put("position", ""+i);
                    videoMap.put("path", path);
                    int pos = path.lastIndexOf(".");
                    videoMap.put("destPath", this.context.getCacheDir() + "/" + "vId_"+i + path.substring(pos, path.length()));
                    videoMap.put("isSuccess", "N");
                    videoList.add(videoMap);
                }

            }

            // The list goes to compressVideoLow; the upload starts only from onResult, while
            // onFail, onStart, onSuccess and onProgress only log or do nothing.
            com.vincent.videocompressor.g_2.compressVideoLow(videoList, new com.vincent.videocompressor.g_2.a_2() {
                @Override
                public void onFail() {
                    SLog.e("compress fail");
                }

                @Override
                public void onResult(ArrayList<HashMap<String, String>> arrayList) {

                    try {
                        // Where isSuccess is "Y" the item's path becomes the destination;
                        // otherwise it is set back to the source path. The position string is
                        // parsed back to the adapter index stored above.
                        for (int i = 0; i < arrayList.size(); i++) {
                            if("Y".equals(arrayList.get(i).get("isSuccess"))){
                                mediaAdapter.getItem(Integer.parseInt(arrayList.get(i).get("position"))).setPath(arrayList.get(i).get("destPath"));
                            } else {
                                mediaAdapter.getItem(Integer.parseInt(arrayList.get(i).get("position"))).setPath(arrayList.get(i).get("path"));
                            }
                        }
                    } catch (Exception e){
                        SLog.e(e.toString());
                    }

                    // Started after the path swap so UploadTask reads the final paths.
                    UploadTask uploader = new UploadTask(uploadMode, tempSave);
                    uploader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                }

                @Override
                public void onStart() {
                    SLog.i("compress start");
                }

                @Override
                public void onSuccess() {
                    SLog.e("compress success");
                }

                @Override
                public void onProgress(float v) {
                }

            });
        } catch (Exception e){
            SLog.e(e.toString());

            // Any exception before the callbacks closes the loading dialog and shows the review
            // message toast.
            dismissLoading();
            Toast.makeText(this.context, R.string.review_msg, Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * Builds the multipart map off the main thread, then on the main thread passes it to the save
     * chosen by uploadMode: "w" for submitViewing, "e" for submitEmptyViewing; any other mode
     * sends nothing.
     */
    private class UploadTask extends AsyncTask<Void, Void, Map<String, RequestBody>> {
        String uploadMode = "";
        boolean tempSave = false;

        public UploadTask(String uploadMode, boolean tempSave) {
            this.uploadMode = uploadMode;
            this.tempSave = tempSave;
        }

        @Override
        protected Map<String, RequestBody> doInBackground(Void... voids) {
            Map<String, RequestBody> loopData = new HashMap<>();
            try {
                if (mediaAdapter != null) {
                    if (mediaAdapter.getItemCount() > 0) {
                        // Each item i yields up to three entries keyed by its index: arrayFile,
                        // arrayText and arrayType. Items with a null path add none.
                        for (int i = 0; i < mediaAdapter.getList().size(); i++) {
                            RequestBody multiFile;
                            RequestBody textFile;
                            RequestBody type;
                            /* 외부 링크는 파일과 함께 보내지 않는다. */
                            if(mediaAdapter.getItem(i).getPath() != null){
                                // Paths containing "http" are remote: if the URL carries
                                // atchFileId, only the text after "atchFileId=" is sent with type
                                // "IU", e.g. "x?atchFileId=ABC" sends "ABC"; other URLs go whole
                                // with type "U". The file part is an empty body under a plain key.
                                if(mediaAdapter.getItem(i).getPath().indexOf("http") > -1){
                                    String filePath = mediaAdapter.getItem(i).getPath();

                                    if(filePath.contains("atchFileId")){
                                        String[] pathValue = filePath.split("atchFileId=");
                                        textFile = RequestBody.create(MediaType.parse("text/*"), pathValue[1]);
                                        type = RequestBody.create(MediaType.parse("text/*"), "IU");
                                        loopData.put("arrayText"+ String.valueOf(i), textFile);
                                        loopData.put("arrayType" + String.valueOf(i), type);
                                    } else {
                                        textFile = RequestBody.create(MediaType.parse("text/*"), mediaAdapter.getItem(i).getPath());
                                        type = RequestBody.create(MediaType.parse("text/*"), "U");
                                        loopData.put("arrayText"+ String.valueOf(i), textFile);
                                        loopData.put("arrayType" + String.valueOf(i), type);
                                    }

                                    /* file Key */
                                    multiFile = RequestBody.create(MediaType.parse("multipart/form-data"), "");
                                    loopData.put("arrayFile" + String.valueOf(i), multiFile);


                                } else { // 로컬 파일일 경우
                                    String uploadFilePath = mediaAdapter.getItem(i).getPath();
                                    File file = new File(uploadFilePath);
                                    if (file.exists()) {

                                        // New photos ("II") are converted through
                                        // ImageUtils.bitmapToFile and that file is uploaded; on
                                        // IOException or NullPointerException an empty body is
                                        // sent instead. Other local types upload the file as it
                                        // is.
                                        if(mediaAdapter.getItem(i).getType().equals("II")) {
                                            try {
                                                file = ImageUtils.bitmapToFile(ViewingWriteActivity.this.context, uploadFilePath);
                                                multiFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                                multiFile = RequestBody.create(MediaType.parse("multipart/form-data"), "");
                                            } catch (NullPointerException e) {
                                                e.printStackTrace();
                                                multiFile = RequestBody.create(MediaType.parse("multipart/form-data"), "");
                                            }
                                        } else {
                                            /* 파일이 맞을 경우 */
                                            multiFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                        }

                                        /* text Key */
                                        textFile = RequestBody.create(MediaType.parse("text/*"), "");

                                    } else {
                                        /* 파일이 아닐경우 */
                                        multiFile = RequestBody.create(MediaType.parse("multipart/form-data"), "");
                                        // A local path with no file behind it sends an empty file
                                        // part and the path as text.
                                        textFile = RequestBody.create(MediaType.parse("text/*"), uploadFilePath);


                                    } // END if

                                    String filePath = file.getPath();
                                    // Name after the last slash of the uploaded file, which for
                                    // "II" is the converted file. The key written next embeds it
                                    // after the field name, e.g. arrayFile1"; filename="a.jpg, so
                                    // a multipart header that quotes the key as the name also
                                    // carries a filename.
                                    String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);

                                    /* file Key */
                                    loopData.put("arrayFile" + String.valueOf(i) + "\"; filename=\"" + fileName, multiFile);

                                    /* text Key */
                                    loopData.put("arrayText"+ String.valueOf(i), textFile);

                                    /* Type Key */
                                    type = RequestBody.create(MediaType.parse("text/*"), mediaAdapter.getItem(i).getType());
                                    // The item's own type code is sent for local entries, unlike
                                    // remote ones, whose type is fixed to "IU" or "U".
                                    loopData.put("arrayType" + String.valueOf(i), type);
                                } // END if
                            }
                        } // END for

                    } else {
                        // An empty list still sends arrayText0, arrayFile0 and arrayType0 with
                        // empty bodies.
                        RequestBody textFile = RequestBody.create(MediaType.parse("text/*"), "");
                        loopData.put("arrayText"+ String.valueOf(0), textFile);

                        RequestBody multiFile = RequestBody.create(MediaType.parse("multipart/form-data"), "");
                        loopData.put("arrayFile" + String.valueOf(0), multiFile);

                        RequestBody type = RequestBody.create(MediaType.parse("text/*"), "");
                        loopData.put("arrayType" + String.valueOf(0), type);
                    } // END if
                } // END if
            } catch (Exception e) {
                // Any exception ends the loop, and the entries built so far are returned.
                SLog.e(e.toString());
            }

            return loopData;
        } // END [doInBackground]

        @Override
        protected void onPreExecute() {
            SLog.d("review upload start");
            super.onPreExecute();
        } // END [onPreExecute]

        @Override
        protected void onPostExecute(Map<String, RequestBody> loopData) {
            // Runs on the main thread, so the Retrofit call and any UI updates start from there.
            if("w".equals(uploadMode)){
                submitViewing(loopData);

            } else if("e".equals(uploadMode)){ // 임시 저장
                submitEmptyViewing(loopData, tempSave);
            }

            super.onPostExecute(loopData);
        }
    } // END [UploadTask]


    /* ============================ 미디어 부분 종료 ============================ */
} // END [ViewingWriteActivity]
