/*
 * Shows a transparent promotional popup whose card appears only after its remote image has loaded,
 * and handles taps on the image, on a one-week dismiss label and on a close label. The constructor
 * stores the image address and the link data. onCreate binds the views and starts the Glide load,
 * whose listener either reveals the card or dismisses the dialog. Each tap first sends an
 * analytics event through setEventTagging and then closes the dialog. The week option also stores
 * a close date seven days after the current local day in AppPreferences.
 */
package com.alvobex.handset.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.cardview.widget.CardView;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.prefs.AppPreferences;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class InfluePopUpDialog extends AppCompatDialog implements View.OnClickListener {
    private ImageView mainImage;
    private TextView tvClose, tvDayClose;
    private Context mContext = null;
    /**
     * These link values are passed unchanged to AppUtils.moveAppLink, and only when both
     * linkKindPath and linkUrl are non-null and non-empty.
     */
    private String imgUrl, linkKindPath, linkUrl, headerTitle;
    private CardView cardView;
    public InfluePopUpDialog(Context context, String imgUrl, String linkKindPath, String linkUrl, String headerTitle){
        super(context, R.style.CustomDialog_Popup_Transparent);
        this.mContext = context;
        this.imgUrl = imgUrl;
        this.linkKindPath = linkKindPath;
        this.linkUrl = linkUrl;
        this.headerTitle = headerTitle;
    }

    /**
     * A new GoogleAnalyticsHelper is built on every call, and any exception is logged and
     * swallowed, so a failed event never stops the click handling that follows it.
     */
    private void setEventTagging(String screenName, String event_category, String event_action, String event_label){

        SLog.i("InfluePopUp_setEventTagging", "screenName : " + screenName + ", category : " + event_category + ", action : "
                + event_action + ", label : " + event_label);

        try{
            GoogleAnalyticsHelper mGoogleAnalyticsHelper = new GoogleAnalyticsHelper(mContext);
            mGoogleAnalyticsHelper.sendEvent(screenName, event_category, event_action, event_label);

        } catch (Exception e){
            SLog.e(e.toString());
        }
    }

    private void showPopupImg(String url){

        // Both callbacks return false, so Glide still applies its own handling of the result to
        // mainImage after the listener runs.
        Glide.with(mContext).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // A failed load closes the dialog instead of leaving the card with no image.
                dismiss();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The card is made visible only here, once a drawable is ready.
                cardView.setVisibility(View.VISIBLE);
                return false;
            }
        }).diskCacheStrategy(DiskCacheStrategy.ALL).into(mainImage);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.main_image:

                try {
                    // If either link part is null or empty, the event and the navigation are
                    // skipped, but the dialog still closes below.
                    if (linkKindPath != null && linkUrl != null && !"".equals(linkKindPath) && !"".equals(linkUrl)) {

                        setEventTagging("뷰티인플루언서_메인", "Influence_main_popup", "Detail-popup_view", "팝업 상세");
                        dismiss();
                        // The dialog is dismissed before navigating. The dismiss after the try
                        // block covers the no-link path and any exception thrown inside it.
                        AppUtils.moveAppLink(mContext, linkKindPath, linkUrl, headerTitle, "");
                    }
                }catch (Exception e){
                    SLog.e(e.getMessage());
                }
                dismiss();
                break;

            case R.id.tv_day_close:
                setEventTagging("뷰티인플루언서_메인", "Influence_main_popup", "Detail-close_week", "일주일 안보기");
                try{
                    // Stores the local day plus seven, as computed by AppUtils. If this throws,
                    // the error is logged and the dialog still closes through the dismiss below.
                    AppPreferences.getInstance(mContext).setPREF_APP_INFLUE_POPUP_CLOSE_DATE(AppUtils.getLaterDay(AppUtils.getLocalDay(), 7));
                    dismiss();
                }catch (Exception e){
                    SLog.e(e.getMessage());
                }
                dismiss();
                break;

            case R.id.tv_close:
                setEventTagging("뷰티인플루언서_메인", "Influence_main_popup", "Detail-close", "닫기");
                dismiss();
                break;

            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_main_popup_influe);

        cardView = (CardView) findViewById(R.id.card_view);

        mainImage = (ImageView)findViewById(R.id.main_image);
        mainImage.setOnClickListener(this);

        tvDayClose = (TextView) findViewById(R.id.tv_day_close);
        tvDayClose.setOnClickListener(this);
        // The label text is set here in code, replacing whatever text the layout defines.
        tvDayClose.setText("일주일 간 보지 않기");

        tvClose = (TextView) findViewById(R.id.tv_close);
        tvClose.setOnClickListener(this);

        // This must run after the views are bound, because the Glide listener touches cardView and
        // the image is loaded into mainImage.
        showPopupImg(imgUrl);
    }
}
