/*
 * Handles the server's reply to a write request from ViewingWriteActivity. A successful HTTP
 * response is routed by the body's result code. 200 shows the completion dialog, and 300 shows a
 * toast listing the forbidden words the server returned. 400 or any other code shows the
 * activity's notice dialog and logs the message. Every path dismisses the loading indicator,
 * including HTTP errors, a missing body and network failures.
 */
package com.alvobex.handset.classes.main.community.viewing;

import android.widget.Toast;

import com.alvobex.handset.R;
import com.alvobex.handset.model.ResultStatus;
import com.alvobex.handset.utils.CommonDialog;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.SLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class WriteResponseCallback implements Callback<ResultStatus> {
    final ViewingWriteActivity activity;
    final boolean finishOnConfirm;

    WriteResponseCallback(ViewingWriteActivity activity, boolean finishOnConfirm) {
        this.activity = activity;
        this.finishOnConfirm = finishOnConfirm;
    }

    @Override
    public void onResponse(Call<ResultStatus> call, Response<ResultStatus> response) {
        try{
            SLog.d(call.request().toString());
            if(response.isSuccessful()){
                // A null body throws on getResultCode and lands in the catch, which still
                // dismisses loading and shows the notice dialog.
                if("200".equals(response.body().getResultCode())){
                    CommonDialog.Builder dialog = new CommonDialog.Builder(activity.context);
                    CommonUtils.showDialog(dialog, false, R.string.s_reg_review_complete, android.R.string.ok, new WriteDialogConfirmListener(this, dialog));
                }
                else if("300".equals(response.body().getResultCode())){
                    // The toast says posts containing forbidden words can't be registered,
                    // followed by the matched words from getResultMsg in brackets.
                    Toast.makeText(activity.context, "금칙어가 포함되어있는 경우 게시글 등록이 불가능합니다.\n해당되는 금칙어 : ["+response.body().getResultMsg()+"]", Toast.LENGTH_LONG).show();
                }
                else if("400".equals(response.body().getResultCode())){
                    activity.showNoticeDialog();
                    SLog.e(response.body().getResultMsg());
                }
                else{
                    activity.showNoticeDialog();
                    SLog.e(response.body().getResultMsg());
                }
            }
            else{
                activity.showNoticeDialog();
            }
            activity.dismissLoading();
        }
        catch (Exception e){
            SLog.e(e.toString());
            activity.dismissLoading();
            activity.showNoticeDialog();
        }
    }

    @Override
    public void onFailure(Call<ResultStatus> call, Throwable t) {
        SLog.e(t.toString());
        activity.dismissLoading();
        activity.showNoticeDialog();
    }
}
