/*
 * Builds the screen for writing a new beauty-room post or editing an existing one. The screen
 * collects body text, hashtags and attached media, then sends them as a final post or as a
 * temporary save. The intent's uploadType picks the mode: "U" fills the form through
 * loadPostDetail, while "I" shows the temporary-save buttons that lead to submitEmptyRoom and
 * loadTempPost. Submitting calls compressAndUpload, whose onResult callback starts MediaUploadTask
 * to build the multipart map on a background thread. Its onPostExecute passes that map to
 * submitRoom or submitEmptyRoom according to the mode. Typing "@" in the body opens a sliding
 * member-search panel whose pick is inserted back as a mention, with skipMentionCheck keeping that
 * insert from reopening the panel. Local database callbacks restore a backed-up draft and use
 * loadedCount, insertCount and insertDoneCount to decide when the shared loading dialog may close.
 */
package com.alvobex.handset.classes.main.community.beautyroom;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.base.BaseRecyclerAdapter;
import com.alvobex.handset.classes.review.ItemMoveCallback;
import com.alvobex.handset.classes.review.activity.CustomGalleryActivity;
import com.alvobex.handset.classes.review.activity.ReviewAddLinkActivity;
import com.alvobex.handset.classes.sub.SubWebViewActivity;
import com.alvobex.handset.binding2.BeautyRoomWriteBinding;
import com.alvobex.handset.db.bak.beautyroom.ReviewAttachRepo;
import com.alvobex.handset.db.bak.beautyroom.ReviewRepo;
import com.alvobex.handset.db.bak.beautyroom.async.BeautyRoomAttachInsertTask;
import com.alvobex.handset.db.bak.beautyroom.async.BeautyRoomCallback;
import com.alvobex.handset.beauty.response.MemberListResponse;
import com.alvobex.handset.beauty.response.PostResponse;
import com.alvobex.handset.beauty.response.ResultReply;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.selection.UserTagLog;
import com.alvobex.handset.utils.AnimationUtils;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.CommonDialog;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.ImageUtils;
import com.alvobex.handset.utils.KeyboardUtils;
import com.alvobex.handset.utils.LoadingDialog;
import com.alvobex.handset.utils.SLog;
import com.alvobex.handset.utils.StringUtils;
import com.alvobex.handset.utils.usertag.UserTagHelper;
import com.alvobex.handset.utils.usertag.UserTagUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.vincent.videocompressor.g_2;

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
 * 뷰티룸 상세화면 내 게시글 작성 화면
 * */
public class BeautyRoomWriteActivity extends BaseDataBindingActivity<BeautyRoomWriteBinding> implements HashTagRemoveListener, UploadRemoveListener, UploadItemAdapter.DragStartListener, BeautyRoomCallback {
    /**
     * Stored just before the permission request with code 6767 so that onRequestPermissionsResult
     * can open the gallery with the same "image" or "video" type the user tapped; onCreate and
     * resetForm set it back to "".
     */
    private String pendingMediaType;    /// 갤러리 오픈 대기 미디어 타입
    private String roomCode;            /// 뷰티룸 코드
    /**
     * "I" means a new post and "U" an edit. It decides which save/delete views onCreate shows,
     * whether loadPostDetail runs, the back-dialog text, the confirm label and whether a
     * successful submit stores the write time.
     */
    private String uploadType;          /// 업로드 타입 ( 등록/수정 )
    /**
     * Sent as uploadNo or boardNo; submitRoom, submitEmptyRoom and loadPostDetail turn a null
     * value into "" before building the request.
     */
    private String uploadNo;            /// 게시물 번호
    /**
     * Guards openUserTagPanel and closeUserTagPanel so each animation starts once per state
     * change, and makes onBackPressed close the panel instead of leaving the screen.
     */
    private boolean userTagPanelOpen;   /// 사용자 태그 패널 활성화 여부

    /**
     * Measured from brwAllArea in a runnable posted from onCreate, so it stays 0 until the first
     * layout pass. The panel slides between this offset (hidden) and 0 (shown).
     */
    private int panelHeight;    /// 사용자 태그 패널 높이

    private HashTagAdapter hashtagAdapter;              /// 해시태그 어댑터
    private HashTagRemoveListener hashtagListener;     /// 해시태그 리스너

    private UploadItemAdapter mediaAdapter;             /// 미디어 어댑터
    private UploadRemoveListener mediaListener;        /// 미디어 리스너

    private DetailItemAdapter userTagAdapter;           /// 사용자 태그 어댑터
    private UserTagHelper userTagHelper;        /// 사용자 태그 헬퍼

    /**
     * Each search appends its call and nothing here removes entries, so every later search and
     * every panel close calls cancel on all calls made so far; resetForm swaps in a new empty
     * list.
     */
    private List<Call<MemberListResponse>> pendingCalls;  /// 사용자 태그 검색용 API 요청 리스트(태그 삽입시 현재 진행중 요청건 찾아서 cancel 처리)

    private androidx.interpolator.view.animation.FastOutSlowInInterpolator textAnimInterpolator = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();

    /**
     * closeUserTagPanel sets this to true right before it inserts the chosen text. The next call
     * of the body's input filter consumes the flag and resets it, so that one insert is never
     * mistaken for a typed "@".
     */
    private boolean skipMentionCheck;   /// 멘션 텍스트 체크 스킵 여부

    /**
     * insertCount rises once for each attachment-insert task started in
     * onBeautyRoomRepoInsertCallback. insertDoneCount rises once for each
     * onBeautyRoomRepoInsertCompleted. The loading dialog closes when the two are equal.
     */
    private int insertCount;     /// insert request 여부
    private int insertDoneCount; /// insert complete 여부
    /**
     * onMediaRequestFinished raises this once each from the repo-select callback and the
     * attach-select callback. Restoring counts as finished at 2, whichever callback arrives first.
     */
    private int loadedCount;     /// onBackgroundResult call 여부 (onRepoSelectCallback, onAttachSelectCallback combo call)

    /**
     * onCreate sets its level to NONE, so although it is added to the client it writes no request
     * or response logs.
     */
    private HttpLoggingInterceptor loggingInterceptor;      /// 로깅 인터셉터

    /**
     * Built once in onCreate with one-minute connect, read and write timeouts; apiService, created
     * from retrofit over this client, issues every server call on this screen.
     */
    private OkHttpClient httpClient;                  /// Okhttp3
    private HandsetApiService apiService;             /// api service
    private Retrofit retrofit;                               /// Retrofit

    /**
     * Shared by the post loaders, submitRoom, the database callbacks and resetForm; showLoading8
     * and dismissLoading catch and log any exception from it.
     */
    private LoadingDialog loadingDialog;                       /// 로딩 다이얼로그

    /**
     * Created in setupMediaList over an ItemMoveCallback for mediaAdapter; onStartDrag forwards
     * the adapter's drag requests to it, so media order can change before upload.
     */
    private ItemTouchHelper itemTouchHelper;                        /// 드래그 헬퍼

    /**
     * 해시태그 문자열 | 구분자 처리
     *
     * @param hashtag 해시태그 문자열
     * @return String[] 분리된 해시태그 배열
     */
    private String[] splitHashtags(final String hashtag) {
        // Traced cases: "" gives [""], "a" gives ["a"], "a|b" gives ["a","b"], "a||b" gives
        // ["a","","b"]. With String.split, trailing empty pieces are dropped, so "a|b|" gives
        // ["a","b"]. A null argument is not caught here and throws at contains, so every caller
        // checks for null first.
        if ( !"".equals(hashtag) ) {
            if ( hashtag.contains("|") ) {
                // The bar is escaped because split takes a regular expression, where an unescaped
                // "|" is an empty alternation and would split between every character.
                return hashtag.split("\\|");
            } else {
                return new String[]{hashtag};
            }
        } else return new String[]{""};
    }

    /**
     * 각 갤러리 Activity 호출
     * */
    private void openGallery(String type) {
        /// 사진첩 호출
        Intent addImageIntent = new Intent(context, CustomGalleryActivity.class);
        addImageIntent.putExtra("viewname", "viewing");
        addImageIntent.putExtra("type", type);
        // The gallery receives how many items are already attached and how many of them are
        // videos. For attachments typed [II, VI, VU] that is selectedImagesCount 3 and
        // selectedMovieCount 2, since local ("VI") and server ("VU") videos both count as movies.
        addImageIntent.putExtra("selectedImagesCount", mediaAdapter.getItemCount());
        int selectedMovieCount = 0;
        for ( int i=0; i<mediaAdapter.getItemCount(); i++ ) {
            if ( mediaAdapter.getItem(i).getType().equals("VI") || mediaAdapter.getItem(i).getType().equals("VU")) {
                selectedMovieCount +=1;
            }
        }
        addImageIntent.putExtra("selectedMovieCount", selectedMovieCount);
        // Request code 5434 is also used for the link screen; onActivityResult sends either result
        // through addPickedMedia.
        startActivityForResult(addImageIntent, 5434);
        overridePendingTransition(R.anim.activity_slide_up, R.anim.activity_slide_down_hold);
    }

    /**
     * 미디어 영역 데이터 전환
     * */
    private void refreshMediaVisibility() {
        try {
            if ( mediaAdapter != null ) {
                // Replaces all adapter contents with attachItems, the list built by
                // onBeautyRoomAttachSelectCallback. It runs from that callback directly, or from
                // onRequestPermissionsResult once permission 6768 is granted.
                mediaAdapter.clearItems();
                mediaAdapter.addItems(attachItems);
                mediaAdapter.notifyDataSetChanged();
            }
            /// 미디어 유무에 따라 영역 노출/미노출
            if ( mediaAdapter.getItemCount() > 0 ) {
                binding.brwMediaGroupList.setVisibility(View.VISIBLE);
                binding.brwMediaInfo2.setVisibility(View.VISIBLE);
            } else {
                binding.brwMediaGroupList.setVisibility(View.GONE);
                binding.brwMediaInfo2.setVisibility(View.GONE);
            }
        } catch ( Exception e ) {
            SLog.e(e.toString());
        }
    }

