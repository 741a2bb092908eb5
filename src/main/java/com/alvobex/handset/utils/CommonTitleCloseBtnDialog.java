/*
 * Shows a themed popup with a title, a message, up to two buttons and a close image. Each setter
 * stores its value and raises a flag. onCreate, on the first show, inflates the layout, fills in
 * the flagged items and wires the close image to dismiss the dialog. The nested Builder collects
 * values by chained calls, and create() transfers them to a new dialog and fixes whether the user
 * can cancel it. Any change made after the first show does not reach the views.
 */
package com.alvobex.handset.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvobex.handset.R;

public class CommonTitleCloseBtnDialog extends AppCompatDialog {
    private String mTitle, mMsg, mOkBtnNm, mNoBtnNm;
    /**
     * This field is package-private and stays null until onCreate binds it on the first show.
     */
    ImageView imgBtnClose;
    private Context mContext;
    private View.OnClickListener mNegativeListener, mOkListener;
    /**
     * Each flag marks an item whose setter was called. Unflagged views keep the content and
     * visibility the layout defines.
     */
    private boolean titleYN, msgYN, okYN, noYN;
    private TextView dgTitle, dgMsg, dgNoBtnNm, dgOkBtnNm;
    private DialogInterface.OnCancelListener mCancelListener;
    private ConstraintLayout dgNoBtn, dgOkBtn;

    public CommonTitleCloseBtnDialog(Context context) {
        super(context, R.style.Theme_MSHD_Popup_Dialog);
        mContext = context;
        mTitle = "";
        mMsg = "";
        mOkBtnNm = "";
        mNoBtnNm = "";
        mOkListener = null;
        mNegativeListener = null;
        titleYN = false;
        msgYN = false;
        okYN = false;
        noYN = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_common_titile_close_btn);

        dgTitle = findViewById(R.id.dg_title);
        dgMsg = findViewById(R.id.dg_msg);

        dgNoBtnNm = findViewById(R.id.dg_no_txt);
        dgOkBtnNm = findViewById(R.id.dg_ok_txt);

        dgNoBtn = findViewById(R.id.dg_no_btn);
        dgOkBtn = findViewById(R.id.dg_ok_btn);

        imgBtnClose = findViewById(R.id.imgBtnClose);

        // The title and message are copied once. Calling setTitle or setMessage after the dialog
        // has been shown leaves the displayed text unchanged.
        if(titleYN) dgTitle.setText(mTitle);
        if(msgYN) dgMsg.setText(mMsg);

        // Only configured buttons are made visible. Their listeners are attached directly and do
        // not dismiss the dialog on their own.
        if(okYN) {
            dgOkBtn.setVisibility(View.VISIBLE);
            dgOkBtnNm.setText(mOkBtnNm);
            dgOkBtn.setOnClickListener(mOkListener);
        }

        if(noYN) {
            dgNoBtn.setVisibility(View.VISIBLE);
            dgNoBtnNm.setText(mNoBtnNm);
            dgNoBtn.setOnClickListener(mNegativeListener);
        }

