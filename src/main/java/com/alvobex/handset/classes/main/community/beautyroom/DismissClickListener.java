/*
 * Click handler for the success dialog shown by ResponseCallback2: it closes the dialog and, when
 * the callback was built to finish, ends the write activity.
 */
package com.alvobex.handset.classes.main.community.beautyroom;

import android.view.View;

import com.alvobex.handset.R;
import com.alvobex.handset.utils.CommonDialog;

class DismissClickListener implements View.OnClickListener {
    ResponseCallback2 responseCallback;
    CommonDialog.Builder dialog;
    DismissClickListener(ResponseCallback2 responseCallback, CommonDialog.Builder dialog) {
      this.responseCallback = responseCallback;
      this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
      dialog.setDismiss();
      if (responseCallback.finishActivity) {
        responseCallback.activity.finish();
        // The exit transition is set right after finish(), as Android requires.
        responseCallback.activity.overridePendingTransition(R.anim.left_out, R.anim.left_in);
      }
    }
  }
