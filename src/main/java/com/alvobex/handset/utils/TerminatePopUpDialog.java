/*
 * Popup dialog with a plain close control, a close-for-a-period control, and a button that opens a
 * notice page and logs an analytics event. Close listeners are only stored and are bound in
 * onCreate, so they must be set before the dialog is first shown. The period label needs the views
 * found in onCreate, so setDayCloseBtnTextSetting must run after show. With the Builder the
 * working order is: set listeners, create, show, then set the close type.
 */
package com.alvobex.handset.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;

public class TerminatePopUpDialog extends AppCompatDialog {
    private Context mContext;
    private TextView closeTextView;
    private TextView closeDayTextView;


    private Button showDetailButton;

    private View.OnClickListener mCloseListener;
    private View.OnClickListener mCloseDayListener;

    /**
     * Close type from setDayCloseBtnTextSetting; it stays "" until then and selects both the
     * period label and which analytics id a detail click sends.
     */
    private String mCloseType;

    /**
     * Analytics failures are caught and logged so they do not escape the click.
     */
    private void setEventTagging(String placeCode, String id, String category, String value){
        try {
            new GoogleAnalyticsHelper(mContext).sendEvent(placeCode, id, category, value);
        } catch (Exception e){
            SLog.e(e.toString());
        }
    }

    public TerminatePopUpDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog_Popup_Transparent_Base);
        mContext = context;
        mCloseListener = null;
        mCloseDayListener = null;
        mCloseType = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_disappeared_popup_layout);

        showDetailButton = findViewById(R.id.showDetailButton);
        closeTextView = findViewById(R.id.closeTextView);
        closeDayTextView = findViewById(R.id.closeDayTextView);

        // Binds whatever listeners are stored at this point; setting them after the first show
        // does not reach the views.
        closeTextView.setOnClickListener(mCloseListener);
        closeDayTextView.setOnClickListener(mCloseDayListener);
        showDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://notice.example/renew/customer/notice/noticeDetail.do?noticeSeq=374";
                AppUtils.moveAppLink(mContext, "1", url, "공지사항", "");

                // Only the three-day type sends the first event id; any other type, including the
                // default "", sends the second.
                if(mCloseType.equals("showThreeDayClosePopUp")){
                    setEventTagging("렛츠워크 서비스 종료 예정 팝업", "APP_ENDPOP_LETSWALK(7/11~7/24)", "Go_Notice", "{{버튼명}} 자세히 보기");
                }else{
                    setEventTagging("렛츠워크 서비스 종료 예정 팝업", "APP_ENDPOP_LETSWALK(7/25~7/31)", "Go_Notice", "{{버튼명}} 자세히 보기");
                }
            }
        });
    }

    /**
     * closeType must be non-null, and closeDayTextView exists only after onCreate, so calling this
     * before the first show throws NullPointerException.
     */
    public void setDayCloseBtnTextSetting(String closeType){
        mCloseType = closeType;

        if(closeType.equals("showThreeDayClosePopUp")){
            closeDayTextView.setText("3일간 보지 않기");
        }else{
            closeDayTextView.setText("오늘 다시 보지 않기");
        }
    }

    public void setOnCloseBtn(View.OnClickListener mCloseListener) {
        this.mCloseListener = mCloseListener;
    }

    public void setOnCloseDayBtn(View.OnClickListener mCloseDayListener) {
        this.mCloseDayListener = mCloseDayListener;
    }

    /**
     * Keeps the created dialog so the void helpers below can act on it; each of them needs
     * create() to have run first.
     */
    public static class Builder {
        private Context mContext;
        private View.OnClickListener mCloseListener;
        private View.OnClickListener mCloseDayListener;

        TerminatePopUpDialog dialog;

        public Builder(Context context) {
            mContext = context;
            mCloseListener = null;
            mCloseDayListener = null;
        }

        public TerminatePopUpDialog create() {
            dialog = new TerminatePopUpDialog(mContext);
            dialog.setOnCloseBtn(mCloseListener);
            dialog.setOnCloseDayBtn(mCloseDayListener);

            return dialog;
        }

        public Builder setOnCloseBtn(View.OnClickListener mCloseListener) {
            this.mCloseListener = mCloseListener;
            return this;
        }

        public Builder setOnCloseDayBtn(View.OnClickListener mCloseDayListener) {
            this.mCloseDayListener = mCloseDayListener;
            return this;
        }

        public void setCancelAble(boolean can){
            dialog.setCancelable(can);
        }

        public void setCloseTextType(String closeType){

            dialog.setDayCloseBtnTextSetting(closeType);
        }

        public void setDismiss() {
            dialog.dismiss();
        }

        public void setShowDialog() {
            dialog.show();
        }
    }
}
