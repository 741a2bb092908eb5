/*
 * Static data-binding adapters that layouts call through custom XML attributes to turn raw string
 * fields into view state. They cover Glide image loads with optional placeholders and fixed decode
 * sizes, formatted or partly bold text, drawables picked from code strings, and visibility
 * toggles. The adapters share no state. The few that read anything beyond their arguments use
 * AppPreferences (stored customer id and inbox timestamps) or AppUtils login state. Each adapter
 * wraps its view work in a try/catch that only logs through SLog, so a bad value is logged and not
 * thrown out of the binding pass.
 */
package com.alvobex.handset.binding;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BindingAdapter;

import com.alvobex.handset.R;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.CustomTypefaceSpan;
import com.alvobex.handset.utils.SLog;
import com.alvobex.handset.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BindingAdapters {

    /**
     * Loads url with Glide, caching both the source and the transformed result on disk
     * (DiskCacheStrategy.ALL). A null url makes no request, so the view keeps whatever image it
     * already had.
     */
    @BindingAdapter(value = {"loadImage"})
    public static void loadImage(ImageView imageView, String url) {

        if (url != null) {
            try {
                Glide.with(imageView.getContext()).load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            } catch (Exception e) {
                SLog.e("BindingAdapters::loadImage::Exception");
            }
        }
    }

    /**
     * Applies Glide's circle-crop transform. No disk strategy is set, so Glide's default caching
     * applies here.
     */
    @BindingAdapter(value = {"loadCircleImage"})
    public static void loadCircleImage(ImageView imageView, String url) {

        if (url != null) {
            try {
                Glide.with(imageView.getContext()).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
            } catch (Exception e) {
                SLog.e("BindingAdapters::loadImage::Exception");
            }
        }
    }

    /**
     * Unlike the other loaders, a null or empty url still makes a request, loading the loading
     * drawable in place of any previous image. A real url uses that same drawable as both
     * placeholder and error image.
     */
    @BindingAdapter(value = {"loadImageForYou"})
    public static void loadImageForYou(ImageView imageView, String url) {

        try {
            if (url != null && !"".equals(url)) {
                Glide.with(imageView.getContext()).load(url)
                        .placeholder(R.drawable.loading_img)
                        .error(R.drawable.loading_img)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            } else {
                Glide.with(imageView.getContext()).load(R.drawable.loading_img)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            }
        } catch (Exception e) {
            SLog.e("BindingAdapters::loadImage::Exception");
        }
    }

    /**
     * override(300, 300) makes Glide decode at 300x300 pixels whatever the view's size.
     */
    @BindingAdapter(value = {"loadImageBestReview"})
    public static void loadImageBestReview(ImageView imageView, String url) {

        if (url != null) {
            try {
                Glide.with(imageView.getContext()).load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(300, 300)
                        .into(imageView);
            } catch (Exception e) {
                SLog.e("BindingAdapters::loadImage::Exception");
            }
        }
    }

    /**
     * Same request as loadImage, reached through a separate attribute name.
     */
    @BindingAdapter({"profileImg"})
    public static void profileImg(ImageView imageView, String url) {

        if (url != null) {
            try {
                Glide.with(imageView.getContext()).load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            } catch (Exception e) {
                SLog.e("BindingAdapters::loadImage::Exception");
            }
        }
    }

    /**
     * Example: level "3" gives "LV 3". Null or empty clears the text instead of leaving a stale
     * value.
     */
    @BindingAdapter({"levelTxt"})
    public static void levelTxt(TextView textView, String level) {

        try {
            if (level != null && !"".equals(level)) {
                textView.setText("LV " + level);
            } else {
                textView.setText("");
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * "Y" shows the edit label and any other non-null value shows the register label. Null leaves
     * the text untouched.
     */
    @BindingAdapter({"forYouBtn"})
    public static void forYouBtn(TextView textView, String beautyTroubleYn) {

        if (beautyTroubleYn != null) {
            try {
                if ("Y".equals(beautyTroubleYn)) {
                    textView.setText(R.string.common_text_edit);
                } else {
                    textView.setText(R.string.common_text_register);
                }
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        }
    }

    /**
     * Declares four attributes with data binding's default requireAll, so a layout must set all
     * four for this adapter to run.
     */
    @BindingAdapter({"forYouInfo", "forYouSkinTrouble", "forYouAge", "forYouYN"})
    public static void forYouInfo(TextView textView, String skinType, String skinTrouble, String age, String yn) {

        try {
            // A logged-out user and a logged-in user whose flag is not "Y" both get the same
            // info_02 text. Only the logged-in "Y" case fills the template.
            if (AppUtils.isAppLogin(textView.getContext())) {
                if (!"Y".equals(yn == null ? "" : yn)) {
                    textView.setText(R.string.common_text_foryou_info_02);
                } else {
                    // Nulls become "" because String.replace throws on a null replacement, which
                    // would skip setText through the catch.
                    if (skinType == null) skinType = "";
                    if (skinTrouble == null) skinTrouble = "";
                    if (age == null || "".equals(age)) age = "";
                    // The info_01 template holds the literal words skinType, skinTrouble and age,
                    // which are replaced in that order. The trouble code is first mapped through
                    // CommonUtils.getForYouTrouble.
                    textView.setText(textView.getContext().getResources().getString(R.string.common_text_foryou_info_01)
                            .replace("skinType", skinType).replace("skinTrouble", CommonUtils.getForYouTrouble(skinTrouble)).replace("age", age));
                }
            } else {
                textView.setText(R.string.common_text_foryou_info_02);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Fills "@" in the template with the count. It then finds the count followed by its unit
     * suffix and gives that run a bold typeface plus the B14O_100 appearance. Example: "12" gives
     * a three-character span starting where the number was inserted. Null or empty leaves the text
     * untouched.
     */
    @BindingAdapter({"reviewWriteInfo"})
    public static void reviewWrtInfo(TextView textView, String purchaseCnt) {

        try {
            if (purchaseCnt != null && !"".equals(purchaseCnt)) {
                String orgStr = textView.getContext().getResources().getString(R.string.review_info_text_01).replace("@", purchaseCnt);
                String findStr = purchaseCnt + "건";
                int idx = orgStr.indexOf(findStr);

                Typeface typefaceBold = ResourcesCompat.getFont(textView.getContext(), R.font.notosanskr_bold);
                TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(textView.getContext(), R.style.B14O_100);
                CustomTypefaceSpan custromTypefaceSpan = new CustomTypefaceSpan(typefaceBold);
                SpannableStringBuilder spannable = new SpannableStringBuilder(orgStr);
                // Both spans cover the same range. INCLUSIVE_INCLUSIVE lets text inserted at
                // either edge pick up the styling.
                spannable.setSpan(custromTypefaceSpan, idx, idx + findStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(textAppearanceSpan, idx, idx + findStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                textView.setText(spannable);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Appends an honorific suffix to the nickname. Without one it falls back to the customer id
     * stored in AppPreferences, with the same suffix.
     */
    @BindingAdapter({"reviewWrtNickNm"})
    public static void reviewWrtNickNm(TextView textView, String nickName) {

        try {
            if (nickName != null && !"".equals(nickName)) {
                textView.setText(nickName + "님,");
            } else {
                textView.setText(AppPreferences.getInstance(textView.getContext()).getPREF_APP_CSTMID() + "님,");
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Parses the value as an int and formats it with CommonUtils.getCurrencyFormat before adding "
     * P". Non-numeric input throws NumberFormatException into the catch, leaving the previous
     * text.
     */
    @BindingAdapter({"pointTxt"})
    public static void pointTxt(TextView textView, String point) {

        try {
            if (point != null && !"".equals(point)) {

                textView.setText(CommonUtils.getCurrencyFormat(Integer.parseInt(point)) + " P");
            } else {
                textView.setText("");
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * The long is narrowed to int before formatting, and a counter suffix is appended.
     */
    @BindingAdapter({"countTxt"})
    public static void countTxt(TextView textView, long count) {

        try {
            textView.setText(CommonUtils.getCurrencyFormat((int) count) + "개");
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Null or empty hides the view with GONE. A non-empty value only sets the text and does not
     * change visibility.
     */
    @BindingAdapter({"commonText"})
    public static void commonText(TextView textView, String text) {

        try {
            if (text != null && !"".equals(text)) {
                textView.setText(text);
            } else {
                textView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * "Y" shows and any other non-null value removes with GONE. Null leaves visibility as it was.
     */
    @BindingAdapter({"viewingType"})
    public static void viewingType(View view, String typeYn) {

        if (typeYn != null) {
            try {
                if ("Y".equals(typeYn)) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        }
    }

    /**
     * Picks a placeholder from the exact width/height strings, with both strings required to
     * match. Example: "670"/"300" gives placeholder_670_300, but "670"/"250" or "300"/"200" match
     * nothing. The same drawable is used for placeholder and error.
     */
    @BindingAdapter({"loadImagePH", "imageWidth", "imageHeight"})
    public static void loadImagePH(ImageView imageView, String url, String width, String height) {
        if (url != null) {
            try {
                int phID = 0;
                if ("300".equals(width)) {
                    if ("300".equals(height)) {
                        phID = R.drawable.placeholder_200;
                    }
                } else if ("328".equals(width)) {
                    if ("186".equals(height)) {
                        phID = R.drawable.placeholder_move;
                    }
                } else if ("670".equals(width)) {
                    if ("220".equals(height)) {
                        phID = R.drawable.placeholder_620;
                    } else if ("300".equals(height)) {
                        phID = R.drawable.placeholder_670_300;
                    }
                } else if ("750".equals(width)) {
                    if ("200".equals(height)) {
                        phID = R.drawable.placeholder_no;
                    } else if ("352".equals(height)) {
                        phID = R.drawable.placeholder_banner_top;
                    }
                }

                // 0 marks "no match", since Android never assigns 0 as a resource id. Unmatched
                // sizes load with no placeholder at all.
                if (phID == 0) {
                    Glide.with(imageView.getContext()).load(url)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(imageView);
                } else {
                    Glide.with(imageView.getContext()).load(url)
                            .placeholder(phID)
                            .error(phID)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(imageView);
                }
            } catch (Exception e) {
                SLog.e("BindingAdapters::loadImage::Exception");
            }
        }
    }

    /**
     * Same size-to-placeholder table as loadImagePH, but both branches also decode at 300x300.
     * Data binding tells the two adapters apart by their first attribute name, since they share
     * imageWidth/imageHeight.
     */
    @BindingAdapter({"loadImageBRPH", "imageWidth", "imageHeight"})
    public static void loadImageBRPH(ImageView imageView, String url, String width, String height) {
        if (url != null) {
            try {
                int phID = 0;
                if ("300".equals(width)) {
                    if ("300".equals(height)) {
                        phID = R.drawable.placeholder_200;
                    }
                } else if ("328".equals(width)) {
                    if ("186".equals(height)) {
                        phID = R.drawable.placeholder_move;
                    }
                } else if ("670".equals(width)) {
                    if ("220".equals(height)) {
                        phID = R.drawable.placeholder_620;
                    } else if ("300".equals(height)) {
                        phID = R.drawable.placeholder_670_300;
                    }
                } else if ("750".equals(width)) {
                    if ("200".equals(height)) {
                        phID = R.drawable.placeholder_no;
                    } else if ("352".equals(height)) {
                        phID = R.drawable.placeholder_banner_top;
                    }
                }

                if (phID == 0) {
                    Glide.with(imageView.getContext()).load(url)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(300, 300)
                            .into(imageView);
                } else {
                    Glide.with(imageView.getContext()).load(url)
                            .placeholder(phID)
                            .error(phID)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(300, 300)
                            .into(imageView);
                }
            } catch (Exception e) {
                SLog.e("BindingAdapters::loadImage::Exception");
            }
        }
    }

    /**
     * Decodes at a fixed 540x306 pixels regardless of the view's size.
     */
    @BindingAdapter({"loadImageTrans"})
    public static void loadImageTrans(ImageView imageView, String url) {
        if (url != null) {
            try {
                Glide.with(imageView.getContext()).load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(540, 306)
                        .into(imageView);
            } catch (Exception e) {
                SLog.e("BindingAdapters::loadImage::Exception");
            }
        }
    }

    /**
     * Builds a comma-separated line from whichever of the four parts are non-empty. It shows the
     * view only when at least one part is present.
     */
    @BindingAdapter({"wbrUserInfo", "wbrAgeGroup", "wbrSkinType", "wbrSkinBright"})
    public static void wbrUserInfo(TextView textView, String level, String ageGroup, String skinType, String skinBright) {

        try {
            String info = "";

            if (level != null && !"".equals(level)) {
                // No space after "LV" here, unlike levelTxt. A whitespace-only value passes the
                // emptiness check. Example: level " 3", ageGroup "20s" gives "LV3, 20s".
                info = "LV" + level.trim();
            }

            // Only the part that starts the line is trimmed. Later parts are appended with ", " as
            // given, so ageGroup "20s" after "LV3" yields "LV3, 20s".
            if (ageGroup != null && !"".equals(ageGroup)) {
                if ("".equals(info)) {
                    info = ageGroup.trim();
                } else {
                    info = info + ", " + ageGroup;
                }
            }

            if (skinType != null && !"".equals(skinType)) {
                if ("".equals(info)) {
                    info = skinType.trim();
                } else {
                    info = info + ", " + skinType;
                }
            }

            if (skinBright != null && !"".equals(skinBright)) {
                if ("".equals(info)) {
                    info = skinBright.trim();
                } else {
                    info = info + ", " + skinBright;
                }
            }

            // Visibility is set in both branches, so a view rebound with data becomes visible
            // again after an earlier empty bind hid it.
            if (info != null && !"".equals(info)) {

                textView.setVisibility(View.VISIBLE);
                textView.setText(info);
            } else {
                textView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Visible only when more than one image exists. Example: "3" gives cnt 2 and VISIBLE, while
     * "1" gives 0 and GONE. A value that fails to parse keeps cnt at 0 and also hides.
     */
    @BindingAdapter({"wbrShadowCnt"})
    public static void wbrShadowCnt(View view, String imgCnt) {

        if (imgCnt != null) {
            try {
                int cnt = 0;

                // The inner try isolates the parse, so a bad number still reaches the visibility
                // step with cnt 0 rather than leaving the view unchanged.
                try {
                    cnt = Integer.parseInt(imgCnt) - 1;
                } catch (Exception e) {
                    SLog.e(e.toString());
                }

                if (cnt > 0) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        }
    }

    /**
     * Shows how many images exist beyond the first. Example: "3" gives "+2", while "1" or an
     * unparseable value clears the text.
     */
    @BindingAdapter({"wbrImgCnt"})
    public static void wbrImgCnt(TextView textView, String imgCnt) {

        if (imgCnt != null) {
            try {
                int cnt = 0;

                try {
                    cnt = Integer.parseInt(imgCnt) - 1;
                } catch (Exception e) {
                    SLog.e(e.toString());
                }

                if (cnt > 0) {
                    textView.setText("+" + String.valueOf(cnt));
                } else {
                    textView.setText("");
                }
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        }
    }

    /**
     * Only the exact string "0" hides the view. Null, empty and every other value show it.
     */
    @BindingAdapter({"wbrImgCntYN"})
    public static void wbrImgCntYN(View view, String imgCnt) {

        try {
            if ("0".equals(imgCnt)) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Matches exact half-step strings to star drawables. Example: "4.5" gives star_90. "4.3" or
     * "5" match no case, so imgID stays 0 and the current image is kept. Both "0.0" and "0" map to
     * star_00.
     */
    @BindingAdapter({"wbrRating"})
    public static void wbrRating(ImageView imageView, String rating) {

        try {
            if (rating != null && !"".equals(rating)) {
                int imgID = 0;
                switch (rating) {
                    case "5.0":
                        imgID = R.drawable.star_100;
                        break;
                    case "4.5":
                        imgID = R.drawable.star_90;
                        break;
                    case "4.0":
                        imgID = R.drawable.star_80;
                        break;
                    case "3.5":
                        imgID = R.drawable.star_70;
                        break;
                    case "3.0":
                        imgID = R.drawable.star_60;
                        break;
                    case "2.5":
                        imgID = R.drawable.star_50;
                        break;
                    case "2.0":
                        imgID = R.drawable.star_40;
                        break;
                    case "1.5":
                        imgID = R.drawable.star_30;
                        break;
                    case "1.0":
                        imgID = R.drawable.star_20;
                        break;
                    case "0.5":
                        imgID = R.drawable.star_10;
                        break;
                    case "0.0":
                    case "0":
                        imgID = R.drawable.star_00;
                        break;
                }

                if (imgID != 0) {
                    imageView.setImageResource(imgID);
                }
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Maps inbox type codes to icons, and several codes share one icon. Unknown codes make the
     * view INVISIBLE, which keeps its layout space. A null type leaves the view untouched.
     */
    @BindingAdapter({"inboxType"})
    public static void inboxType(ImageView imageView, String type) {

        if (type != null) {
            try {
                int resID = 0;
                switch (type) {
                    case "notice":
                        resID = R.drawable.ic_inbox_i_01;
                        break;
                    case "event":
                        resID = R.drawable.ic_inbox_i_01;
                        break;
                    case "smartreceipt":
                        resID = R.drawable.ic_inbox_h_01;
                        break;
                    case "push":
                    case "myinbox":
                        resID = R.drawable.ic_inbox_k_01;
                        break;
                    case "reviewFollow":
                        resID = R.drawable.ic_inbox_a_01;
                        break;
                    case "roomNoti":
                    case "roomTag":
                    case "qnaFollow":
                    case "roomFollow":
                    case "lookFollow":
                        resID = R.drawable.ic_inbox_g_01;
                        break;
                    case "channel":
                        resID = R.drawable.ic_inbox_j_01;
                        break;
                    case "reviewCom":
                    case "qnaCom":
                    case "lookCom":
                        resID = R.drawable.ic_inbox_e_01;
                        break;
                    case "mypageLevel":
                    case "mypageFollow":
                    case "mypageBadge":
                        resID = R.drawable.ic_inbox_f_01;
                        break;
                    case "mypageFriend":
                        resID = R.drawable.ic_inbox_l_01;
                        break;
                }

                if (resID != 0) {
                    imageView.setVisibility(View.VISIBLE);
                    // The drawable is loaded through Glide by resource id, not with
                    // setImageResource.
                    Glide.with(imageView.getContext()).load(resID)
                            .into(imageView);
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        }
    }

    /**
     * Renders the series name, a space and the content title as one string, with the bold and
     * B16K_100 spans over the series name. Example: "Ep" and "Intro" give "Ep Intro" with a span
     * from 0 to 2.
     */
    @BindingAdapter({"chncTitle"})
    public static void chncTitle(TextView textView, String seriesNm, String contentTitle) {

        try {
            // only the first part is styled, not the space that follows it
            int boldEnd = seriesNm == null ? 0 : seriesNm.length();
            // An empty series name gets no trailing space, so the title starts at index 0. boldEnd
            // is 0 then, and the spans cover nothing.
            if (seriesNm == null || "".equals(seriesNm)) seriesNm = "";
            else seriesNm += " ";
            if (contentTitle == null || "".equals(contentTitle)) contentTitle = "";

            Typeface typefaceBold = ResourcesCompat.getFont(textView.getContext(), R.font.notosanskr_bold);
            TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(textView.getContext(), R.style.B16K_100);
            CustomTypefaceSpan custromTypefaceSpan = new CustomTypefaceSpan(typefaceBold);
            SpannableStringBuilder spannable = new SpannableStringBuilder(seriesNm + contentTitle);
            spannable.setSpan(custromTypefaceSpan, 0, boldEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(textAppearanceSpan, 0, boldEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setText(spannable);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * "Y" selects the icon directly. Otherwise the icon is selected only when the stored push
     * timestamp is later than the stored inbox-open timestamp. Null or empty deselects it.
     */
    @BindingAdapter({"inboxYN"})
    public static void inboxYN(ImageView imageView, String inboxYn) {

        try {
            if (inboxYn != null && !"".equals(inboxYn)) {
                if ("Y".equals(inboxYn)) {
                    imageView.setSelected(true);
                } else {
                    long prefClickTime = 0;
                    long prefPushTime = 0;

                    // Each preference read has its own try, so a failure in one leaves only that
                    // timestamp at 0. Example: inbox never opened (0) with any later push stored
                    // gives selected.
                    try {
                        String cickTime = AppPreferences.getInstance(imageView.getContext()).getPREF_NAV_INBOX_TIME();
                        if (cickTime != null && !"".equals(cickTime)) {
                            prefClickTime = StringUtils.toLong(cickTime);
                        }
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }

                    try {
                        String pushTime = AppPreferences.getInstance(imageView.getContext()).getPREF_NAV_INBOX_PUSH_TIME();

                        if (pushTime != null && !"".equals(pushTime)) {
                            prefPushTime = StringUtils.toLong(pushTime);
                        }
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }

                    SLog.d("인박스 클릭:::" + prefClickTime);
                    SLog.d("인박스 푸시:::" + prefPushTime);

                    // selected when a push arrived after the inbox was last opened
                    if (prefClickTime < prefPushTime) {
                        imageView.setSelected(true);
                    } else {
                        imageView.setSelected(false);
                    }
                }
            } else {
                imageView.setSelected(false);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * date2 is parsed as yyyyMMddHHmmss, moved forward three calendar days and reformatted with
     * the same pattern. date1 must use that same 14-digit format. A null or malformed date2 throws
     * into the catch and leaves visibility unchanged.
     */
    @BindingAdapter({"inboxNewYN", "inboxRegDate"})
    public static void inboxNewYN(ImageView imageView, String date1, String date2) {

        try {
            // The one-argument constructor uses the default locale and time zone for both parse
            // and format, so the round trip stays consistent.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            Date regDate = formatter.parse(date2);

            // the badge stays visible until three days after the registration date
            Calendar calendar = Calendar.getInstance(Locale.KOREA);
            calendar.setTime(regDate);
            calendar.add(Calendar.DATE, 3);

            // Comparing the 14-digit strings as longs works because that fixed-width pattern sorts
            // numerically in time order. Example: a registration at noon on day one gives a cutoff
            // at noon on day four. A date1 one second past it hides the badge, and an equal value
            // keeps it.
            String third = formatter.format(calendar.getTime());
            long third_long = StringUtils.toLong(third);
            long date1_long = StringUtils.toLong(date1);

            if (third_long < date1_long) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            try {
                SLog.e(e.toString());
            } catch (Exception ex) {
                SLog.e(ex.toString());
            }
        }
    }

    /**
     * For follow, comment and mypage types, bolds the first occurrence of the keyword inside the
     * title. Every other type shows the plain title. A null type leaves the text untouched.
     */
    @BindingAdapter({"inboxTypeCD", "inboxTitle", "inboxKeyword"})
    public static void inboxTitle(TextView textView, String type, String title, String keyword) {

        try {
            // Null title and keyword become "", so an absent keyword falls into the plain-title
            // branch below.
            if (title == null || "".equals(title)) title = "";
            if (keyword == null || "".equals(keyword)) keyword = "";

            if (type != null) {
                switch (type) {
                    case "reviewFollow":
                    case "roomNoti":
                    case "roomTag":
                    case "qnaFollow":
                    case "roomFollow":
                    case "lookFollow":
                    case "channel":
                    case "reviewCom":
                    case "qnaCom":
                    case "lookCom":
                    case "mypageLevel":
                    case "mypageFollow":
                    case "mypageBadge":
                        if (title == null || "".equals(title) || keyword == null || "".equals(keyword)) {
                            if (title != null) textView.setText(title);
                        } else {
                            // indexOf finds only the first match. Example: title "Ann followed
                            // you" with keyword "Ann" styles characters 0 to 3. A keyword not
                            // found in the title gives the plain title.
                            int idx = title.indexOf(keyword);
                            if (idx > -1) {
                                try {
                                    Typeface typefaceBold = ResourcesCompat.getFont(textView.getContext(), R.font.notosanskr_bold);
                                    TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(textView.getContext(), R.style.B16K_100);
                                    CustomTypefaceSpan custromTypefaceSpan = new CustomTypefaceSpan(typefaceBold);
                                    SpannableStringBuilder spannable = new SpannableStringBuilder(title);
                                    spannable.setSpan(custromTypefaceSpan, idx, idx + keyword.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                    spannable.setSpan(textAppearanceSpan, idx, idx + keyword.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                    textView.setText(spannable);
                                } catch (Exception e) {
                                    SLog.e(e.toString());
                                    if (title != null) textView.setText(title);
                                }
                            } else {
                                if (title != null) textView.setText(title);
                            }
                        }
                        break;
                    case "notice":
                    case "event":
                    case "smartreceipt":
                    case "push":
                    case "mypageFriend":
                    default:
                        if (title != null) textView.setText(title);
                        break;
                }
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Prefixes a bracketed notice label and a space to the title. Null leaves the text untouched.
     */
    @BindingAdapter({"notiTitle"})
    public static void notiTitle(TextView textView, String title) {

        if (title != null) {
            try {
                textView.setText("[공지] " + title);
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        }
    }

    /**
     * Same parse-and-format path as pointTxt without the " P" suffix. Null or empty clears the
     * text.
     */
    @BindingAdapter({"folderCnt"})
    public static void folderCnt(TextView textView, String cnt) {

        try {
            if (cnt != null && !"".equals(cnt)) {
                textView.setText(CommonUtils.getCurrencyFormat(Integer.parseInt(cnt)));
            } else {
                textView.setText("");
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Visible only for "N". Every other case is INVISIBLE, which keeps layout space, whereas
     * btRoomYN uses GONE and collapses it.
     */
    @BindingAdapter({"btRoomNY"})
    public static void btRoomNY(View view, String yn) {

        try {
            if (yn != null && !"".equals(yn)) {
                if ("N".equals(yn)) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.INVISIBLE);
                }
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Visible only for "Y". Any other value, null or empty, removes the view with GONE.
     */
    @BindingAdapter({"btRoomYN"})
    public static void btRoomYN(View view, String yn) {

        try {
            if (yn != null && !"".equals(yn)) {
                if ("Y".equals(yn)) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            } else {
                view.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Shows the string as given. Null or empty hides with GONE without clearing the old text.
     */
    @BindingAdapter({"chncTime"})
    public static void chncTime(TextView textView, String viewYN) {

        try {
            if (viewYN != null && !"".equals(viewYN)) {
                textView.setText(viewYN);
            } else {
                textView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Shows the count string unformatted, defaulting to "0" when null or empty.
     */
    @BindingAdapter({"btRoomCnt"})
    public static void btRoomCnt(TextView textView, String cnt) {

        try {
            if (cnt != null && !"".equals(cnt)) {
                textView.setText(cnt);
            } else {
                textView.setText("0");
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * "A", "W" and "N" pick the matching video setting label. Another non-empty code leaves the
     * text unchanged, and null or empty clears it.
     */
    @BindingAdapter({"videoPlayType"})
    public static void videoPlayType(TextView textView, String type) {

        try {
            if (type != null && !"".equals(type)) {
                if ("A".equals(type)) {
                    textView.setText(R.string.video_auto);
                } else if ("W".equals(type)) {
                    textView.setText(R.string.video_wifi);
                } else if ("N".equals(type)) {
                    textView.setText(R.string.video_none);
                }
            } else {
                textView.setText("");
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }
}
