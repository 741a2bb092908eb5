/*
 * Handles the confirm button of the completion dialog shown by WriteResponseCallback. It always
 * dismisses the dialog. When the callback was built with finishOnConfirm, it also closes the write
 * activity with a fade transition.
 */
package com.alvobex.handset.classes.main.community.viewing;

import android.view.View;

import com.alvobex.handset.R;
import com.alvobex.handset.utils.CommonDialog;

class WriteDialogConfirmListener implements View.OnClickListener {
    final WriteResponseCallback callback;
    final CommonDialog.Builder dialog;

    WriteDialogConfirmListener(WriteResponseCallback callback, CommonDialog.Builder dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.setDismiss();
        if (callback.finishOnConfirm) {
            callback.activity.finish();
            callback.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}