        // This overwrites any cancel listener set directly before showing. When the stored field
        // is null, it removes the existing listener.
        setOnCancelListener(mCancelListener);
        // The close image calls dismiss(), not cancel(). It therefore closes the dialog even when
        // it was built non-cancellable, and it never triggers the cancel listener.
        imgBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        mCancelListener = cancelListener;
    }

    public void setMessage(String msg) {
        msgYN = true;
        mMsg = msg;
    }

    public void setNegativeBtn(String noBtn, View.OnClickListener onClickListener) {
        noYN = true;
        mNoBtnNm = noBtn;
        mNegativeListener = onClickListener;
    }

    public void setPositiveBtn(String okBtn, View.OnClickListener onClickListener) {
        okYN = true;
        mOkBtnNm = okBtn;
        mOkListener = onClickListener;
    }

    /**
     * This overloads, rather than overrides, the inherited setTitle(CharSequence). A String
     * argument, as in Builder.create, lands here and fills the title view, while a
     * CharSequence-typed argument still reaches the inherited method.
     */
    public void setTitle(String title) {
        titleYN = true;
        mTitle = title;
    }

    public static class Builder {
        CommonTitleCloseBtnDialog dialog;
        private Context mContext;
        /**
         * Boxed Boolean: a null passed to setCancelAble causes a NullPointerException when
         * create() unboxes it.
         */
        private Boolean mCancelAble;
        private String mTitle, mMsg, mOkBtnNm, mNoBtnNm;
        private View.OnClickListener mOkListener, mNoListener;
        private boolean msgYN, okYN, noYN, titleYN;
        private DialogInterface.OnCancelListener mCancelListener;

        public Builder(Context context) {
            mContext = context;
            mCancelAble = false;
            mTitle = "";
            mMsg = "";
            mOkBtnNm = "";
            mNoBtnNm = "";
            mOkListener = null;
            mNoListener = null;
            msgYN = false;
            okYN = false;
            noYN = false;
            titleYN = false;
        }

        /**
         * A new dialog is built on every call and stored in the dialog field, replacing any
         * earlier one that setDismiss would have closed.
         */
        public CommonTitleCloseBtnDialog create() {
            dialog = new CommonTitleCloseBtnDialog(mContext);

            // mTitle is a String, so overload resolution picks this class's setTitle(String), and
            // the text goes to the title view.
            if(titleYN) dialog.setTitle(mTitle);
            if(msgYN) dialog.setMessage(mMsg);
            if(okYN) dialog.setPositiveBtn(mOkBtnNm, mOkListener);
            if(noYN) dialog.setNegativeBtn(mNoBtnNm, mNoListener);
            // When cancelAble is false, the stored cancel listener is dropped and the dialog
            // cannot be cancelled by the user. The close image and the button listeners can still
            // dismiss it.
            if(mCancelAble) dialog.setCancelListener(mCancelListener);
            else dialog.setCancelable(false);

            return dialog;
        }

        public Builder setCancelAble(Boolean cancelAble) {
            mCancelAble = cancelAble;
            return this;
        }

        public Builder setCancelListener(DialogInterface.OnCancelListener cancelListener) {
            mCancelListener = cancelListener;
            return this;
        }

        /**
         * Throws a NullPointerException unless create() has been called first, since the dialog
         * field is assigned only there.
         */
        public void setDismiss() {
            dialog.dismiss();
        }

        public Builder setMsg(String msg) {
            msgYN = true;
            mMsg = msg;
            return this;
        }

        public Builder setNegativeBtn(String noBtn, View.OnClickListener onClickListener) {
            noYN = true;
            mNoBtnNm = noBtn;
            mNoListener = onClickListener;
            return this;
        }

        public Builder setPositiveBtn(String okBtn, View.OnClickListener onClickListener) {
            okYN = true;
            mOkBtnNm = okBtn;
            mOkListener = onClickListener;
            return this;
        }

        public Builder setTitle(String title) {
            titleYN = true;
            mTitle = title;
            return this;
        }

        /**
         * Looks up the string resource right away through the Builder's context. toString() on the
         * resulting String returns the same text.
         */
        public Builder setMsg(int msgId) {
            msgYN = true;
            mMsg = mContext.getResources().getString(msgId).toString();
            return this;
        }

        public Builder setNegativeBtn(int noBtnId, View.OnClickListener onClickListener) {
            noYN = true;
            mNoBtnNm = mContext.getResources().getString(noBtnId).toString();
            mNoListener = onClickListener;
            return this;
        }

        public Builder setPositiveBtn(int okBtnId, View.OnClickListener onClickListener) {
            okYN = true;
            mOkBtnNm = mContext.getResources().getString(okBtnId).toString();
            mOkListener = onClickListener;
            return this;
        }
    }
}
