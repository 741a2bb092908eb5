/*
 * Closes the upload-success dialog built in ReviewUploadCallback. When that callback was created
 * with finishOnSuccess set, the click also finishes the review screen with the hold/close
 * animation pair.
 */
package com.alvobex.handset.classes.review.activity;

import com.alvobex.handset.R;
import android.view.View;

import com.alvobex.handset.utils.CommonDialog;

class DismissClickListener implements View.OnClickListener {

    final ReviewUploadCallback callback;
    final CommonDialog.Builder dialogBuilder;

    DismissClickListener(ReviewUploadCallback callback, CommonDialog.Builder dialogBuilder) {
        this.callback = callback;
        this.dialogBuilder = dialogBuilder;
    }

    @Override
    public void onClick(View v) {
        dialogBuilder.setDismiss();
        if (callback.finishOnSuccess) {
            callback.activity.finish();
            callback.activity.overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
        }
    }
}
