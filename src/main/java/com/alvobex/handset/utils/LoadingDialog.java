/*
 * Shows a transparent loading dialog that cannot be cancelled and can optionally play the loading
 * drawable through Glide.
 */
package com.alvobex.handset.utils;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;

import com.alvobex.handset.R;
import com.bumptech.glide.Glide;

public class LoadingDialog extends AppCompatDialog {
    private Context mContext = null;
    private ImageView ivLoading;
    /**
     * When false, onCreate skips the image load and leaves iv_loading untouched.
     */
    private boolean viewYN;
    /**
     * The single-argument constructor turns the loading image on by default.
     */
    public LoadingDialog(Context context){
        super(context, R.style.CustomDialogTransparent);
        this.mContext = context;
        this.viewYN = true;
    }

    public LoadingDialog(Context context, boolean getViewYn){
        super(context, R.style.CustomDialogTransparent);
        this.mContext = context;
        this.viewYN = getViewYn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading);
        // Back presses and outside touches cannot close this dialog, so callers must dismiss it
        // themselves.
        setCancelable(false);

        if(viewYN) {
            ivLoading = (ImageView) findViewById(R.id.iv_loading);
            Glide.with(mContext).load(R.drawable.loading).into(ivLoading);
        }
    }
}