    /**
     * 해시태그 추가
     *
     * @param tag 해시태그 문자
     * @param delayed 추가 후 하단 스크롤 여부
     * @return void
     */
    private void addHashtag(final String tag, boolean delayed) {
        try {
            // A null or empty tag adds nothing, but the input field is still cleared below. A null
            // tag fails the second test, because "".equals(null) is false.
            if ( !"".equals(tag) && tag != null) {
                // The 15-tag cap: with 14 tags a 15th is added, and at 15 the toast shows and
                // nothing is added.
                if ( hashtagAdapter.getItemCount() < 15 ) {
                    // A tag longer than 10 characters is dropped with no message. The field's own
                    // text watcher already stops typed input at 10, so this mostly affects tags
                    // restored from the server or the local draft.
                    if ( tag.length() <= 10 ) {
                        HashTag hashTag = new HashTag(tag);
                        // The tag is appended at the current count, so tags keep the order they
                        // were entered or loaded in; that order is the order they are joined in
                        // when sent.
                        hashtagAdapter.addItem(hashtagAdapter.getItemCount(),hashTag);
                        try {
                            if ( hashtagAdapter.getItemCount() > 0 ) {
                                binding.brwHashtagList.setVisibility(View.VISIBLE);
                            } else {
                                binding.brwHashtagList.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                    }
                } else {
                    Toast.makeText(context, "해시태그는 최대 15개까지 입력 가능합니다.", Toast.LENGTH_SHORT).show();
                }
            }
            // The input is cleared whether the tag was accepted or rejected, so a refused tag does
            // not stay in the field.
            binding.brwHashtagEt.setText("");
            // Loaders pass false, so restoring up to 15 tags does not queue 15 delayed scrolls;
            // only an add by the user scrolls down after 300 ms and puts focus back in the tag
            // field.
            if ( delayed ) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.brwScrollview.fullScroll(ScrollView.FOCUS_DOWN);
                        binding.brwHashtagEt.requestFocus();
                    }
                },300);
            }

        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * 키보드 toggle 체크
     * */
    private void setupKeyboardListener() {
        try {
            // When the soft keyboard goes away, the hashtag entry row is hidden. It only reappears
            // through brw_hashtag_btn in onClicks.
            KeyboardUtils.addKeyboardToggleListener(this, new KeyboardUtils.SoftKeyboardToggleListener(){
                @Override
                public void onToggleSoftKeyboard(boolean isVisible) {
                    /// 키보드가 내려가면 해시태그 입력 UI도 닫음
                    if ( !isVisible ) {
                        if ( binding.brwHashtagInput.getVisibility() == View.VISIBLE ) {
                            binding.brwHashtagInput.setVisibility(View.GONE);
                        }
                    }
                }
            });
        } catch (Exception e) {
            SLog.e(e.toString());
        }

    }

