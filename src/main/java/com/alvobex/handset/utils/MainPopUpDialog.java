/*
 * Shows a popup with a remote image over a local background image, plus a close button and a
 * checkbox. Closing with the box ticked stores the current local day in AppPreferences. Tapping
 * the image, when both link parts are set, closes the dialog and opens the link through
 * AppUtils.moveAppLink.
 */
package com.alvobex.handset.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvobex.handset.R;
import com.alvobex.handset.prefs.AppPreferences;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class MainPopUpDialog extends AppCompatDialog implements View.OnClickListener {
    private ImageView mainImage;
    private ImageView mainImagePH;
    private ConstraintLayout btnClose;
    private CheckBox mainCheckBox;
    private Context mContext = null;
    private String imgUrl, linkKindPath, linkUrl, headerTitle;
    public MainPopUpDialog(Context context, String imgUrl, String linkKindPath, String linkUrl, String headerTitle){
        super(context, R.style.CustomDialog_Popup);
        this.mContext = context;
        this.imgUrl = imgUrl;
        this.linkKindPath = linkKindPath;
        this.linkUrl = linkUrl;
        this.headerTitle = headerTitle;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_close:
                try{
                    // The date is stored only when the box is ticked. If storing throws, the error
                    // is logged and dismiss is skipped, so the dialog stays open.
                    if(mainCheckBox.isChecked()) {
                        AppPreferences.getInstance(mContext).setPREF_APP_MAIN_POPUP_CLOSE_DATE(AppUtils.getLocalDay());
                    }
                    dismiss();
                }catch (Exception e){
                    SLog.e(e.toString());
                }
                break;
            case R.id.main_image:
                try {
                    // With a null or empty link part, the tap does nothing and the dialog stays
                    // open.
                    if (linkKindPath != null && linkUrl != null && !"".equals(linkKindPath) && !"".equals(linkUrl)) {
                        dismiss();
                        AppUtils.moveAppLink(mContext, linkKindPath, linkUrl, headerTitle, "");
                    }
                }catch (Exception e){
                    SLog.e(e.toString());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_main_popup);
        // The views are bound here before any click can arrive, since onClick reads mainCheckBox.
        mainImage = (ImageView)findViewById(R.id.main_image);
        mainImage.setOnClickListener(this);
        mainImagePH = (ImageView)findViewById(R.id.main_image_ph);
        btnClose = (ConstraintLayout)findViewById(R.id.btn_close);
        btnClose.setOnClickListener(this);

        mainCheckBox = (CheckBox)findViewById(R.id.main_checkbox);

        // The background drawable goes into its own view, independent of the remote image load on
        // the next line.
        Glide.with(mContext).load(R.drawable.main_popup_background).diskCacheStrategy(DiskCacheStrategy.ALL).into(mainImagePH);
        Glide.with(mContext).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(mainImage);
    }
}
