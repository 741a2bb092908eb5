/*
 * Shows a permission notice dialog with one confirm area. Tapping it records that the notice was
 * acknowledged, calls the optional callback and closes the dialog.
 */
package com.alvobex.handset.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvobex.handset.R;
import com.alvobex.handset.prefs.AppPreferences;

public class PermissionNoticeDialog extends AppCompatDialog {

    private Context mContext;
    private ConstraintLayout iv_term_dialog_close;
    private PermissionNoticeDialogCallback permissionNoticeDialogCallback;

    public PermissionNoticeDialog(Context context, PermissionNoticeDialogCallback permissionNoticeDialogCallback) {
        super(context, R.style.CustomDialog_Popup_Base);
        mContext = context;
        this.permissionNoticeDialogCallback = permissionNoticeDialogCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_notice);

        // Despite the field name, this binds the confirm view, which is the dialog's only
        // listener.
        iv_term_dialog_close = findViewById(R.id.iv_term_dialog_confirm);
        iv_term_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is saved before the callback runs, so the acknowledgement is stored
                // whatever the callback does.
                AppPreferences.getInstance(getContext()).setPREF_APP_PERMISSION_NOTICE_YN("Y");
                if(permissionNoticeDialogCallback != null) {
                    permissionNoticeDialogCallback.onPositiveBtn();
                }

                try{
                    // The isShowing check avoids a second dismiss, and any error from dismissing
                    // is logged.
                    if (isShowing()) dismiss();
                }catch (Exception e){
                    SLog.e(e.toString());
                }
            }
        });


    }
}
