/*
 * Handles the reply to a temp save started by saveTempQna in QnaActivity. On result code "200" it
 * shows a success dialog whose OK button, through SaveResultClickListener, closes the activity
 * only when finishAfter was set. Every other outcome shows the activity's error dialog, except a
 * "300" code, which shows a toast.
 */
package com.alvobex.handset.classes.qna.activity;

import com.alvobex.handset.R;
import android.widget.Toast;

import com.alvobex.handset.model.ResultMessage;
import com.alvobex.handset.utils.CommonDialog;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.SLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class QnaSaveCallback implements Callback<ResultMessage> {
    final QnaActivity activity;
    /**
     * Read later by SaveResultClickListener to decide whether the activity closes after the
     * success dialog.
     */
    final boolean finishAfter;

    QnaSaveCallback(QnaActivity activity, boolean finishAfter) {
        this.activity = activity;
        this.finishAfter = finishAfter;
    }

    @Override
    public void onFailure(Call<ResultMessage> call, Throwable t) {
        SLog.e(t.toString());
        this.activity.dismissLoading();
        this.activity.showErrorDialog();
    }

    @Override
    public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
        try {
            SLog.d(call.request().toString());
            if (response.isSuccessful()) {
                // On "200" the loading dialog is dismissed below. Closing the activity is left to
                // the dialog's OK button.
                if ("200".equals(response.body().getResultCode())) {
                    final CommonDialog.Builder dialog = new CommonDialog.Builder(activity.context);
                    CommonUtils.showDialog(dialog, false, R.string.write_empty_save_msg_2, android.R.string.ok, new SaveResultClickListener(this, dialog));
                } else if ("300".equals(response.body().getResultCode())) {
                    Toast.makeText(activity.context, "금칙어가 포함되어있는 경우 게시글 등록이 불가능합니다.\n해당되는 금칙어 : [" + response.body().getResultMsg() + "]", Toast.LENGTH_LONG).show();
                } else if("400".equals(response.body().getResultCode())){
                    activity.showErrorDialog();
                    SLog.e("qna 등록 실패 : " + response.body().getResultMsg());
                } else {
                   activity.showErrorDialog();
                }
                // Runs for every result code of a successful HTTP response, so loading ends even
                // when only a toast is shown.
                this.activity.dismissLoading();
            } else {
                  this.activity.dismissLoading();
                  this.activity.showErrorDialog();
            }
        } catch (Exception e) {
            SLog.e(e.toString());
            this.activity.dismissLoading();
            this.activity.showErrorDialog();
        }
    }
}
