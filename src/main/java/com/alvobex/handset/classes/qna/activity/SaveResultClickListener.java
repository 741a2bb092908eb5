/*
 * Serves as the OK handler of the temp-save success dialog. It dismisses the dialog and finishes
 * the activity with the close animation only when the originating callback's finishAfter is true.
 */
package com.alvobex.handset.classes.qna.activity;

import com.alvobex.handset.R;
import android.view.View;

import com.alvobex.handset.utils.CommonDialog;

class SaveResultClickListener implements View.OnClickListener {
    final QnaSaveCallback callback;
    final CommonDialog.Builder dialog;

    SaveResultClickListener(QnaSaveCallback callback, CommonDialog.Builder dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.setDismiss();
        // saveTempQna is started with finishAfter false from the cancel button, so that path only
        // dismisses the dialog.
        if (this.callback.finishAfter) {
            this.callback.activity.finish();
            this.callback.activity.overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
        }
    }
}
