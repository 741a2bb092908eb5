/*
 * Handles the server reply to a write request from BeautyRoomWriteActivity. A successful HTTP
 * reply is routed by result code to a success dialog, a toast quoting the returned message, or the
 * activity's error dialog, while a network failure shows an unknown-error toast. The loading
 * indicator is dismissed on every path.
 */
package com.alvobex.handset.classes.main.community.beautyroom;

import android.widget.Toast;

import com.alvobex.handset.R;
import com.alvobex.handset.beauty.response.ResultReply;
import com.alvobex.handset.utils.CommonDialog;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.SLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResponseCallback2 implements Callback<ResultReply> {
    BeautyRoomWriteActivity activity;
    /**
     * When true, closing the success dialog also finishes the activity, through
     * DismissClickListener.
     */
    boolean finishActivity;
    ResponseCallback2(BeautyRoomWriteActivity activity, boolean finishActivity) {
      this.activity = activity;
      this.finishActivity = finishActivity;
    }
    @Override
    public void onFailure(Call<ResultReply> call, Throwable t) {
      SLog.e(t.toString());
      activity.dismissLoading();
      Toast.makeText(activity.context, R.string.error_unknown, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onResponse(Call<ResultReply> call, Response<ResultReply> response) {
      // A null body or any other failure below falls through to the catch, which still dismisses
      // loading and shows the error dialog.
      try {
        SLog.d(call.request().toString());
        if (response.isSuccessful()) {
          // Code "200" shows the success dialog, whose button runs DismissClickListener with this
          // callback.
          if ("200".equals(response.body().getResultCode())) {
            CommonDialog.Builder dialog = new CommonDialog.Builder(activity.context);
            CommonUtils.showDialog(dialog, false, R.string.alert_regist, android.R.string.ok, new DismissClickListener(this, dialog));
          } else if ("300".equals(response.body().getResultCode())) {
            // Code "300" shows a long toast with the server's result message inside brackets.
            Toast.makeText(activity.context, "\uae08\uce59\uc5b4\uac00 \ud3ec\ud568\ub418\uc5b4\uc788\ub294 \uacbd\uc6b0 \uac8c\uc2dc\uae00 \ub4f1\ub85d\uc774 \ubd88\uac00\ub2a5\ud569\ub2c8\ub2e4.\n\ud574\ub2f9\ub418\ub294 \uae08\uce59\uc5b4 : [" + response.body().getResultMsg() + "]", Toast.LENGTH_LONG).show();
          } else if ("400".equals(response.body().getResultCode())) {
            activity.showErrorDialog();
            SLog.e(response.body().getResultMsg());
          } else {
            activity.showErrorDialog();
            SLog.e(response.body().getResultMsg());
          }
        } else activity.showErrorDialog();
        // Reached after every branch above, so loading ends whichever code came back.
        activity.dismissLoading();
      } catch (Exception e) {
        SLog.e(e.toString());
        activity.dismissLoading();
        activity.showErrorDialog();
      }
    }
  }
