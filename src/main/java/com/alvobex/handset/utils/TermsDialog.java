/*
 * Dialog showing a terms layout whose only wired control is a close area; tapping that area
 * dismisses the dialog.
 */
package com.alvobex.handset.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvobex.handset.R;

public class TermsDialog extends AppCompatDialog {
    private Context mContext;
    private ConstraintLayout iv_term_dialog_close;

    public TermsDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogTheme);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_term);

        iv_term_dialog_close  = findViewById(R.id.iv_term_dialog_close);
        iv_term_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SLog.d("TERMSDIALOG CLICK");
                try{
                    // Dismisses only while the dialog is showing, and any error from dismissing is
                    // logged rather than thrown out of the click.
                    if(TermsDialog.this.isShowing())TermsDialog.this.dismiss();
                }catch (Exception e){
                    SLog.e(e.toString());
                }

            }
        });
    }
}
