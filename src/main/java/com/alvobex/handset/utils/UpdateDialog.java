/*
 * Update prompt dialog whose OK control dismisses the dialog and then calls the callback's
 * onMoveStore, always with true. The dialog itself is the click listener and routes clicks by view
 * id.
 */
package com.alvobex.handset.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvobex.handset.R;

public class UpdateDialog extends AppCompatDialog implements View.OnClickListener {
    private Context mContext;
    private ConstraintLayout btnOk;
    private UpdateDialogCallback updateDialogCallback;

    public UpdateDialog(@NonNull Context context, UpdateDialogCallback updateDialogCallback) {
        super(context, R.style.CustomDialogTheme);
        this.mContext = context;
        this.updateDialogCallback = updateDialogCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_layout);

        btnOk = findViewById(R.id.btnOk);
        btnOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnOk:
                try{
                    // Dismissal comes before the callback, so the dialog closes even if the
                    // callback throws; either failure is only logged at debug level, and a null
                    // callback is skipped.
                    dismiss();
                    if(updateDialogCallback != null) updateDialogCallback.onMoveStore(true);
                } catch (Exception e) {
                    SLog.d(e.toString());
                }
                break;
        }
    }

}
