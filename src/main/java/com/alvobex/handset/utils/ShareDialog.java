package com.alvobex.handset.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.alvobex.handset.R;
import com.alvobex.handset.api.ServerConfig;

/**
 * Share target chooser. Each row closes the dialog with a dismiss code: "K" KakaoTalk,
 * "F" Facebook, "T" Twitter, "U" copy the link, "C" cancel (also back / outside touch).
 * Callers either read {@link #getDismissCode()} in their own dismiss listener, or call
 * {@link #showSNSDialog} which shares to the picked target itself.
 */
public class ShareDialog extends AppCompatDialog {

    public static final String CODE_KAKAO = "K";
    public static final String CODE_FACEBOOK = "F";
    public static final String CODE_TWITTER = "T";
    public static final String CODE_URL = "U";
    public static final String CODE_CANCEL = "C";

    /** Type of {@link #showSNSDialog} for the step-count ("let's walk") share. */
    private static final String TYPE_WALK = "W";

    private final Context context;
    private String dismissCode = CODE_CANCEL;

    public ShareDialog(Context context) {
        super(context);
        this.context = context;
    }

    public String getDismissCode() {
        return dismissCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dismissCode = CODE_CANCEL;
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        addRow(list, R.string.core_share_kakao, CODE_KAKAO);
        addRow(list, R.string.core_share_facebook, CODE_FACEBOOK);
        addRow(list, R.string.core_share_twitter, CODE_TWITTER);
        addRow(list, R.string.core_share_url, CODE_URL);
        addRow(list, R.string.core_cancel, CODE_CANCEL);
        setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void addRow(LinearLayout list, int textRes, final String code) {
        TextView row = new TextView(getContext());
        row.setText(textRes);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = Math.round(16 * getContext().getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissCode = code;
                dismiss();
            }
        });
        list.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the chooser and shares to the picked target.
     * With type "W" (step-count share) the arguments are (type, link, title, image, description).
     * Otherwise they come from a page's "snsShare" command: (hash tag text, goods text, token,
     * default SNS code, Kakao image name); the link is the campaign share page for the token, and
     * a known default SNS code shares there at once without the chooser.
     */
    public void showSNSDialog(String type, String second, String third, String fourth, String fifth) {
        final String link;
        final String title;
        final String description;
        final String image;
        String direct = null;
        if (TYPE_WALK.equals(type)) {
            link = second;
            title = third;
            image = fourth;
            description = fifth;
        } else {
            title = type;
            description = second;
            link = ServerConfig.BASE_API_URL + ServerConfig.EventShareURL + "?token=" + third;
            image = (fifth == null || fifth.isEmpty()) ? ""
                    : ServerConfig.BASE_API_URL + ServerConfig.EventKaKaoImgURL + fifth;
            if (CODE_KAKAO.equals(fourth) || CODE_FACEBOOK.equals(fourth)
                    || CODE_TWITTER.equals(fourth) || CODE_URL.equals(fourth)) {
                direct = fourth;
            }
        }
        if (direct != null) {
            share(direct, link, title, description, image);
            return;
        }
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                share(dismissCode, link, title, description, image);
            }
        });
        show();
    }

    private void share(String code, String link, String title, String description, String image) {
        try {
            if (CODE_KAKAO.equals(code)) {
                AppUtils.kakaoSend(context, title, description, image, link);
            } else if (CODE_FACEBOOK.equals(code)) {
                AppUtils.facebookSDKSend(context, link);
            } else if (CODE_TWITTER.equals(code)) {
                AppUtils.twitterSendIntent(context, link, title);
            } else if (CODE_URL.equals(code)) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("label", link));
                Toast.makeText(context, R.string.core_share_url_copied, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            SLog.e("ShareDialog", e.toString());
        }
    }
}
