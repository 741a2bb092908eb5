/*
 * Lets a logged-in user register a coupon number. itemClick checks the login and the input and
 * then calls saveCoupon, and the keyboard's done action presses the same save button. saveCoupon
 * posts the number with two stored customer ids through a Retrofit client built in onCreate. It
 * shows a loading indicator until the call settles and maps the reply's result and code to one of
 * several dialogs. onCreate builds the client before installing the listeners.
 */
package com.alvobex.handset.classes.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alvobex.handset.R;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.binding2.ActivityCouponBinding;
import com.alvobex.handset.classes.sub.SubWebViewActivity;
import com.alvobex.handset.model.CouponInfo;
import com.alvobex.handset.model.PointResult;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.CommonDialog;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.KeyboardUtils;
import com.alvobex.handset.utils.SLog;

import io.imqa.mpm.network.MPMInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CouponActivity extends BaseDataBindingActivity<ActivityCouponBinding> {

    private Retrofit retrofit;
    private HandsetApiService apiService;
    private OkHttpClient okHttpClient;
    private HttpLoggingInterceptor loggingInterceptor;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void refreshView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.setActivity(this);

        loggingInterceptor = new HttpLoggingInterceptor();
        // At level NONE the logging interceptor passes requests through without writing anything.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Connect, read and write may each wait up to one minute before the call fails into
        // onFailure. The MPM interceptor is added at network level, so it sees each request
        // actually sent over the wire, including redirects.
        okHttpClient = new OkHttpClient.Builder().connectTimeout(1, TimeUnit.MINUTES).readTimeout(1, TimeUnit.MINUTES).writeTimeout(1, TimeUnit.MINUTES)
                .addNetworkInterceptor(new MPMInterceptor()).addInterceptor(loggingInterceptor).build();

        // The Gson converter turns the CouponInfo body into JSON and the reply into a PointResult.
        retrofit = new Retrofit.Builder().baseUrl(ServerConfig.BASE_AMORE_API_URL)
                .client(okHttpClient)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();

        apiService = retrofit.create(HandsetApiService.class);

        initListeners();
    }

    /**
     * 쿠폰 등록
     */
    private void saveCoupon(final String couponNo) {
        showLoading();
        try {
            // The request carries the typed number plus two customer ids read from app
            // preferences; itemClick has already trimmed the number and checked that it is not
            // empty.
            CouponInfo couponInfo = new CouponInfo(couponNo, AppPreferences.getInstance(context).getPREF_APP_CSTMID(), AppPreferences.getInstance(context).getPREF_APP_UCSTMID());

            Call<PointResult> call = apiService.callCouponSave(couponInfo);
            // enqueue runs the call off the main thread, and Retrofit on Android delivers both
            // callbacks on the main thread, so dialogs can be shown from them directly.
            call.enqueue(new Callback<PointResult>() {
                @Override
                public void onResponse(Call<PointResult> call, Response<PointResult> response) {
                    // Loading is hidden first so it disappears on every response; a non-successful
                    // HTTP status ends here with no dialog.
                    hideLoading();

                    if (response.isSuccessful()) {
                        PointResult resultObj = response.body();
                        String result = resultObj.getResult();
                        String code = resultObj.getCode();
                        resultObj.getGainPoint();
                        resultObj.getLeftPoint();
                        String message = resultObj.getMessage();

                        final CommonDialog.Builder builder = new CommonDialog.Builder(context);
                        try {
                            // Upper-casing makes the comparisons below case-insensitive. A null
                            // result or code throws here, is logged and stays null, so it matches
                            // no constant and falls to the default branch.
                            result = result.toUpperCase();
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        try {
                            code = code.toUpperCase();
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        // A success with code USED offers a dialog that opens a page in
                        // SubWebViewActivity; a success with any other code shows nothing.
                        if ("SUCCESS".equals(result)) {
                            if ("USED".equals(code)) {
                                try {
                                    CommonUtils.showDialog(builder, Boolean.FALSE, R.string.coupon_save_error_3, "이동하기", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(CouponActivity.this, SubWebViewActivity.class);
                                            intent.putExtra("URL", ServerConfig.BASE_API_URL + "/renew/mypage/myPoint.do");
                                            intent.putExtra("TITLE", "뷰티포인트 상세내역");
                                            intent.putExtra("HEADER", "home");
                                            startActivityForResult(intent, 411);
                                            overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                                            builder.setDismiss();
                                        }
                                    }, "닫기", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            builder.setDismiss();
                                        }
                                    });
                                } catch (Exception e) {
                                    SLog.e(e.toString());
                                }
                            }
                        } else {
                            // NO_PARAM, ERROR and any unlisted code share coupon_save_error_5,
                            // NO_EXISTS uses error_2, USED uses error_1, EXPIRED uses error_4 and
                            // LIMIT uses error_7. Each dialog has one button that only dismisses
                            // it.
                            if ("NO_PARAM".equals(code)) {
                                try {
                                    CommonUtils.showDialog(builder, Boolean.FALSE, R.string.coupon_save_error_5, "확인", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            builder.setDismiss();
                                        }
                                    });
                                } catch (Exception e) {
                                    SLog.e(e.toString());
                                }
                                // The server's message is only logged; the dialog text comes from
                                // the string resource.
                                SLog.d(message);
                            } else if ("NO_EXISTS".equals(code)) {
                                try {
                                    CommonUtils.showDialog(builder, Boolean.FALSE, R.string.coupon_save_error_2, "확인", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            builder.setDismiss();
                                        }
                                    });
                                } catch (Exception e) {
                                    SLog.e(e.toString());
                                }
                            } else if ("USED".equals(code)) {
                                try {
                                    CommonUtils.showDialog(builder, Boolean.FALSE, R.string.coupon_save_error_1, "확인", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            builder.setDismiss();
                                        }
                                    });
                                } catch (Exception e) {
                                    SLog.e(e.toString());
                                }
                            } else if ("EXPIRED".equals(code)) {
                                try {
                                    CommonUtils.showDialog(builder, Boolean.FALSE, R.string.coupon_save_error_4, "확인", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            builder.setDismiss();
                                        }
                                    });
                                } catch (Exception e) {
                                    SLog.e(e.toString());
                                }
                            } else if ("LIMIT".equals(code)) {
                                try {
                                    CommonUtils.showDialog(builder, Boolean.FALSE, R.string.coupon_save_error_7, "확인", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            builder.setDismiss();
                                        }
                                    });
                                } catch (Exception e) {
                                    SLog.e(e.toString());
                                }
                            } else if ("ERROR".equals(code)) {
                                try {
                                    CommonUtils.showDialog(builder, Boolean.FALSE, R.string.coupon_save_error_5, "확인", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            builder.setDismiss();
                                        }
                                    });
                                } catch (Exception e) {
                                    SLog.e(e.toString());
                                }
                                SLog.d(message);
                            } else {
                                try {
                                    CommonUtils.showDialog(builder, Boolean.FALSE, R.string.coupon_save_error_5, "확인", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            builder.setDismiss();
                                        }
                                    });
                                } catch (Exception e) {
                                    SLog.e(e.toString());
                                }
                                SLog.d("Error");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<PointResult> call, Throwable t) {
                    // Transport or conversion failures, timeouts included, hide the loading
                    // indicator and show the same generic error_5 dialog as an unknown code.
                    SLog.e(t.toString());
                    hideLoading();
                    try {
                        final CommonDialog.Builder builder = new CommonDialog.Builder(CouponActivity.this.context);
                        CommonUtils.showDialog(builder, Boolean.FALSE, R.string.coupon_save_error_5, "확인", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                builder.setDismiss();
                            }
                        });
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building or enqueuing the call reach here; errors in
            // the callbacks happen later and never do.
            SLog.e(e.toString());
            hideLoading();
        }
    }

    private void initListeners() {
        binding.couponEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action is consumed; returning false for any other action leaves
                // the editor's default handling in place.
                boolean handled = false;
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        try {
                            // callOnClick runs the save button's own click listener, so the
                            // keyboard path goes through the same login and input checks as a tap.
                            binding.btnCouponSave.callOnClick();
                            KeyboardUtils.hideKeyboard(context, binding.couponEdit);//키보드 내리기
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        handled = true;
                        break;
                }
                return handled;
            }
        });

        // Hiding the keyboard on focus loss is what closes it for iv_close, which only clears
        // focus.
        binding.couponEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    try {
                        KeyboardUtils.hideKeyboard(context, binding.couponEdit);//키보드 내리기
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                }
            }
        });
    }

    /**
     * True only for a non-null, non-empty string; itemClick trims first, so an input of spaces
     * fails and shows coupon_save_error_6.
     */
    public boolean isValidString(String param) {
        boolean flag = false;
        if (param != null && param.length() > 0) {
            flag = true;
        }
        return flag;
    }

    public void itemClick(View view) {
        switch (view.getId()) {
            case R.id.btnCouponSave:
                // 쿠폰저장 버튼 선택
                try {
                    // A logged-out user gets the login dialog and no request is made.
                    boolean isAppLogin = AppUtils.isAppLogin(context);
                    if (isAppLogin) {
                        String inputCouponNo = binding.couponEdit.getText().toString().trim();
                        if (isValidString(inputCouponNo)) {
                            //쿠폰 save API
                            saveCoupon(inputCouponNo);
                        } else {
                            final CommonDialog.Builder builder = new CommonDialog.Builder(context);
                            CommonUtils.showDialog(builder, Boolean.FALSE, R.string.coupon_save_error_6, "확인", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    builder.setDismiss();
                                }
                            });
                        }
                    } else {
                        AppUtils.showLoginDialog(context);
                    }
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            case R.id.iv_close:
                binding.couponEdit.clearFocus();
                break;
            case R.id.submenuHomeImageButton:
                // home버튼
                try {
                    // A failure to open the home link is only logged, and the screen stays open.
                    AppUtils.moveAppLink(context, "2", "MAIN", "", "");
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            case R.id.mainBackImageButton:
                // 뒤로가기 버튼
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super, and overridePendingTransition after finish applies the
        // fade-in and slide-out-to-right animation to this closing.
        finish();
        overridePendingTransition(R.anim.fade_in_no_move, R.anim.slide_out_to_right);
    }

}
