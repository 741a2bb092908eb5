/*
 * Retrofit callback for a review upload, reporting to the ReviewActivity it holds. Every path
 * closes ReviewActivity's shared progress dialog. A 200 result code shows a success dialog whose
 * DismissClickListener may finish the activity. A 300 code shows a toast naming the blocked words
 * from resultMsg. Any other code, an HTTP error, a network failure or a thrown exception shows the
 * activity's notice dialog.
 */
package com.alvobex.handset.classes.review.activity;

import android.widget.Toast;

import com.alvobex.handset.R;
import com.alvobex.handset.model.FirstStatus;
import com.alvobex.handset.utils.CommonDialog;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.SLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReviewUploadCallback implements Callback<FirstStatus> {
    final ReviewActivity activity;
    /**
     * Read by DismissClickListener to decide whether closing the success dialog also finishes the
     * review screen.
     */
    final boolean finishOnSuccess;

    ReviewUploadCallback(ReviewActivity activity, boolean finishOnSuccess) {
        this.activity = activity;
        this.finishOnSuccess = finishOnSuccess;
    }

    @Override
    public void onFailure(Call<FirstStatus> call, Throwable t) {
        SLog.d("review upload finish: failure");
        SLog.e(t.toString());
        ReviewActivity.dismissProgressDialog();
        activity.showNoticeDialog();
    }

    @Override
    public void onResponse(Call<FirstStatus> call, Response<FirstStatus> response) {
        SLog.d("review upload finish: response");
        try {
            SLog.d(call.request().toString());
            if (response.isSuccessful()) {
                // Result codes are compared as strings. A null body throws here and lands in the
                // catch below, which shows the notice dialog.
                if ("200".equals(response.body().getResultCode())) {
                    CommonDialog.Builder builder = new CommonDialog.Builder(activity.context);
                    CommonUtils.showDialog(builder, Boolean.FALSE, R.string.notice_review_written, android.R.string.ok,
                            new DismissClickListener(this, builder));
                } else if ("300".equals(response.body().getResultCode())) {
                    Toast.makeText(activity.context, "금칙어가 포함되어있는 경우 게시글 등록이 불가능합니다.\n해당되는 금칙어 : [" + response.body().getResultMsg() + "]", Toast.LENGTH_LONG).show();
                } else if ("400".equals(response.body().getResultCode())) {
                    activity.showNoticeDialog();
                    SLog.e(response.body().getResultMsg());
                } else {
                    activity.showNoticeDialog();
                    SLog.e(response.body().getResultMsg());
                }
                // Dismissed after the outcome dialog or toast is shown, whatever the result code.
                ReviewActivity.dismissProgressDialog();
            } else {
                ReviewActivity.dismissProgressDialog();
                activity.showNoticeDialog();
            }
        } catch (Exception e) {
            SLog.e(e.toString());
            ReviewActivity.dismissProgressDialog();
            activity.showNoticeDialog();
        }
    }
}