    /**
     * 입력창, 텍스트 유효성 설정
     * */
    private void setupInputListeners() {
        /// 게시글 본문 입력 리스너
        binding.brwInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    /** 글자수 증감 카운트 */
                    int length = StringUtils.getTextLength(editable.toString().trim());
                    binding.brwInputCount.setText(Integer.toString(length));
                    if ( length <= 0 ) {
                        binding.brwInputCount.setTextColor(getResources().getColor(R.color.color_d4));
                        binding.brwInputCountAll.setTextColor(getResources().getColor(R.color.color_d4));
                    } else {
                        binding.brwInputCount.setTextColor(getResources().getColor(R.color.grey));
                        binding.brwInputCountAll.setTextColor(getResources().getColor(R.color.color_9f));
                    }

                } catch (Exception e) {
                    SLog.e(e.toString());
                }

            }
        });

        /// 글자수 제한 및 @ 입력시 사용자 태그 동작 수행
        binding.brwInput.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(1000),
                new InputFilter(){
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // The check works on the exact inserted text, so only a single typed "@"
                        // is caught; pasting "a@b" passes through unchanged. Returning "" removes
                        // that "@" from the body. closeUserTagPanel later puts it back, either as
                        // " @nickname " after a pick or as "@" when the panel is dismissed.
                        if ( !skipMentionCheck ) {
                            if ( "@".equals(source.toString()) ) {
                                // The keyboard is hidden first and the panel opens 100 ms later
                                // from a posted runnable, because this filter runs while the edit
                                // is still being applied.
                                hideKeyboards();
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            /// 사용자 태그 UI 활성화
                                            openUserTagPanel();
                                        } catch ( Exception e ) {
                                            SLog.e(e.toString());
                                        }
                                    }
                                }, 100);
                                return "";
                            }
                            return source;
                        } else {
                            // The flag is used up by whatever edit comes next, including a
                            // deletion, because the framework calls the filter for every change.
                            skipMentionCheck = false;
                            return source;
                        }
                    }
                }
        });

        /// 사용자 태그 텍스트 체크
        binding.brwInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                UserTagUtils.checkUserTag(s.toString(), UserTagLog.getInstance().getUserTagLog());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.brwInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (binding.brwHashtagInput.getVisibility() == View.VISIBLE) {
                    binding.brwHashtagInput.setVisibility(View.GONE);
                }
                // Returning false leaves the touch to the EditText itself, so cursor placement and
                // focus still work while the hashtag row closes.
                return false;
            }
        });


        /// 해시태그 영역 입력 리스너 (공백 입력 불가, 글자수 제한)
        binding.brwHashtagEt.setFilters(new InputFilter[]{
                new InputFilter(){
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        for (int i = start; i < end; i++) {
                            if ( Character.isWhitespace(source.charAt(i)) ) {
                                return "";
                            }
                        }
                        return null;
                    }
                }
        });

        // oldString keeps the text from before each change. If the new text is longer than 10
        // characters, the old text is restored with the cursor at its end. That setText runs this
        // watcher again, but with 10 characters or fewer, so it stops there.
        binding.brwHashtagEt.addTextChangedListener(new TextWatcher() {
            String oldString = "";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                oldString = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if ( s.length() > 10 ) {
                        Toast.makeText(context, "해시태그는 10자까지 입력 가능합니다.", Toast.LENGTH_SHORT).show();
                        binding.brwHashtagEt.setText(oldString);
                        binding.brwHashtagEt.setSelection(binding.brwHashtagEt.getText().length());
                    }
                } catch (Exception e) {
                    SLog.e(e.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /// 해시태그 엔터 입력 리스너
        binding.brwHashtagEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action from brw_hashtag_et adds the trimmed text as a tag and
                // returns true to consume the action; any other action or view falls through to
                // false.
                switch ( v.getId() ) {
                    case R.id.brw_hashtag_et:
                        if ( actionId == EditorInfo.IME_ACTION_DONE ) {
                            try {
                                addHashtag(binding.brwHashtagEt.getText().toString().trim(),true);
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }
                            return true;
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 업로드 항목 추가
     *
     *
     */
    private void addMediaItem(String path,int kind, String type, String otherPath) {
        try {
            String mediaType = "";
            // Kind 0 gives "I"+type, kind 1 gives "U" and ignores type, kind 2 gives "V"+type, and
            // any other kind leaves an empty media type. Both loaders pass type "U", so server
            // details become "IU", "U" or "VU".
            if ( kind == 0 ) {
                mediaType = "I"+ type;
            } else if ( kind == 1 ) {
                mediaType = "U";
            } else if ( kind == 2 ) {
                mediaType = "V"+ type;
            }
            List<UploadItem> uploadItem = new ArrayList<>();
            // The UploadItem receives, in order, the media type, the kind-specific value chosen by
            // the loader (image URL, contents URL or video id), and the image file URL.
            UploadItem item = new UploadItem(mediaType, otherPath, path);
            uploadItem.add(item);
            mediaAdapter.addItems(uploadItem);
            mediaAdapter.notifyDataSetChanged();

            /// 미디어 유무에 따라 영역 노출/미노출
            if ( mediaAdapter.getItemCount() > 0 ) {
                binding.brwMediaGroupList.setVisibility(View.VISIBLE);
                binding.brwMediaInfo2.setVisibility(View.VISIBLE);
            } else {
                binding.brwMediaGroupList.setVisibility(View.GONE);
                binding.brwMediaInfo2.setVisibility(View.GONE);
            }

        } catch ( Exception e ) {
            SLog.e(e.toString());
        }
    }

    /**
     * 업로드 항목 추가
     *
     *
     */
    private void addPickedMedia(ArrayList<String> mediaList, String type, String imagetype) {
        try {
            String attachType = "";
            /// 전달받은 타입에 따라 첨부 타입 지정 (동영상: V, 유튜브: U, 그 외: I)
            if ( type.equals("video") ) {
                attachType = "V"+ imagetype;
            } else if ( type.equals("youtube") ) {
                attachType = "U"+ imagetype;
            } else {
                attachType = "I"+ imagetype;
            }
            List<UploadItem> uploadItems = new ArrayList<>();
            for ( int i=0; i<mediaList.size(); i++ ) {
                // Only local images and videos ("II", "VI") are checked on disk; a missing file is
                // skipped. If the check itself throws, the item is kept anyway. Link items ("UI")
                // and other types are added unchecked.
                if ( "II".equals(attachType) || "VI".equals(attachType) ) {
                    if ( mediaList.get(i) != null ) {
                        try {
                            File file = new File(mediaList.get(i));
                            if ( file.exists() ) {
                                uploadItems.add(new UploadItem(attachType, mediaList.get(i)));
                            }
                        } catch ( Exception e ) {
                            SLog.e(e.toString());
                            uploadItems.add(new UploadItem(attachType, mediaList.get(i)));
                        }
                    }
                } else {
                    uploadItems.add(new UploadItem(attachType, mediaList.get(i)));
                }
            }
            mediaAdapter.addItems(uploadItems);
            mediaAdapter.notifyDataSetChanged();

            /// 미디어 유무에 따라 영역 노출/미노출
            if ( mediaAdapter.getItemCount() > 0 ) {
                binding.brwMediaGroupList.setVisibility(View.VISIBLE);
                binding.brwMediaInfo2.setVisibility(View.VISIBLE);
            } else {
                binding.brwMediaGroupList.setVisibility(View.GONE);
                binding.brwMediaInfo2.setVisibility(View.GONE);
            }

            try {
                if ( mediaAdapter.getItemCount() > 0 ) {
                    // After 500 ms the horizontal list smooth-scrolls to the last item, so newly
                    // picked media comes into view at the speed set in setupMediaList.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.brwMediaGroupList.smoothScrollToPosition(mediaAdapter.getItemCount()-1);
                        }
                    }, 500);

                }
            } catch (Exception e) {
                SLog.e(e.toString());
            }

        } catch ( Exception e ) {
            SLog.e(e.toString());
        }
    }

    /**
     * 뷰티룸 글작성 임시저장
     *
     * @param <Map<String,RequestBody> requestData> 전송정보
     * @return void
     */
    private void submitEmptyRoom(Map<String, RequestBody> requestData, boolean dupYn) {
        // Each preference is read in its own try block, so one failed read leaves just that field
        // as "" and the request is still sent.
        String userId = "";
        try {
            userId = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY();
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        String ucstmId = "";
        try {
            ucstmId = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        String cstmId = "";
        try {
            cstmId = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        String roomCodeValue = this.roomCode;
        String uploadType = this.uploadType;
        String uploadNo = this.uploadNo;
        if ( uploadNo == null || "".equals(uploadNo) ) {
            uploadNo = "";
        }
        String contents = "";
        try {
            contents = binding.brwInput.getText().toString();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        // Tags are joined with commas in list order, with no trailing comma: tags [a, b, c] give
        // "a,b,c", and no tags give "".
        String hashtags = "";
        try {
            int hashSize = hashtagAdapter.getItemCount();
            StringBuffer hashBuf = new StringBuffer();
            for ( int i=0; i<hashSize; i++ ) {
                hashBuf.append(hashtagAdapter.getItem(i).getTagText());
                if ( i < hashSize - 1 ) {
                    hashBuf.append(",");
                }
            }
            hashtags = hashBuf.toString();
        } catch ( Exception e ) {
            SLog.e(e.toString());
        }

        // fileCount is the number of adapter items, not the number of map entries. With no media
        // it is "0", even though MediaUploadTask still adds empty placeholder parts under index 0.
        String fileCount = "0";
        try {
            fileCount = Integer.toString(mediaAdapter.getItemCount());
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        // Sends the same fields as submitRoom, plus a trailing "O" text part.
        Call<ResultReply> reply = apiService.callEmptyBeautyRoomSave(
                AppUtils.getTextReqBody(userId),
                AppUtils.getTextReqBody(ucstmId),
                AppUtils.getTextReqBody(cstmId),
                AppUtils.getTextReqBody(roomCodeValue),
                AppUtils.getTextReqBody(uploadType),
                AppUtils.getTextReqBody(uploadNo),
                AppUtils.getTextReqBody(contents),
                AppUtils.getTextReqBody(hashtags),
                AppUtils.getTextReqBody(fileCount),
                requestData,
                AppUtils.getTextReqBody("O")
        );

        // The reply goes to ResponseCallback2 together with this activity and dupYn. This method
        // itself neither dismisses loading nor finishes the screen.
        reply.enqueue(new ResponseCallback2(this, dupYn));
    }

    /**
     * 뷰티룸 글작성 전송
     *
     * @param <Map<String,RequestBody> requestData> 전송정보
     * @return void
     */
    private void submitRoom(Map<String, RequestBody> requestData) {
        String userId = "";
        try {
            userId = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY();
        } catch (Exception e) {
            SLog.e(e.toString());
        }


        String ucstmId = "";
        try {
            ucstmId = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        String cstmId = "";
        try {
            cstmId = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        String roomCodeValue = this.roomCode;
        String uploadType = this.uploadType;
        String uploadNo = this.uploadNo;
        if ( uploadNo == null || "".equals(uploadNo) ) {
            uploadNo = "";
        }
        String contents = "";
        try {
            contents = binding.brwInput.getText().toString();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        String hashtags = "";
        try {
            int hashSize = hashtagAdapter.getItemCount();
            StringBuffer hashBuf = new StringBuffer();
            for ( int i=0; i<hashSize; i++ ) {
                hashBuf.append(hashtagAdapter.getItem(i).getTagText());
                if ( i < hashSize - 1 ) {
                    hashBuf.append(",");
                }
            }
            hashtags = hashBuf.toString();
        } catch ( Exception e ) {
            SLog.e(e.toString());
        }

        String fileCount = "0";
        try {
            fileCount = Integer.toString(mediaAdapter.getItemCount());
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        // The request also carries the multipart map built by MediaUploadTask, with keys
        // arrayFile, arrayText and arrayType followed by the item index.
        Call<ResultReply> reply = apiService.callBeautyRoomSave(
                AppUtils.getTextReqBody(userId),
                AppUtils.getTextReqBody(ucstmId),
                AppUtils.getTextReqBody(cstmId),
                AppUtils.getTextReqBody(roomCodeValue),
                AppUtils.getTextReqBody(uploadType),
                AppUtils.getTextReqBody(uploadNo),
                AppUtils.getTextReqBody(contents),
                AppUtils.getTextReqBody(hashtags),
                AppUtils.getTextReqBody(fileCount),
                requestData
        );

        reply.enqueue(new Callback<ResultReply>() {
            @Override
            public void onResponse(Call<ResultReply> call, Response<ResultReply> response) {
                try {

                    // Logs the request line for debugging before the reply is read.
                    String hc = call.request().toString();
                    SLog.d(hc.toString());

                    if ( response.isSuccessful() ) {
                        ResultReply re = response.body();
                        // A successful HTTP reply with a null body throws here; the catch below
                        // then dismisses loading and shows write_fail.
                        if ( "200".equals(re.getResultCode()) ) {
                            /// 게시글 등록 성공
                            try {
                                // Only a new post ("I") stores the current time as the room write
                                // time; edits leave the stored time unchanged.
                                if ( "I".equals(BeautyRoomWriteActivity.this.uploadType) ) {
                                    /** 뷰티룸 글작성 시간 update */
                                    AppPreferences.getInstance(context).setPREF_WRITE_TIME_ROOM(System.currentTimeMillis());
                                }
                            } catch ( Exception e ) {
                                SLog.e(e.toString());
                            }


                            Toast.makeText(context, "게시글이 등록되었습니다. 뷰티룸 운영원칙에 위배되는 게시글은 향후 담당자 검수를 통해 블라인드 처리될 수 있습니다.", Toast.LENGTH_LONG).show();
                            // Result code 200 is returned to the opening screen, and the screen
                            // closes with the slide-out animation.
                            setResult(200);
                            finish();
                            overridePendingTransition(R.anim.activity_slide_down_hold,R.anim.activity_slide_out_up);
                        } else if ( "300".equals(re.getResultCode()) ) {
                            // Code 300 means the text contains banned words; resultMsg is shown
                            // inside the brackets as the word list.
                            Toast.makeText(context, "금칙어가 포함되어있는 경우 게시글 등록이 불가능합니다.\n해당되는 금칙어 : [" + re.getResultMsg() +"]", Toast.LENGTH_LONG).show();
                        } else if ( "400".equals(re.getResultCode()) ) {
                            /// 게시글 등록 제한
                            Toast.makeText(context, re.getResultMsg(), Toast.LENGTH_SHORT).show();
                            SLog.e(re.getResultMsg());
                        } else {
                            /// 게시글 등록 실패
                            Toast.makeText(context, re.getResultMsg(), Toast.LENGTH_SHORT).show();
                            SLog.e(re.getResultMsg());
                        }
                    } else {
                        /// 게시글 등록 오류
                        Toast.makeText(context, R.string.write_fail,0).show();
                    }
                    // Loading is dismissed after every handled result code, including the success
                    // path that has already called finish.
                    dismissLoading();

                } catch (Exception e) {
                    SLog.e(e.toString());
                    dismissLoading();

                    // The second argument 0 is the value of Toast.LENGTH_SHORT.
                    Toast.makeText(context, R.string.write_fail,0).show();
                }

            }

            @Override
            public void onFailure(Call<ResultReply> call, Throwable t) {
                SLog.e(t.toString());
                dismissLoading();
                Toast.makeText(context, R.string.write_fail, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 임시저장글 로드
     * */
    private void loadTempPost() {
        // Called from the temporary-save link in onClicks after resetForm, which itself dismisses
        // loading, so this call is what keeps the dialog up during the request.
        showLoading8();
        String cstmId = "";
        try {
            cstmId = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        String ucstmId = "";
        try {
            ucstmId = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        String sessionKey = "";
        try {
            sessionKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY();
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        // Asks for the caller's saved temporary post; the trailing "O" matches the flag sent by
        // submitEmptyRoom.
        Call<PostResponse> reply = apiService.callEmptyBeautyRoomPostDetail(
                cstmId,
                ucstmId,
                sessionKey,
                "O"
        );

        reply.enqueue(new Callback<PostResponse>() {
            @Override
            public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                try {
                    String hc = call.request().toString();
                    SLog.d(hc.toString());
                    if ( response.isSuccessful() ) {
                        PostResponse re = response.body();
                        if ( re != null ) {
                            if ("200".equals(re.getResultCode())) {
                                /// 인터페이스 성공
                                if ( "Y".equals(re.getTempYn()) ) {
                                    String contents = "";
                                    try {
                                        contents = re.getPost().getDescription();
                                    } catch (Exception e) {
                                        SLog.e(e.toString());
                                    }
                                    /// 게시물 내용 표시
                                    if (contents != null && !"".equals(contents)) {
                                        binding.brwInput.setText(contents);
                                        binding.brwInput.clearFocus();
                                    } else {
                                        binding.brwInput.clearFocus();
                                    }

                                    /// 해시태그 표시
                                    String tagString = re.getPost().getHashtags();
                                    String[] hashtags = null;
                                    try {
                                        if ( tagString != null && !"".equals(tagString) ) {
                                            hashtags = splitHashtags(tagString);
                                        }
                                        if ( hashtags != null && hashtags.length > 0 ) {
                                            for ( int i=0; i<hashtags.length; i++ ) {
                                                // At most the first 15 tags are passed on, matching
                                                // addHashtag's cap; each tag is still subject to its
                                                // 10-character rule.
                                                if ( i < 15 ) {
                                                    addHashtag(hashtags[i], false);
                                                } else {
                                                    break;
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        SLog.e(e.toString());
                                    }

                                    /// 첨부파일 표시
                                    List<PostResponse.Post.PostDetail> details = re.getPost().getDetails();
                                    if ( details != null ) {
                                        try {
                                            if (details.size() > 0) {
                                                for (int i = 0; i < details.size(); i++) {
                                                    // At most 10 details are restored. Kind 0 uses the
                                                    // image URL, 1 the contents URL and 2 the video id
                                                    // as the item value, and the image URL is always
                                                    // passed as the first argument.
                                                    if ( i < 10 ) {
                                                        String imageServerFileName = details.get(i).getImgFileUrl();
                                                        int mediaType = details.get(i).getDetailKind();
                                                        String path = "";
                                                        /// 상세 종류에 따라 경로 선택
                                                        if ( mediaType == 0 ) {
                                                            path = details.get(i).getImgFileUrl();
                                                        } else if ( mediaType == 1 ) {
                                                            path = details.get(i).getContentsUrl();
                                                        } else if ( mediaType == 2 ) {
                                                            path = details.get(i).getVideoId();
                                                        }
                                                        addMediaItem(imageServerFileName, mediaType, "U", path);
                                                    } else {
                                                        break;
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            SLog.e(e.toString());
                                        }
                                    }
                                    // Restoring text and tags can scroll the view, so it is sent
                                    // back to the top on the next frame when it is not already
                                    // there.
                                    if ( binding.brwScrollview.getScrollY() > 0 ) {
                                        binding.brwScrollview.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                binding.brwScrollview.scrollTo(0,0);
                                            }
                                        });
                                    }
                                } else {
                                    CommonDialog.Builder dialog = new CommonDialog.Builder(context);
                                    CommonUtils.showDialog(dialog, false, R.string.resp_empty_temp, android.R.string.ok, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.setDismiss();
                                        }
                                    });
                                }
                            }
                        }
                    }
                    dismissLoading();
                } catch (Exception e) {
                    SLog.e(e.toString());
                    dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<PostResponse> call, Throwable t) {
                SLog.e(t.toString());
                dismissLoading();
            }
        });
    }

    /**
     * 게시물 상세정보 로드
     *
     * @return void
     */
    private void loadPostDetail() {
        // Runs only from onCreate, for uploadType "U", after all adapters exist; it fills the form
        // from the server copy of post uploadNo in room roomCode.
        showLoading8();
        String cstmId = "";
        try {
            cstmId = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        String ucstmId = "";
        try {
            ucstmId = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        String sessionKey = "";
        try {
            sessionKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY();
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        String boardNo = uploadNo;
        if ( boardNo == null || "".equals(boardNo) ) {
            boardNo = "";
        }
        String boardCode = roomCode;
        if ( boardCode == null || "".equals(boardCode) ) {
            boardCode = "";
        }

        Call<PostResponse> reply = apiService.callBeautyRoomPostDetail(
                cstmId,
                ucstmId,
                sessionKey,
                boardNo,
                boardCode
        );

        reply.enqueue(new Callback<PostResponse>() {
            @Override
            public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                try {
                    String hc = call.request().toString();
                    SLog.d(hc.toString());
                    if ( response.isSuccessful() ) {
                        // Unlike loadTempPost, neither the result code nor a temp flag is checked:
                        // any successful HTTP body is used. A null body or post throws and goes to
                        // the outer catch, which dismisses loading.
                        PostResponse re = response.body();

                        /// 게시물 내용 표시
                        String contents = "";
                        try {
                            contents = re.getPost().getDescription();
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        // Empty server text leaves the body as it is, without clearing focus.
                        if (contents != null && !"".equals(contents)) {
                            binding.brwInput.setText(contents);
                            binding.brwInput.clearFocus();
                        }

                        /// 해시태그 표시
                        String tagString = re.getPost().getHashtags();
                        String[] hashtags = null;
                        try {
                            if ( tagString != null && !"".equals(tagString) ) {
                                hashtags = splitHashtags(tagString);
                            }
                            if ( hashtags != null && hashtags.length > 0 ) {
                                for ( int i=0; i<hashtags.length; i++ ) {
                                    if ( i < 15 ) {
                                        addHashtag(hashtags[i], false);
                                    } else {
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }

                        /// 첨부파일 표시
                        List<PostResponse.Post.PostDetail> details = re.getPost().getDetails();
                        if ( details != null ) {
                            try {
                                if (details.size() > 0) {
                                    for (int i = 0; i < details.size(); i++) {
                                        if ( i < 10 ) {
                                            String imageServerFileName = details.get(i).getImgFileUrl();
                                            int mediaType = details.get(i).getDetailKind();
                                            String path = "";
                                            /// 상세 종류에 따라 경로 선택
                                            if ( mediaType == 0 ) {
                                                path = details.get(i).getImgFileUrl();
                                            } else if ( mediaType == 1 ) {
                                                path = details.get(i).getContentsUrl();
                                            } else if ( mediaType == 2 ) {
                                                path = details.get(i).getVideoId();
                                            }
                                            addMediaItem(imageServerFileName, mediaType, "U", path);
                                        } else {
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }
                        }
                    }
                    dismissLoading();
                } catch (Exception e) {
                    SLog.e(e.toString());
                    dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<PostResponse> call, Throwable t) {
                SLog.e(t.toString());
                dismissLoading();
            }
        });
    }

    /**
     * 사용자 검색
     */
    private void searchUserTags(final String keyword) {
        try {
            // Every earlier call still in pendingCalls is cancelled first, so only the newest
            // keyword's reply is meant to fill the list. A cancelled call is reported through
            // Retrofit's onFailure, which hides both result views.
            for ( int i=0; i<pendingCalls.size(); i++ ) {
                pendingCalls.get(i).cancel();
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            String cstmId = "";
            try {
                cstmId = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
            } catch (Exception e) {
                SLog.e(e.toString());
            }
            String ucstmId = "";
            try {
                ucstmId = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
            } catch (Exception e) {
                SLog.e(e.toString());
            }
            String sessionId = "";
            try {
                sessionId = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY();
            } catch (Exception e) {
                SLog.e(e.toString());
            }

            Call<MemberListResponse> reply = apiService.callBtRoomUserSearch(
                    cstmId,
                    ucstmId,
                    sessionId,
                    keyword
            );
            // The call is added before it is enqueued, so a later search or panel close can cancel
            // it while it is in flight.
            pendingCalls.add(reply);
            reply.enqueue(new Callback<MemberListResponse>() {
                @Override
                public void onResponse(Call<MemberListResponse> call, Response<MemberListResponse> response) {
                    try {

                        if ( response.isSuccessful() ) {
                            MemberListResponse res = response.body();
                            String resultCode = res.getResultCode();
                            List<MemberListResponse.Member> items = res.getMemberList();

                            // Only result "200" with at least one member shows the list. Every
                            // other outcome, including an empty list, hides both the list and the
                            // no-result view; the no-result view is shown only by the query
                            // watcher, for blank input.
                            if ( "200".equals(resultCode) ) {
                                if ( items != null && items.size() > 0 ) {
                                    binding.btroomUsertagNolist.setVisibility(View.GONE);
                                    binding.btroomUsertagList.setVisibility(View.VISIBLE);
                                    userTagAdapter.updateItems(items);
                                } else {
                                    binding.btroomUsertagNolist.setVisibility(View.GONE);
                                    binding.btroomUsertagList.setVisibility(View.GONE);
                                }
                            } else {
                                binding.btroomUsertagNolist.setVisibility(View.GONE);
                                binding.btroomUsertagList.setVisibility(View.GONE);
                            }
                        } else {
                            binding.btroomUsertagNolist.setVisibility(View.GONE);
                            binding.btroomUsertagList.setVisibility(View.GONE);
                        }
                    } catch (Exception e ) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<MemberListResponse> call, Throwable t) {
                    binding.btroomUsertagNolist.setVisibility(View.GONE);
                    binding.btroomUsertagList.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * 저장소 권한 확인 후 갤러리 호출
     * */
    private void checkMediaPermissionAndOpen(final String type) {
        // From Android 6.0, both external-storage read and write permissions must be granted
        // before the gallery opens; older versions grant them at install time, so the gallery
        // opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // 권한이 있는 경우
                /// 사진첩 호출
                openGallery(type);
            } else {
                // 권한이 없는 경우
                try {
                    // The message names the media the user tapped: "image" gives the photo text,
                    // "video" the video text, and anything else the combined text; R.string.tts is
                    // appended to it.
                    String message = "사진/동영상";
                    if ( "image".equals(type) ) {
                        message = "사진";
                    } else if ( "video".equals(type) ) {
                        message = "동영상";
                    }
                    message = message + getResources().getString(R.string.tts);
                    CommonDialog.Builder dialog = new CommonDialog.Builder(context);
                    CommonUtils.showDialog(dialog, false, message, android.R.string.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.setDismiss();
                            // The type is saved before the request so that the result handler for
                            // code 6767 can open the same gallery.
                            pendingMediaType = type;
                            /// 권한 요청
                            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 6767);
                        }
                    });
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
            }
        } else {
            openGallery(type);
        }
    }

    /**
     * 업로드용 이미지 비디오 꺼냄, 압축
     *
     * @return void
     */
    private void compressAndUpload(final String type, final boolean dupYn) {
        try {
            /// 동영상 압축
            ArrayList<HashMap<String, String>> list = new ArrayList<>();
            // Only local videos ("VI") are listed; each entry records the adapter position as a
            // string, the source path, the target path and isSuccess "N".
            for ( int i=0; i<mediaAdapter.getItemCount(); i++ ) {
                if ( mediaAdapter.getItem(i).getType().equals("VI") ) {
                    HashMap <String, String> entry = new HashMap<>();
                    String path = mediaAdapter.getItem(i).getPath();
                    entry.put("position",""+i);
                    entry.put("path",path);
                    int dotPosition = path.lastIndexOf(".");
                    // The target keeps the source extension. For an item at index 2 with a path
                    // ending "clip.mp4", destPath is the cache directory plus "/vId_2.mp4". A path
                    // with no dot makes substring throw, which lands in the outer catch: loading
                    // is dismissed and media_invalid_error is shown.
                    entry.put("destPath", this.context.getCacheDir() + "/vId_"+i+path.substring(dotPosition, path.length()));
                    entry.put("isSuccess", "N");
                    list.add(entry);
                }

            }

            // An empty list is passed too, so the upload below starts from onResult whether or not
            // any local video is attached.
            g_2.compressVideoLow(list, new g_2.a_2(){
                @Override
                public void onStart() {
                    SLog.i("compress start");
                }

                @Override
                public void onSuccess() {
                    SLog.e("compress success");
                }

                @Override
                public void onFail() {
                    SLog.e("compress fail");
                }

                @Override
                public void onResult(ArrayList<HashMap<String,String>> list) {
                    // Each returned entry is mapped back by its stored position. isSuccess "Y"
                    // points the item at destPath; anything else keeps the original path. A bad
                    // entry stops the loop, but the upload still starts.
                    try {
                        for ( int i=0; i<list.size(); i++ ) {
                            if ( "Y".equals(list.get(i).get("isSuccess")) ) {
                                mediaAdapter.getItem(Integer.parseInt(list.get(i).get("position"))).setPath(list.get(i).get("destPath"));
                            } else {
                                mediaAdapter.getItem(Integer.parseInt(list.get(i).get("position"))).setPath(list.get(i).get("path"));
                            }
                        }
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                    /// 업로드 수행
                    new MediaUploadTask(type, dupYn).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }

                @Override
                public void onProgress(float percent) {}
            });

        } catch ( Exception e ) {
            SLog.e(e.toString());
            dismissLoading();
            Toast.makeText(context, R.string.media_invalid_error, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 오류 다이얼로그 출력
     *
     * @return void
     */
    final void showErrorDialog() {
        CommonDialog.Builder dialog = new CommonDialog.Builder(context);
        CommonUtils.showDialog(dialog, false, R.string.resp_error, android.R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.setDismiss();
            }
        });
    }

    /**
     * 키보드 hide 처리
     * */
    private void hideKeyboards() {
        // Each field is hidden in its own try, so a failure on the body input does not stop the
        // hashtag input from being hidden.
        try {
            KeyboardUtils.hideKeyboard(context, binding.brwInput);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            KeyboardUtils.hideKeyboard(context, binding.brwHashtagEt);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * 로딩 중단
     * */
    final void dismissLoading() {
        try {
            loadingDialog.dismiss();
        } catch ( Exception e ) {
            SLog.e(e.toString());
        }
    }

    /**
     * 사용자 태그 입력 panel 닫기
     * */
    private void closeUserTagPanel(final String text) {
        try {
            // Cancelled searches, the inserted text and the focus change all depend on this flag
            // being set first, so a second close during the 350 ms slide does nothing.
            if (userTagPanelOpen) {
                userTagPanelOpen = false;
                AnimationUtils.translationY(binding.btroomUsertag, 0, panelHeight, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        try {
                            for (int i=0; i < pendingCalls.size(); i++) {
                                pendingCalls.get(i).cancel();
                            }
                        } catch ( Exception e ) {
                            SLog.e(e.toString());
                        }
                        // The flag is set before insertText so that inserting a bare "@" passes
                        // the body's input filter once instead of reopening the panel.
                        skipMentionCheck = true;
                        UserTagUtils.insertText(binding.brwInput, text);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // After the panel is off screen, the query and results are cleared so the
                        // next "@" starts with an empty search, and the keyboard returns to the
                        // body input.
                        binding.btroomNpInput.setText("");
                        userTagAdapter.clearItems();
                        binding.btroomUsertag.setVisibility(View.GONE);
                        binding.btroomUsertagDim.setVisibility(View.GONE);

                        /// 애니메이션 완료후 입력창 포커스
                        binding.brwInput.requestFocus();
                        KeyboardUtils.showKeyboard(context, binding.brwInput);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                }, 350, textAnimInterpolator, false);
            }
        } catch ( Exception e ) {
            SLog.e(e.toString());
        }
    }

    /**
     * 해시태그 리스트 초기화
     * */
    private void setupHashtagList() {
        try {
            // The adapter is created only once; a second call keeps the existing adapter and its
            // tags.
            if (hashtagAdapter == null) {
                hashtagAdapter = new HashTagAdapter(context, hashtagListener);

                // Tags are laid out in rows from the start edge and wrap onto new lines, so up to
                // 15 chips fit the width.
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

                binding.brwHashtagList.setHasFixedSize(true);
                binding.brwHashtagList.setLayoutManager(flexboxLayoutManager);
                binding.brwHashtagList.setAdapter(hashtagAdapter);

                List<HashTag> tags = new ArrayList<HashTag>();
                hashtagAdapter.addItems(tags);

            }
        } catch ( Exception e ) {
            SLog.e(e.toString());
        }
    }

    /**
     * 미디어 리스트 초기화
     * */
    private void setupMediaList() {
        try {
            // This activity is both the drag-start listener and, through mediaListener, the
            // removal listener, so onStartDrag and onRemoveUploadItem receive the adapter's
            // events.
            mediaAdapter = new UploadItemAdapter(context, this, mediaListener);
            binding.brwMediaGroupList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false){
                @Override
                public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

                    RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(context) {

                        // Returns milliseconds per pixel as 100 ms per inch: at 480 dpi that is
                        // 100/480, about 0.21 ms per pixel, so scrolling 1000 pixels takes about
                        // 208 ms.
                        @Override protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                            /// 스크롤 속도 조절
                            return 100f / displayMetrics.densityDpi;
                        }
                    };

                    smoothScroller.setTargetPosition(position);
                    startSmoothScroll(smoothScroller);

                }
            });

            // Dragging items reorders mediaAdapter through ItemMoveCallback; the upload later
            // reads items by index, so that order decides the arrayFile0, arrayFile1 and later
            // keys.
            ItemMoveCallback mediaCallback = new ItemMoveCallback(mediaAdapter);
            itemTouchHelper = new ItemTouchHelper(mediaCallback);
            itemTouchHelper.attachToRecyclerView(binding.brwMediaGroupList);
            binding.brwMediaGroupList.setAdapter(mediaAdapter);

        } catch ( Exception e ) {
            SLog.e(e.toString());
        }
    }

    /**
     * 게시글 본문 유효성 체크
     * */
    private boolean validateContent() {
        // An empty body, or one that StringUtils.getTextLength measures below 1, shows the same
        // toast and stops the confirm flow before any dialog opens.
        String content = binding.brwInput.getText().toString();
        if ( "".equals(content) || content == null ) {
            Toast.makeText(context, "내용을 입력해주세요.", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ( StringUtils.getTextLength(content) < 1 ) {
            Toast.makeText(context, "내용을 입력해주세요.", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * 미디어 요청 finish 처리
     * */
    private void onMediaRequestFinished() {
        try {
            // The restore finishes only when the second of the two database callbacks arrives: the
            // view then scrolls to the top and loading is dismissed. A third call does not match 2
            // and does nothing.
            loadedCount++;
            if ( loadedCount == 2 ) {
                binding.brwScrollview.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.brwScrollview.scrollTo(0,0);
                    }
                });
                dismissLoading();
            }
        } catch ( Exception e ) {
            SLog.e(e.toString());
        }
    }

    /**
     * 폼 초기화
     * */
    private void resetForm() {
        // Resets the same state as onCreate, except that roomCode, panelHeight and the adapters
        // themselves are kept. The mode becomes "I", so a loaded temporary post is later sent as a
        // new post.
        try {
            pendingMediaType = "";
            uploadType = "I";
            uploadNo = "";
            userTagPanelOpen = false;
            if ( userTagAdapter != null ) {
                userTagAdapter.clearItems();
            }
            // A new empty list replaces the old one, so searches started before the reset are no
            // longer cancelled by later searches.
            pendingCalls = new ArrayList<>();
            skipMentionCheck = false;
            insertDoneCount = 0;
            insertCount = 0;
            loadedCount = 0;

            /** 입력창 */
            binding.brwInput.setText("");
            binding.brwInput.clearFocus();
            /** 해시태그 */
            if ( hashtagAdapter != null ) {
                hashtagAdapter.clearItems();
                if ( hashtagAdapter.getItemCount() > 0 ) {
                    binding.brwHashtagList.setVisibility(View.VISIBLE);
                } else {
                    binding.brwHashtagList.setVisibility(View.GONE);
                }
            }
            /** 첨부미디어 */
            if ( mediaAdapter != null ) {
                mediaAdapter.clearItems();
                if (mediaAdapter.getItemCount() > 0) {
                    binding.brwMediaGroupList.setVisibility(View.VISIBLE);
                    binding.brwMediaInfo2.setVisibility(View.VISIBLE);
                } else {
                    binding.brwMediaGroupList.setVisibility(View.GONE);
                    binding.brwMediaInfo2.setVisibility(View.GONE);
                }

            }
            // Always dismisses loading at the end, so callers that need the dialog afterwards show
            // it again.
            dismissLoading();
        } catch ( Exception e ) {
            SLog.e(e.toString());
        }
    }

    /**
     * 사용자 태그 리스트 초기화
     * */
    private void setupUserTagList() {
        try {
            userTagAdapter = new DetailItemAdapter(this);
            binding.btroomUsertagList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            binding.btroomUsertagList.setAdapter(userTagAdapter);
            userTagAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // A tap inserts the member's nickname with a space on each side: nickname
                    // "kim" gives " @kim ". An empty or null nickname inserts "" and just closes
                    // the panel.
                    MemberListResponse.Member item = (MemberListResponse.Member) userTagAdapter.getItem(position);
                    String nickname = item.getNickName();
                    String text = "";
                    if ( nickname != null && !"".equals(nickname) ) {
                        text = " @" + nickname + " ";
                    }
                    closeUserTagPanel(text);
                }
            });
            // The search key hides the keyboard and searches with the trimmed query, in addition
            // to the search on every keystroke below.
            binding.btroomNpInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            binding.btroomNpInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    if ( i == EditorInfo.IME_ACTION_SEARCH ) {
                        try {
                            KeyboardUtils.hideKeyboard(context, binding.btroomNpInput);
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        searchUserTags(binding.btroomNpInput.getText().toString().trim());
                        return true;
                    }
                    return false;
                }
            });
            binding.btroomNpInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    try {
                        // Every non-blank change shows the clear button and starts a new search,
                        // which cancels the earlier ones. Blank input hides the list and shows the
                        // no-result view instead.
                        if ( !"".equals(sequence.toString().trim()) ) {
                            if ( sequence.length() > 0 ) {
                                binding.btroomNpInputDel.setVisibility(View.VISIBLE);
                                searchUserTags(sequence.toString().trim());
                            } else {
                                binding.btroomNpInputDel.setVisibility(View.INVISIBLE);
                                binding.btroomUsertagList.setVisibility(View.GONE);
                                binding.btroomUsertagNolist.setVisibility(View.VISIBLE);
                            }
                        } else {
                            binding.btroomNpInputDel.setVisibility(View.INVISIBLE);
                            binding.btroomUsertagList.setVisibility(View.GONE);
                            binding.btroomUsertagNolist.setVisibility(View.VISIBLE);
                        }
                    } catch ( Exception e ) {
                        SLog.e(e.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } catch ( Exception e ) {
            SLog.e(e.toString());
        }
    }

    /**
     * 로딩 다이얼로그 출력
     * */
    private void showLoading8() {
        try {
            loadingDialog.show();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * 사용자 태그 입력 panel 오픈
     * */
    private void openUserTagPanel() {
        try {
            // The flag is set before the animation so that repeated "@" input during the 350 ms
            // slide cannot start a second animation.
            if (!userTagPanelOpen) {
                userTagPanelOpen = true;
                // Slides from panelHeight, off screen, to 0. The dim and the panel are made
                // visible when the animation starts, so the panel is never visible at a stale
                // position.
                AnimationUtils.translationY(binding.btroomUsertag, panelHeight, 0, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        binding.btroomUsertagDim.setVisibility(View.VISIBLE);
                        binding.btroomUsertag.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // 입력창 Focus

                        binding.btroomNpInput.requestFocus();
                        // Focus and keyboard move to the search field only after the slide ends.
                        KeyboardUtils.showKeyboard(context, binding.btroomNpInput);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                }, 350, textAnimInterpolator, false);
            }
        } catch ( Exception e ) {
            SLog.e(e.toString());
        }
    }

    /**
     * 앨범, 링크 등록 화면 등에서 응답 받았을때 처리
     * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
             // Both the gallery and the link screen return with code 5434. Their list is read from
             // "imageList" and their type from "type", and "I" is passed as the suffix, so the
             // types become "II", "VI" or "UI".
             if ( requestCode == 5434) {
                if ( resultCode == RESULT_OK && data != null ) {
                    addPickedMedia(data.getStringArrayListExtra("imageList"), data.getStringExtra("type"), "I");
                }
            }
        } catch (Exception e ) {
            SLog.e(e.toString());
        }
    }

    /**
     * 백 버튼 처리
     * */
    @Override
    public void onBackPressed() {
        if ( userTagPanelOpen ) {
            // Closing the panel with "@" puts back the character that the body filter removed when
            // the panel opened.
            closeUserTagPanel("@");
        } else {
            /// GA 이벤트 전송 - 커뮤니티>뷰티룸>리스트>뷰티룸상세화면>게시글작성
            try {
                new GoogleAnalyticsHelper(context).sendEvent("커뮤니티^뷰티룸^리스트^뷰티룸상세화면^게시글작성", "APP_COMMUNITY_BEAUTYROOM_DETAIL_WRITE", "닫기", "뷰티룸작성하기 닫기");
            } catch (Exception e) {
                SLog.e(e.toString());
            }

            // A new post and an edit show different leave-confirmation messages; any other mode
            // keeps the new-post message.
            int stringId = R.string.dialog_room_write_back_msg;
            if ( "I".equals(uploadType) ) {
                stringId = R.string.dialog_room_write_back_msg;
            } else if ( "U".equals(uploadType) ) {
                stringId = R.string.dialog_room_write_back_msg2;
            }
            CommonDialog.Builder dialog = new CommonDialog.Builder(context);
            // Only the confirm button leaves the screen; cancel just closes the dialog and keeps
            // the draft on screen.
            CommonUtils.showDialog(dialog, true, stringId, R.string.dialog_ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.setDismiss();
                    finish();
                    overridePendingTransition(R.anim.activity_slide_down_hold,R.anim.activity_slide_out_up);
                }
            },R.string.dialog_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.setDismiss();
                }
            });
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_beauty_room_write;
    }

    @Override
    public void refreshView() { }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding gets this activity so the layout can route clicks to onClicks.
        binding.setActivity(this);

        /** Base Setting */
        loadingDialog = new LoadingDialog(context);

        /** Okhttp3, Retrofit2 */

        loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Every call from this screen uses this client: one-minute timeouts for large media
        // uploads, the MPM network interceptor, and the logging interceptor set to NONE.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES).readTimeout(1, TimeUnit.MINUTES).writeTimeout(1, TimeUnit.MINUTES)
                .addNetworkInterceptor(new MPMInterceptor())
                .addInterceptor(loggingInterceptor)
                .build();

        // Replies are parsed with Gson into the response classes used in the callbacks.
        retrofit = new Retrofit.Builder()
                .baseUrl(ServerConfig.BASE_API_URL)
                .client(httpClient)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();

        apiService = retrofit.create(HandsetApiService.class);

        try {
            roomCode = getIntent().getStringExtra("roomCode");
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        /** 사용자 태그 헬퍼 */
        userTagHelper = UserTagHelper.Creator.create(
                getResources().getColor(R.color.pink)
        );
        // The helper is attached to the body input once here; its color comes from R.color.pink.
        userTagHelper.handle(binding.brwInput);

        /** 진행중 초기화 */
        hashtagAdapter = null;
        hashtagListener = this;
        mediaAdapter = null;
        mediaListener = this;

        pendingMediaType = "";
        uploadType = "I";
        uploadNo = "";
        userTagPanelOpen = false;
        panelHeight = 0;
        userTagAdapter = null;
        pendingCalls = new ArrayList<>();
        skipMentionCheck = false;
        insertDoneCount = 0;
        insertCount = 0;
        loadedCount = 0;

        // The height is read after the first layout pass, when brwAllArea has been measured; until
        // then the panel offset is 0.
        binding.brwAllArea.post(new Runnable() {
            @Override
            public void run() {
                try {
                    panelHeight = binding.brwAllArea.getHeight();
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
            }
        });

        /// uploadType 등록
        try {
            // getStringExtra returns null for a missing extra instead of throwing, so the "I"
            // fallback in the catch applies only when reading throws. A null mode takes the
            // non-"I" branch below.
            uploadType = getIntent().getStringExtra("uploadType");
        } catch ( Exception e ) {
            SLog.e(e.toString());
            uploadType = "I";
        }

        /// uploadNo 등록
        try {
            uploadNo = getIntent().getStringExtra("uploadNo");
        } catch ( Exception e ) {
            SLog.e(e.toString());
            uploadNo = "";
        }

        /// 헤더 타이틀 등록 및 액션 등록
        binding.header.tvHeaderTitle.setText(R.string.review_category_6);
        // The header close button goes through onClicks and then onBackPressed, so it shows the
        // same confirmation as the back key.
        binding.header.btnNavClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClicks(view);
            }
        });

        /// 삭제 영역 / 임시저장 영역 대응
        if ( "I".equals(uploadType) ) {
            binding.roomEmptyLine.setVisibility(View.GONE);
            binding.roomEmptySaveGet.setVisibility(View.VISIBLE);
            binding.brwEmptySaveBtn.setVisibility(View.VISIBLE);
        } else {
            binding.roomEmptyLine.setVisibility(View.VISIBLE);
            binding.roomEmptySaveGet.setVisibility(View.GONE);
            binding.brwEmptySaveBtn.setVisibility(View.GONE);
        }

        /// 본문 입력 리스너
        setupInputListeners();
        /// 미디어 폼 초기화
        setupMediaList();
        /// 키보드 리스너 등록
        setupKeyboardListener();
        /// 해시태그 리스트 초기화
        setupHashtagList();
        /// 사용자 태그 초기화
        setupUserTagList();

        // The setup calls above run before this point because loadPostDetail's callback adds to
        // hashtagAdapter and mediaAdapter, which must already exist.
        try {
            /// 상세정보 수정 요청시 상세 데이터 load
            if ( "U".equals(uploadType) ) {
                loadPostDetail();
            }
            // The view is sent back to the top on the next frame, since setting up the views can
            // leave it scrolled.
            binding.brwScrollview.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        binding.brwScrollview.scrollTo(0,0);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                }
            });


        } catch (Exception e) {
            SLog.e(e.toString());
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 해시태그 삭제 됐을경우
     */
    @Override
    public void onRemoveHashTag() {
        try {
            // Called after the adapter has removed a tag; the tag list is shown only while at
            // least one tag remains.
            if ( hashtagAdapter.getItemCount() > 0 ) {
                binding.brwHashtagList.setVisibility(View.VISIBLE);
            } else {
                binding.brwHashtagList.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * 업로드 항목 삭제 됐을경우
     */
    @Override
    public void onRemoveUploadItem() {
        /// 미디어 유무에 따라 영역 노출/미노출
        if ( mediaAdapter.getItemCount() > 0 ) {
            // Called after the adapter has removed an item; the list and the info text hide
            // together when the last item is gone.
            binding.brwMediaGroupList.setVisibility(View.VISIBLE);
            binding.brwMediaInfo2.setVisibility(View.VISIBLE);
        } else {
            binding.brwMediaGroupList.setVisibility(View.GONE);
            binding.brwMediaInfo2.setVisibility(View.GONE);
        }
    }

    /**
     * 권한 변경 결과 처리
     * @param requestCode permission code
     * @param permissions permissions
     * @param grantResults granted or not
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both storage permissions are requested, but only the first grant result is checked for
        // either request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 6767 reopens the gallery and 6768 shows restored media. Other codes just pass through to super.
        if (requestCode == 6767) {
            // 권한 요청한 케이스 콜백처리
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                /// 사진첩 호출
                openGallery(pendingMediaType);
            } else {
                SLog.d("PERMISSION:::거부");
            }
        } else if (requestCode == 6768) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                /// 복원된 첨부 미디어 표시
                refreshMediaVisibility();
            } else {
                SLog.d("PERMISSION:::거부");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 이벤트처리
     * @param v 클릭된 뷰
     */
    public void onClicks(View v) {
        Intent intent;
        // Single click handler for the views bound in the layout and for the header close button
        // set in onCreate.
        switch(v.getId()) {
            /** 상단영역 */
            case R.id.btn_nav_close: //뒤로가기
                onBackPressed();
                break;
            case R.id.brw_empty_save_btn: // 임시저장하기
                try {
                    // Temporary save: on confirm, the total size of all item paths from
                    // ImageUtils.getTotalfileSize is compared with the limit. Over it, a toast
                    // shows and nothing is sent; otherwise loading shows and compressAndUpload
                    // runs in mode "e" with dupYn false.
                    CommonDialog.Builder dialog = new CommonDialog.Builder(context);
                    CommonUtils.showDialog(dialog, false, R.string.room_save_empty, R.string.room_save_empty_set, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.setDismiss();
                            /// 서버로 임시저장 전송
                            List<String> fileList = new ArrayList<>();
                            for ( int i=0; i<mediaAdapter.getItemCount(); i++ ) {
                                fileList.add(mediaAdapter.getItem(i).getPath());
                            }
                            long fileSize = ImageUtils.getTotalfileSize(fileList);
                            if ( fileSize > 367001600 ) {
                                Toast.makeText(context, "최대 300MB까지 업로드가 가능합니다.", Toast.LENGTH_SHORT).show();
                            } else {
                                showLoading8();
                                compressAndUpload("e", false);
                            }
                        }
                    }, android.R.string.cancel, new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            dialog.setDismiss();
                        }
                    });
                } catch ( Exception e ) {
                    SLog.e(e.toString());
                }
                break;
            /** 입력영역 */
            case R.id.brw_scrollview:
            // Touching the scroll area or the background hides both keyboards.
            case R.id.brw_all_area: // 배경터치시
                hideKeyboards();
                break;
            /** 해시태그영역 */
            case R.id.brw_hashtag_btn:  // 해시태그 발동
                try {
                    // Shows the hashtag row, focuses it with the keyboard, then after 300 ms
                    // scrolls to the bottom and focuses it again so the row is visible above the
                    // keyboard.
                    binding.brwHashtagInput.setVisibility(View.VISIBLE);
                    binding.brwHashtagEt.requestFocus();
                    KeyboardUtils.showKeyboard(context, binding.brwHashtagEt);
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.brwScrollview.fullScroll(ScrollView.FOCUS_DOWN);
                            binding.brwHashtagEt.requestFocus();
                        }
                    },300);
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            case R.id.brw_hashtag_add:  // 해시태그 등록
                try {
                    // The add button uses the same path as the Done key: trimmed text, then
                    // addHashtag with a scroll to the bottom.
                    addHashtag(binding.brwHashtagEt.getText().toString().trim(),true);
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            /** 사용자태그영역 */
            case R.id.btroom_npinput_del: // 사용자태그 취소 버튼
                // Clearing the query starts the query watcher, which hides the list and shows the
                // no-result view.
                binding.btroomNpInput.setText("");
                break;
            case R.id.btroom_npback:
                /// 키보드 수동으로 닫기
                KeyboardUtils.hideKeyboard(context, binding.btroomNpInput);
                // The keyboard is hidden first and the panel closes 100 ms later with "@", which
                // restores the "@" the filter removed.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            closeUserTagPanel("@");
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                    }
                },100);
                break;
            case R.id.btroom_nparea: // 배경터치시
                /// 키보드 수동으로 닫기
                KeyboardUtils.hideKeyboard(context, binding.btroomNpInput);
                break;

            /** 하단영역 */
            case R.id.brw_media_opengallery: /// 사진올리기
                try {
                    // The media buttons refuse new picks once 10 items are attached. The analytics
                    // event below is sent whether or not the picker opened.
                    if ( mediaAdapter.getItemCount() >= 10 ) {
                        Toast.makeText(context, "사진, 동영상은 최대 10개까지 등록 가능합니다.\n(동영상 최대 3개 포함가능)", Toast.LENGTH_SHORT).show();
                    } else {
                        checkMediaPermissionAndOpen("image");
                    }
                } catch ( Exception e ) {
                    SLog.e(e.toString());
                }

                try {
                    new GoogleAnalyticsHelper(context).sendEvent("커뮤니티^뷰티룸^리스트^뷰티룸상세화면^게시글작성","APP_COMMUNITY_BEAUTYROOM_DETAIL_WRITE","사진/동영상 첨부","사진" );
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            case R.id.brw_media_opengallery2: /// 동영상 올리기
                try {
                    if ( mediaAdapter.getItemCount() >= 10 ) {
                        Toast.makeText(context, "사진, 동영상은 최대 10개까지 등록 가능합니다.\n(동영상 최대 3개 포함가능)", Toast.LENGTH_SHORT).show();
                    } else {
                        checkMediaPermissionAndOpen("video");
                    }
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                try {
                    new GoogleAnalyticsHelper(context).sendEvent("커뮤니티^뷰티룸^리스트^뷰티룸상세화면^게시글작성","APP_COMMUNITY_BEAUTYROOM_DETAIL_WRITE","사진/동영상 첨부","동영상" );
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            case R.id.brw_media_urllink2:
                try {
                    if ( mediaAdapter.getItemCount() >= 10 ) {
                        Toast.makeText(context, "사진, 동영상은 최대 10개까지 등록 가능합니다.\n(동영상 최대 3개 포함가능)", Toast.LENGTH_SHORT).show();
                    } else {
                        // The link screen uses the same request code as the gallery, so its result
                        // also goes through addPickedMedia.
                        intent = new Intent(context, ReviewAddLinkActivity.class);
                        startActivityForResult(intent, 5434);
                        overridePendingTransition(R.anim.activity_slide_up, R.anim.activity_slide_down_hold);

                    }
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                try {
                    new GoogleAnalyticsHelper(context).sendEvent("커뮤니티^뷰티룸^리스트^뷰티룸상세화면^게시글작성","APP_COMMUNITY_BEAUTYROOM_DETAIL_WRITE","사진/동영상 첨부","영상링크" );
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            case R.id.btn_brw_confirm:
                try {
                    // A new post must also pass AppUtils.isRoomWriteTime. Failing that shows the
                    // limit dialog and returns from onClicks entirely, so the "뷰티룸 등록" analytics
                    // event at the end is not sent in that case.
                    if ( validateContent() ) {
                        String msg = "등록";
                        if ( "I".equals(uploadType) ) {
                            /** 작성 가능 시간 확인 */
                            if ( !AppUtils.isRoomWriteTime(context) ) {
                                CommonUtils.showWriteLimitDialog(context, "br");
                                return;
                            }
                        } else if ( "U".equals(uploadType) ) {
                            msg = "수정";
                        }

                        CommonDialog.Builder dialog = new CommonDialog.Builder(context);
                        // The question uses "등록" for new posts and "수정" for edits. On confirm, the
                        // same size check as the temporary save applies, then compressAndUpload
                        // runs in mode "w".
                        CommonUtils.showDialog(dialog, false, "게시글을 "+msg+"하시겠습니까?", R.string.dialog_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.setDismiss();
                                /// 서버로 전송
                                List<String> fileList = new ArrayList<>();
                                for ( int i=0; i<mediaAdapter.getItemCount(); i++ ) {
                                    fileList.add(mediaAdapter.getItem(i).getPath());
                                }
                                long fileSize = ImageUtils.getTotalfileSize(fileList);
                                if ( fileSize > 367001600 ) {
                                    Toast.makeText(context, "최대 300MB까지 업로드가 가능합니다.", Toast.LENGTH_SHORT).show();
                                } else {
                                    showLoading8();
                                    compressAndUpload("w", false);
                                }
                            }
                        }, R.string.dialog_cancel, new View.OnClickListener(){
                            @Override
                            public void onClick(View v) {
                                dialog.setDismiss();
                            }
                        });
                    }
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                try {
                    new GoogleAnalyticsHelper(context).sendEvent("커뮤니티^뷰티룸^리스트^뷰티룸상세화면^게시글작성","APP_COMMUNITY_BEAUTYROOM_DETAIL_WRITE","뷰티룸 등록","뷰티룸 등록" );
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            case R.id.room_empty_save_get: // 임시저장 가져오기 링크
                try {
                    CommonDialog.Builder dialog = new CommonDialog.Builder(context);
                    CommonUtils.showDialog(dialog, false, R.string.room_save_get, R.string.room_save_get_set, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.setDismiss();
                            /** 임시저장 불러오기 */
                            showLoading8();
                            // The form is cleared before the request, so a saved draft replaces
                            // what is on screen rather than being merged into it.
                            resetForm();
                            loadTempPost();
                        }
                    }, android.R.string.cancel, new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            dialog.setDismiss();
                        }
                    });
                } catch ( Exception e ) {
                    SLog.e(e.toString());
                }
                break;
            case R.id.roomres_darea_left: //게시글 운영원칙 방문
                try {
                    // Opens the posting-policy page in SubWebViewActivity with request code 411;
                    // onActivityResult ignores that code, so nothing happens when the page closes.
                    intent = new Intent(context, SubWebViewActivity.class);
                    intent.putExtra("URL", ServerConfig.BASE_API_URL + "/renew/review/policyGuide.do?menuCd=room");
                    intent.putExtra("TITLE", "게시글 운영정책 안내");
                    intent.putExtra("HEADER", "right");
                    startActivityForResult(intent, 411);
                    overridePendingTransition(R.anim.activity_slide_up, R.anim.activity_slide_down_hold);
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
        }
    }

    /**
     * 업로드 요청 데이터 생성 후 전송
     */
    private class MediaUploadTask extends AsyncTask<Void, Void, Map<String,RequestBody>> {
        /**
         * The mode chooses the request in onPostExecute: "w" goes to submitRoom, "e" to
         * submitEmptyRoom, and any other value sends nothing.
         */
        String uploadMode = "";
        boolean dupYn = false;
        public MediaUploadTask(String mode, boolean dupCheckYn) {
            uploadMode = mode;
            dupYn = dupCheckYn;
        }

        @Override
        protected void onPreExecute() {
            SLog.d("review upload start");

            super.onPreExecute();
        }

        @Override
        protected Map<String, RequestBody> doInBackground(Void... voids) {
            // With a null mediaAdapter the map stays empty. With no items, only placeholder parts
            // under index 0 are added. Otherwise each item with a non-null path adds three parts
            // keyed by its index, so an item with a null path leaves a gap in the numbering.
            Map<String, RequestBody> requestData = new HashMap<>();
            try {

                if ( mediaAdapter != null ) {
                    if ( mediaAdapter.getItemCount() > 0 ) {
                        for ( int i=0; i<mediaAdapter.getList().size(); i++ ) {
                            if ( mediaAdapter.getItem(i).getPath() != null ) {
                                // Any path containing "http" counts as a server item. A path whose
                                // tail after "atchFileId=" is 123 sends "123" as its text with
                                // type "IU". Any other URL sends the whole URL with type "U",
                                // replacing the item's own type.
                                if ( mediaAdapter.getItem(i).getPath().indexOf("http") > -1 ) {
                                    /// http가 포함되면 URL, atchFileId 값 파싱

                                    String path = mediaAdapter.getItem(i).getPath();
                                    RequestBody requestFile1 = null;
                                    if ( path.contains("atchFileId") ) {
                                        String []atchFileArr = path.split("atchFileId=");
                                        requestFile1 = RequestBody.create(MediaType.parse("text/*"), atchFileArr[1]);
                                        requestData.put("arrayType"+String.valueOf(i), RequestBody.create(MediaType.parse("text/*"), "IU"));
                                    } else {
                                        requestFile1 = RequestBody.create(MediaType.parse("text/*"), mediaAdapter.getItem(i).getPath());
                                        requestData.put("arrayType"+String.valueOf(i), RequestBody.create(MediaType.parse("text/*"), "U"));
                                    }
                                    // Server items carry an empty file part so that every index
                                    // still has arrayFile, arrayText and arrayType.
                                    RequestBody requestFile2 = RequestBody.create(MediaType.parse("multipart/form-data"), "");

                                    requestData.put("arrayFile"+String.valueOf(i), requestFile2);
                                    requestData.put("arrayText"+String.valueOf(i), requestFile1);
                                } else {
                                    File file = null;
                                    RequestBody requestFile1 = null;
                                    RequestBody requestFile2 = null;
                                    String path = mediaAdapter.getItem(i).getPath();
                                    file = new File(path);
                                    // An existing local file is sent as the file part with empty
                                    // text. A missing file sends its path as text with an empty
                                    // file part instead.
                                    if ( file.exists() ) {
                                        // Only local images go through ImageUtils.bitmapToFile,
                                        // and the file it returns is what is uploaded. If it
                                        // throws an IOException or a NullPointerException, an
                                        // empty file part is sent and file still refers to the
                                        // original path.
                                        if ( mediaAdapter.getItem(i).getType().equals("II") ) {  /// 이미지만 transform처리 체크
                                            try {
                                                file = ImageUtils.bitmapToFile(context, path);
                                                requestFile2 = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                            } catch ( IOException io ) {
                                                io.printStackTrace();
                                                requestFile2 = RequestBody.create(MediaType.parse("multipart/form-data"), "");
                                            } catch (NullPointerException e ) {
                                                e.printStackTrace();
                                                requestFile2 = RequestBody.create(MediaType.parse("multipart/form-data"), "");
                                            }

                                        } else {
                                            requestFile2 = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                        }

                                        requestFile1 = RequestBody.create(MediaType.parse("text/*"), "");
                                    } else {
                                        requestFile1 = RequestBody.create(MediaType.parse("text/*"), path);
                                        requestFile2 = RequestBody.create(MediaType.parse("multipart/form-data"), "");
                                    }

                                    String filePath = file.getPath();
                                    String fileName = filePath.substring( filePath.lastIndexOf("/") + 1 );
                                    // The key embeds quote characters and a filename. When it is
                                    // used as a multipart part name written as name="key", the
                                    // header reads as arrayFile2 with filename vId_2.mp4 for a
                                    // compressed video at index 2. The name comes from file, so an
                                    // image uses the name of the file bitmapToFile returned.
                                    requestData.put("arrayFile"+String.valueOf(i)+"\"; filename=\"" + fileName, requestFile2);

                                    requestData.put("arrayText"+String.valueOf(i), requestFile1);
                                    // Local items send their adapter type, such as "II" or "VI",
                                    // as arrayType.
                                    requestData.put("arrayType"+String.valueOf(i), RequestBody.create(MediaType.parse("text/*"), mediaAdapter.getItem(i).getType()));

                                }
                            }
                        }
                    } else {
                        // An empty attachment list still sends index-0 parts with empty bodies.
                        requestData.put("arrayText"+String.valueOf(0), RequestBody.create(MediaType.parse("text/*"), ""));
                        requestData.put("arrayFile"+String.valueOf(0), RequestBody.create(MediaType.parse("multipart/form-data"), ""));
                        requestData.put("arrayType"+String.valueOf(0), RequestBody.create(MediaType.parse("text/*"), ""));
                    }
                }

            } catch ( Exception e ) {
                SLog.e(e.toString());
            }

            return requestData;
        }

        @Override
        protected void onPostExecute(Map<String, RequestBody> requestData) {
            // Runs on the main thread, so the submit methods can touch the views and start the
            // Retrofit calls directly.
            if ( "w".equals(uploadMode) ) {
                submitRoom(requestData);
            } else if ( "e".equals(uploadMode) ) {
                submitEmptyRoom(requestData, dupYn);
            }

            super.onPostExecute(requestData);
        }
    }

    /**
     * 드래그 시작함을 알림
     * @param viewHolder 드래그된 VH
     */
    @Override
    public void onStartDrag(UploadItemAdapter.UploadItemViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    /**
     * Built by onBeautyRoomAttachSelectCallback from the local draft rows; refreshMediaVisibility
     * copies it into mediaAdapter.
     */
    private List<UploadItem> attachItems;


    /**
     * DB 로딩 후 첨부이미지 add 처리
     * */
    @Override
    public void onBeautyRoomAttachSelectCallback(List<ReviewAttachRepo> attachList) {
        // A null list skips restoring, but onMediaRequestFinished still runs at the end, so
        // loadedCount can reach 2.
        if ( attachList != null ) {
            try {
                attachItems = new ArrayList<>();
                boolean hasImage = false;
                for ( int i=0; i<attachList.size(); i++ ) {
                    // Null database fields become "", so the type checks below and UploadItem
                    // never receive null from these columns.
                    String attachType = attachList.get(i).mAttachType != null ? attachList.get(i).mAttachType : "";
                    String attachPath = attachList.get(i).mAttachPath != null ? attachList.get(i).mAttachPath : "";
                    String attachThumb = attachList.get(i).mAttachThumbNail != null ? attachList.get(i).mAttachThumbNail : "";
                    // Local images and videos are kept only if the file still exists, or if
                    // checking throws; every other type is kept as stored together with its
                    // thumbnail.
                    if ( "II".equals(attachType) || "VI".equals(attachType) ) {
                        try {
                            File file = new File(attachPath);
                            if ( file != null && file.exists() ) {
                                UploadItem uploadItem = new UploadItem(attachType, attachPath);
                                uploadItem.setThumbNail(attachThumb);
                                attachItems.add(uploadItem);
                            }
                        } catch ( Exception e ) {
                            SLog.e(e.toString());

                            UploadItem uploadItem = new UploadItem(attachType, attachPath);
                            uploadItem.setThumbNail(attachThumb);
                            attachItems.add(uploadItem);
                        }
                    } else {
                        UploadItem uploadItem = new UploadItem(attachType, attachPath);
                        uploadItem.setThumbNail(attachThumb);
                        attachItems.add(uploadItem);
                    }
                }

                /// 미디어 권한 노출
                for ( int i=0; i<attachItems.size(); i++ ) {
                    // Any type starting with "I" or "V" counts as media, including server types
                    // such as "IU" and "VU", and triggers the storage-permission check.
                    if ( attachItems.get(i).getType().startsWith("I") || attachItems.get(i).getType().startsWith("V") ) {
                        hasImage = true;
                        break;
                    }
                }

                if ( hasImage ) {
                    // With permission, or below Android 6.0, the list is shown at once. Otherwise
                    // the list is shown only after the user accepts the dialog and request 6768 is
                    // granted.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                && context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            // 권한이 있는 경우
                            refreshMediaVisibility();
                        } else {
                            // 권한이 없는 경우
                            try {
                                String message = "사진/동영상";
                                message = message + getResources().getString(R.string.tts);
                                CommonDialog.Builder dialog = new CommonDialog.Builder(context);
                                CommonUtils.showDialog(dialog, false, message, android.R.string.ok, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // If the user denies the request, attachItems stays built
                                        // but is never copied into the adapter.
                                        dialog.setDismiss();
                                        /// 권한 요청
                                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 6768);
                                    }
                                });
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }
                        }
                    } else {
                        refreshMediaVisibility();
                    }
                } else {
                    refreshMediaVisibility();
                }
            } catch ( Exception e ) {
                SLog.e(e.toString());
            }
        }

        // Counts this callback toward the two that onMediaRequestFinished waits for, whatever
        // happened above.
        onMediaRequestFinished();
    }

    /**
     * BAK Insert 성공 callback
     * */
    @Override
    public void onBeautyRoomRepoInsertCallback(int backupId) {
        SLog.d("onBeautyRoomRepoInsertCallback:::"+backupId);

        // A non-positive id adds no attachments and, unlike the path below, does not dismiss
        // loading.
        if ( backupId > 0 ) {
            /// attach insert task 수행
            try {
                if (mediaAdapter != null && mediaAdapter.getItemCount() > 0 ) {
                    // This local list is separate from the attachItems field; it holds database
                    // rows tagged with the new backup id.
                    List<ReviewAttachRepo> attachItems = new ArrayList<>();
                    for ( int i=0; i<mediaAdapter.getItemCount(); i++ ) {
                        UploadItem item = mediaAdapter.getItem(i);
                        if ( item != null ) {
                            String type = item.getType() != null ? item.getType() : "";
                            ReviewAttachRepo attachRepo = new ReviewAttachRepo();
                            attachRepo.mBakId = String.valueOf(backupId);
                            attachRepo.mAttachType = type;
                            // Local types store the path with an empty thumbnail. Server and link
                            // types store both path and thumbnail. Any other type stores only the
                            // backup id and type.
                            if ( "VI".equals(type) || "UI".equals(type) || "II".equals(type) ) {
                                attachRepo.mAttachPath = item.getPath() != null ? item.getPath() : "";
                                attachRepo.mAttachThumbNail = "";                       /// 로컬 첨부파일은 썸네일 사용하지 않음
                            } else if ( "IU".equals(type) || "U".equals(type) || "VU".equals(type) ) {
                                String path = item.getPath() != null ? item.getPath() : "";
                                String thumb = item.getThumbNail() != null ? item.getThumbNail() : "";
                                attachRepo.mAttachPath = path;
                                attachRepo.mAttachThumbNail = thumb;
                            }
                            attachItems.add(attachRepo);
                        }
                    }
                    // The count is raised before the task starts, so the completion callback
                    // cannot see an insertCount lower than the tasks actually started.
                    ++insertCount;
                    new BeautyRoomAttachInsertTask(context, attachItems, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            } catch ( Exception e ) {
                SLog.e(e.toString());
            }
            // With no media, no task is started and insertCount stays 0, so loading closes here
            // instead of in onBeautyRoomRepoInsertCompleted.
            if ( insertCount == 0 ) {
                dismissLoading();
            }
        }
    }

    @Override
    public void onBeautyRoomRepoInsertCompleted() {
        // With two insert tasks started, the first completion gives 1 against 2 and keeps loading
        // up; the second gives 2 against 2 and dismisses it.
        ++insertDoneCount;
        if ( insertDoneCount == insertCount ) {
            dismissLoading();
        }
    }
    /**
     * DB 로딩 후 repo add 처리
     * */
    @Override
    public void onBeautyRoomRepoSelectCallback(ReviewRepo repo) {
        if ( repo != null ) {
            try {
                String contents = repo.mContents;
                // Stored text replaces the body only when it is not null; an empty string still
                // clears it.
                if ( contents != null ) {
                    binding.brwInput.setText(contents);
                }
                String hashtags = repo.mHashtags;
                // Stored tags use the same "|" separator as server tags and are capped at 15 on
                // restore.
                if ( hashtags != null ) {
                    try {
                        String[] hashtagArr = null;
                        if ( hashtags != null && !"".equals(hashtags) ) {
                            hashtagArr = splitHashtags(hashtags);
                        }
                        if ( hashtagArr != null && hashtagArr.length > 0 ) {
                            for ( int i=0; i<hashtagArr.length; i++ ) {
                                if ( i < 15 ) {
                                    addHashtag(hashtagArr[i], false);
                                } else {
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                }
            } catch ( Exception e ) {
                SLog.e(e.toString());
            }
        }
        // Runs even when repo is null, so the restore still counts as done once the attachment
        // callback also arrives.
        onMediaRequestFinished();
    }
}
