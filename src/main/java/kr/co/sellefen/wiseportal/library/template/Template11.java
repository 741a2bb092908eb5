/*
 * Builds a data-entry screen from a parsed template model. The screen has a title, an optional
 * info button that opens a scrolling text popup, and input rows with labels, above a column of
 * action buttons. templateInit installs the root layout. displayTempalte then reads the model,
 * builds every view and creates the shared lists: textList holds the labels, containerList the
 * input rows and editList the EditTexts of each row. containerList and editList must keep matching
 * indexes, because setSendDataValue walks them side by side. It joins the typed values into one
 * "#"-separated string and sets the required-field and minimum-length flags on the base instance.
 * Each EditText gets the next value of the editTextIdx counter as its id, so ids are consecutive
 * across all rows, and focus chaining depends on that.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.telephony.PhoneNumberUtils;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.common.DisplayUtil;
import kr.co.sellefen.wiseportal.library.common.WMConst;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.layout.DefalutTemplateLayout;
import kr.co.sellefen.wiseportal.library.parser.DataXMLModel;
import kr.co.sellefen.wiseportal.library.parser.TemplateXMLModel;

/**
 * Screen for template id "11". It relies on baseContext, getBaseInstance(), mClickListener and
 * resetInputDataView from BaseTemplate, and keeps its view state in the fields below between the
 * build, popup and submit steps.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1) public class Template11 extends BaseTemplate {
    private static final String TAG = Template11.class.getSimpleName();
    /**
     * Codes compared with siteDir in addNormalType to choose how password fields are handled: the
     * bundled keypad layouts with system input turned off, or encrypted-data mode with a field
     * that clears when tapped.
     */
    private final String BCCARD_SITE_CODE = "1004";
    private final String SHINHAN_SITE_CODE   = "1006";
    private final String MiRae_SITE_CODE   = "1011";
    private final String SITE_CODE = "0008";
    private final String BC_SITE_CODE = "0008";

    /**
     * Name of the folder under the storage root that holds this template's resource images. It is
     * set in displayTempalte and used by every setUserImg call.
     */
    private String siteDir;
    /**
     * Parsed template description that supplies every size, colour, text and rule used here. It is
     * assigned in displayTempalte, so no method that reads it may run before that.
     */
    private TemplateXMLModel xmlModel;
    /**
     * Parsed data rows. Row 0 fills labels marked DATA_XML, and the first cell of row 1 fills
     * popup text marked the same way.
     */
    private DataXMLModel dataModel;

    /**
     * Info button that the popup drops down from. When several info views have images, this ends
     * up as the last one created.
     */
    private Button infoBtn;
    /**
     * Text view inside the popup, whose paint setTextInfo measures with. displayTempalte declares
     * a local of the same name for its title and labels, and that local does not touch this field.
     */
    private TextView textView;
    /**
     * Info popup. It stays null until setPopupWindow first runs, and each call replaces it with a
     * new instance.
     */
    private PopupWindow pw;
    /**
     * Decor view and the flags reapplied to it whenever the window regains focus, which keeps the
     * navigation bar hidden.
     */
    private View decorView;
    private int uiOption;

    /**
     * Next id to give an EditText. It starts at 0 and goes up by one per field in every add*Type
     * method, so ids run 0, 1, 2 and so on across all rows. setNextFocusDownId and setRequestFocus
     * rely on this with id + 1 and id - 1.
     */
    private int editTextIdx = 0;
    /**
     * Pixel width available for popup text after the text view's padding. setTextInfo sets it and
     * its wrap loop reads it.
     */
    private int mAvailableWidth = 0;
    /**
     * Wrapped popup lines from the last setTextInfo call. It is cleared only when a positive width
     * is given, so a call with width 0 or less reuses the previous lines.
     */
    private List<String> mCutStr = new ArrayList<String>();
    /**
     * Copied from the base instance in displayTempalte. DATA_XML markers are replaced with data
     * only while it is true.
     */
    boolean dataXmlFlg = false;
    boolean isViewCtrlKeypad = false;

    String plainTextBuf ="";
    String cipherTextBuf="";
    String dummyTextBuf="";
    int onClickIndex = 0;
    /**
     * Last non-blank DATA_XML label text resolved in displayTempalte.
     */
    String str_tempTitle = "";
    /**
     * Last field built by addNormalType. setData tags this field with ciphertext, so it must point
     * to the intended field when setData runs.
     */
    EditText editText = null;

    /**
     * True while the popup counts as opened by the info button or by the automatic show.
     * infoBtnListener uses it to decide between showing and dismissing, and the back key clears
     * it.
     */
    boolean isButtonClick = false;
    boolean isDismiss = false;

    /**
     * Turns bytes into lowercase hex, two characters per byte with no separators. A null or empty
     * array gives null rather than an empty string.
     */
    public static String byteArrayToHex(byte[] ba) {
        if (ba == null || ba.length == 0) {
            return null;
        }

        // Sized for exactly two characters per byte.
        StringBuffer sb = new StringBuffer(ba.length * 2);
        String hexNumber;
        for (int x = 0; x < ba.length; x++) {
            // Masking with 0xff makes negative bytes positive and the leading "0" pads single
            // digits. Taking the last two characters then gives, for example, 0x0A to "a" to "0a"
            // to "0a", and -1 to 255 to "0ff" to "ff".
            hexNumber = "0" + Integer.toHexString(0xff & ba[x]);
            sb.append(hexNumber.substring(hexNumber.length() - 2));
        }
        return sb.toString();
    }

    /**
     * Sets up the window and content before displayTempalte runs. decorView is assigned here, so
     * onWindowFocusChanged depends on this method having run first.
     */
    @Override  public void templateInit() {


        decorView = getWindow().getDecorView();
        uiOption = getWindow().getDecorView().getSystemUiVisibility();
        // Each flag is added only from the API level that defines it. On older devices the stored
        // value is just the window's current visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            uiOption |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOption |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }

        // The root layout has to be installed here, because displayTempalte looks up its content
        // area by id 1 inside this layout.
        getBaseInstance().setTotalLayout(new DefalutTemplateLayout(this));
        setContentView(getBaseInstance().getTotalLayout());
        getBaseInstance().setTemplateId("11");
        // Marks this template as one that collects input, for the base class's submit handling.
        getBaseInstance().setInputFlg(true);
    }

    /**
     * Reapplies the hide-navigation flags each time focus returns, since the flags do not persist
     * once the bar has been shown again.
     */
    @Override public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            decorView.setSystemUiVisibility(uiOption);
        }
    }

    /**
     * Builds a button background that shows btnActive while pressed or focused, and btnNormal
     * otherwise. StateListDrawable uses the first entry that matches. The first entry needs both
     * not-pressed and not-focused, so a pressed or focused button skips it and matches one of the
     * active entries.
     */
    private StateListDrawable changeDrawable(Drawable btnActive, Drawable btnNormal) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] {-android.R.attr.state_pressed, -android.R.attr.state_focused}, btnNormal);
        states.addState(new int[] {android.R.attr.state_pressed}, btnActive);
        states.addState(new int[] {android.R.attr.state_focused}, btnActive);
        return states;
    }

    /**
     * Builds the submit string and updates the two validation flags on the base instance. Each
     * row's EditTexts are joined with no separator, and rows are joined with "#". For example, a
     * four-part card row and a normal row give "1111222233334444#abc". The string is stored on the
     * base instance only when both flags end up false.
     */
    @Override public void setSendDataValue() {
        super.setSendDataValue();
        StringBuffer sendValue = new StringBuffer("");
        StringBuffer editTextValue = new StringBuffer("");
        if (!containerList.isEmpty()) {
            int containerCnt = containerList.size();
            for (int ii = 0; ii < containerCnt; ii++) {

                // Separator goes before every row except the first, so three rows give a#b#c.
                if (ii != 0) {
                    if (ii < containerCnt) {
                        sendValue.append("#");
                    }
                }
                // Same index as containerList, because setEditTextType adds one row to each list
                // per call.
                ArrayList<EditText> subArray = editList.get(ii);
                int editTextCnt = subArray.size();

                editTextValue.setLength(0);

                for (int jj = 0; jj < editTextCnt; jj++) {
                    EditText edit = subArray.get(jj);
                    // A String tag holds ciphertext stored by setData. When present it is sent in
                    // place of the visible text, so only the tagged field's sent value changes.
                    if (edit.getTag() != null && edit.getTag() instanceof String) {
                        String ENC_TEXT = String.valueOf(edit.getTag());
                        WiseLog.d(TAG, "====== Encrypt input data length = " + ENC_TEXT.length());
                        sendValue.append(ENC_TEXT);
                    } else {
                        sendValue.append(edit.getText().toString());
                    }
                    // Validation always uses the visible text, even for fields whose tag is sent
                    // instead.
                    editTextValue.append(edit.getText().toString());
                }

                String text = editTextValue.toString();
                WiseLog.e(TAG, " [" + ii + "] text length = " + text.length()
                        + " || inputCK = " + getBaseInstance().isInputCk()
                        + " || inputMinCk = " + getBaseInstance().isInputMinCk()
                );

                // Runs only while no earlier row has set the required flag. A blank row sets it to
                // that row's essential setting, so the first blank essential row makes the flag
                // true and later rows do not change it.
                if (!getBaseInstance().isInputCk() && !isNotSpaceEmpty(text)) {

                    // Row ids come from setEditTextType, which sets each container's id to its
                    // template index.
                    int editId = containerList.get(ii).getId();
                    boolean isEssential = xmlModel.getEditTextEssential(editId);
                    getBaseInstance().setInputCk(isEssential);
                }


                WiseLog.d(TAG, "inputMinCk = " + getBaseInstance().isInputMinCk());

                // Minimum-length rules apply only while the flag is still false, so the first row
                // that fails stops checks on later rows.
                if (xmlModel.getEditTextMinLength(ii) != null && !getBaseInstance().isInputMinCk()) {
                    String temp = xmlModel.getEditTextMinLength(ii);
                    temp = temp.trim();

                    String[] tempArray = null;
                    if (temp.contains("|")) {
                        // A value such as "4|6" lists several allowed exact lengths, and splitting
                        // gives ["4", "6"].
                        tempArray = temp.split("\\|", -1);
                    }

                    WiseLog.d(TAG, "min = " + xmlModel.getEditTextMinLength(ii));

                    // Single minimum. With min "6", "123456" passes, "12345" fails on an essential
                    // row, and "123" passes on a non-essential row because any non-empty value is
                    // accepted there.
                    if (temp != null && tempArray == null) {
                        int editId = containerList.get(ii).getId();
                        boolean isEssential = xmlModel.getEditTextEssential(editId);
                        if (WMPCommon.isNotNull(text) && text.length() >= Integer.parseInt(temp)) {
                            getBaseInstance().setInputMinCk(false);
                        } else if (WMPCommon.isNotNull(text) && !isEssential) {
                            getBaseInstance().setInputMinCk(false);
                        } else {
                            getBaseInstance().setInputMinCk(true);
                        }
                    } else if (temp != null && tempArray != null && tempArray.length > 1) {
                        int[] minArray = new int[tempArray.length];

                        for (int i = 0; i < tempArray.length; i++) {
                            WiseLog.d(TAG, "minArray = " + tempArray[i]);
                            minArray[i] = Integer.parseInt(tempArray[i]);

                            if (WMPCommon.isNotEmpty(text) && (text.length() == minArray[i] || text.length() == xmlModel
                                    .getEditTextMaxLength(ii))) {
                                getBaseInstance().setInputMinCk(false);
                                break;
                            } else {
                                getBaseInstance().setInputMinCk(true);
                            }
                        }
                    }
                }
            }
        }
        // Both flags must be clear. Otherwise the stored send value is left unchanged.
        if (!getBaseInstance().isInputCk()) {
            if (!getBaseInstance().isInputMinCk()) {
                getBaseInstance().setSendDataValue(sendValue.toString());
            }
        }
        WiseLog.i(TAG, "sendDataValue checked");
    }

    /**
     * Builds the path of a site resource file as the root path, then site, then "/resource/", then
     * the file name. An empty file name gives the resource directory itself, ending in "/".
     */
    public String resourcePath(String site, String imageFile) {
        if (WMPCommon.isEmpty(imageFile)) {
            return String.format("%s%s/%s/", rootPath(), site, "resource");
        } else {
            return String.format("%s%s/%s/%s", rootPath(), site, "resource", imageFile);
        }
    }

    /**
     * Storage constant followed by a fixed folder name and "/". resourcePath adds the site folder
     * after it.
     */
    private String rootPath() {
        return String.format("%s%s/", WMConst.STORAGE_PAHT, "/wisemobile");
    }

    /**
     * Copies the direct children of a view group into an array, in layout order.
     */
    private View[] getChildViews(ViewGroup group) {
        int count = group.getChildCount();
        View retViews[] = new View[count];
        for (int i = 0; i < count; i++) {
            retViews[i] = group.getChildAt(i);
        }
        return retViews;
    }

    /**
     * Sets the listener on every Button at any depth, searching nested groups depth-first. Other
     * views are left alone, and a Button is not searched further.
     */
    private void setOnclickListener(ViewGroup group, View.OnClickListener listener) {
        View[] children = getChildViews(group);
        for (View child : children) {
            if (child instanceof Button) {
                child.setOnClickListener(listener);
            } else if (child instanceof ViewGroup) {
                setOnclickListener((ViewGroup) child, listener);
            }
        }
    }

    /**
     * setBackground exists only from API 16, so older devices use the earlier
     * setBackgroundDrawable call.
     */
    private void setBackground(View target, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            target.setBackground(drawable);
        } else {
            target.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Loads an image from the site resource folder as a drawable. It returns null when the file
     * does not exist or decoding throws IOException, and callers pass that null straight on as a
     * background.
     */
    private Drawable setUserImg(String site, ContentResolver resolvers, String imageName, Resources res) {

        String resourcePath = resourcePath(site, imageName);
        File pathFile = new File(resourcePath);
        Drawable drawable = null;

        if (pathFile.exists()) {
            Uri uri = Uri.fromFile(pathFile);
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(resolvers, uri);

                BitmapDrawable bd = new BitmapDrawable(res, bitmap);
                drawable = (Drawable)bd;
            } catch (IOException e) {
                drawable = null;
            }
        }
        return drawable;
    }

    /**
     * Wraps text by hand to the popup width and returns the lines joined with "\n". Each paragraph
     * between newlines is cut into pieces that breakText says fit in mAvailableWidth, and each
     * piece becomes a line in mCutStr. The height argument is not read.
     */
    private String setTextInfo(String textInfo, int width, int height) {

        TextPaint textPaint = textView.getPaint();
        textPaint.setColor(textView.getTextColors().getDefaultColor());
        textPaint.setTextSize(textView.getTextSize());

        // With a width of 0 or less the previous wrapped lines in mCutStr are returned unchanged.
        if (width > 0) {
            mAvailableWidth = width
                    - textView.getPaddingLeft()
                    - textView.getPaddingRight();

            mCutStr.clear();
            String[] split = textInfo.split("\n");
            int count;
            for (int ii = 0; ii < split.length; ii++) {
                // An empty paragraph becomes one space, so breakText returns 1 and the blank line
                // survives as its own line.
                if (split[ii].length() == 0) {
                    split[ii] = " ";
                }
                do {
                    // The loop ends when the remainder is empty and breakText returns 0. For
                    // example, text three widths long becomes three lines.
                    count = textPaint.breakText(split[ii], true, mAvailableWidth, null);
                    if (count > 0) {
                        mCutStr.add(split[ii].substring(0, count));
                        split[ii] = split[ii].substring(count);
                    }
                } while (count > 0);
            }
        }

        StringBuffer buffer = new StringBuffer("");
        for (int i = 0; i < mCutStr.size(); i++) {
            buffer.append(mCutStr.get(i));
            // No trailing newline after the last line.
            if (i < mCutStr.size() - 1) {
                buffer.append("\n");
            }
        }
        return buffer.toString();
    }

    /**
     * Builds the info popup as a linear layout holding a scroll view with a text view inside, 279
     * by 279 dp. Text style and content come from info view 0. It is called 50 ms after
     * displayTempalte posts it, or by the info button when no popup exists yet, and each call
     * replaces pw.
     */
    private void setPopupWindow() {
        LinearLayout popupLayout = new LinearLayout(baseContext);
        int pLeft = DisplayUtil.dipToPixel(baseContext, 0);
        int pRight = DisplayUtil.dipToPixel(baseContext, 0);
        int pTop = DisplayUtil.dipToPixel(baseContext, 12);
        int pBottom = DisplayUtil.dipToPixel(baseContext, 7);
        popupLayout.setPadding(pLeft, pTop, pRight, pBottom);
        popupLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        ScrollView scroll = new ScrollView(baseContext);
        scroll.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        scroll.setFillViewport(true);

        textView = new TextView(baseContext);
        LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 0);
        textView.setLayoutParams(textLp);

        pLeft = DisplayUtil.dipToPixel(baseContext, 10);
        pRight = DisplayUtil.dipToPixel(baseContext, 7);
        pBottom = DisplayUtil.dipToPixel(baseContext, 0);
        pTop = DisplayUtil.dipToPixel(baseContext, 0);
        textView.setPadding(pLeft, pBottom, pRight, pTop);

        textView.setPaintFlags(
                textView.getPaintFlags()
                        | Paint.FAKE_BOLD_TEXT_FLAG);

        int pWidth = DisplayUtil.dipToPixel(baseContext, 279);
        int pHeight = DisplayUtil.dipToPixel(baseContext, 279);
        // Not focusable, so the back key reaches onKeyDown, which closes the popup, rather than
        // the popup itself.
        pw = new PopupWindow(popupLayout, pWidth, pHeight, false);

        String infoviewTextColor = xmlModel.getInfoviewTextColor(0);
        String infoviewTextAlign = xmlModel.getInfoviewTextAlign(0);
        String infoviewTextSize = xmlModel.getInfoviewTextSize(0);

        // Text size defaults to 14 sp when the model gives none.
        if (infoviewTextSize == null) {
            infoviewTextSize = "14";
        }
        textView.setTextColor(DisplayUtil.convertColorResource(infoviewTextColor));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(infoviewTextSize));
        textView.setGravity(DisplayUtil.convertAlignResource(infoviewTextAlign));

        String textContent = xmlModel.getInfoviewTextContent(0);
        StringBuffer tempStrBuffer = new StringBuffer("");
        List<String> cellDataItem = new ArrayList<String>();
        // Matches any content that contains DATA_XML anywhere.
        String result = String.format(".*%s.*", "DATA_XML");
        // Content that is exactly DATA_XML, in any case, takes the first cell of data row 1, or ""
        // when that row or cell is absent. If the data flag is false, it falls to the next branch,
        // where the marker is removed and the content becomes empty.
        if (textContent.toUpperCase().equals("DATA_XML") && dataXmlFlg) {
            if (dataModel != null && dataModel.getCellDataList().size() > 1) {
                cellDataItem.addAll(dataModel.getCellDataList().get(1));
                if (cellDataItem.size() > 0) {
                    tempStrBuffer.append(cellDataItem.get(0));
                } else {
                    tempStrBuffer.append("");
                }
            } else {
                tempStrBuffer.append("");
            }
            textContent = tempStrBuffer.toString();
        } else if (textContent.matches(result)) {
            // Removes the marker and keeps the surrounding text, so "See DATA_XML" becomes "See ".
            textContent = textContent.replaceAll("DATA_XML", "");
        }
        // Turns each literal backslash-n written in the template into a real line break, which
        // setTextInfo then splits on.
        textContent = textContent.replaceAll("\\\\n", "\\\n");

        // Wrapped to the popup's pixel width so the line breaks match what the text view can show.
        String sizedText = setTextInfo(textContent, pWidth, pHeight);
        textView.setText(sizedText);

        // With no background image the popup is transparent.
        String backgroundImage = xmlModel.getInfoViewPopupWindowBackgroundImg(0);
        if (WMPCommon.isNotEmpty(backgroundImage)) {
            Drawable userImg = setUserImg(siteDir, getContentResolver(), backgroundImage, getResources());
            pw.setBackgroundDrawable(userImg);
        } else {
            pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        popupLayout.addView(scroll);
        scroll.addView(textView);


        WiseLog.e("123","xmlModel.getInfoviewShowAlert() " + xmlModel.getInfoviewShowAlert());

        // Shown at once when the model asks for it. isButtonClick is set so that the next info tap
        // dismisses the popup rather than showing it again.
        if (xmlModel.getInfoviewShowAlert()) {

            // Shifted 244 dp to the left of the 24 dp anchor, so the 279 dp popup opens below and
            // to the left of the right-aligned info button.
            pw.showAsDropDown(infoBtn, -DisplayUtil.dipToPixel(baseContext, 244), 0);
            isButtonClick = true;
        }
    }

    /**
     * Moves focus by field id across all rows. Ids are consecutive, so the neighbour can lie in
     * the next or previous row. When going back, the field with id viewId - 1 takes focus, and the
     * current field is cleared unless it is first in its row. When going forward, viewId + 1 takes
     * focus, and the current field is cleared unless it is last in its row. For example, viewId 5
     * forward requests focus on the field with id 6.
     */
    private void setRequestFocus(int viewId, boolean isDel) {
        ArrayList<EditText> subArray = null;
        EditText edit = null;
        for (int ii = 0; ii < editList.size(); ii++) {
            subArray = editList.get(ii);
            for (int jj = 0; jj < subArray.size(); jj++) {
                edit = subArray.get(jj);
                if (isDel) {
                    if (edit.getId() == viewId - 1) {
                        edit.requestFocus();
                    } else if (edit.getId() == viewId) {
                        if (jj - 1 > -1) {
                            edit.clearFocus();
                        }
                    }
                } else {
                    if (edit.getId() == viewId + 1) {
                        edit.requestFocus();
                    } else if (edit.getId() == viewId) {
                        if (jj + 1 != subArray.size()) {
                            edit.clearFocus();
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the plain, cipher and dummy values and turns on encrypted-data mode. Tagging editText
     * with the cipher makes setSendDataValue send that cipher instead of the visible text.
     */
    private void setData(String p1, String enc, String p2) {
        getBaseInstance().setEncDataCk(true);
        plainTextBuf = p1;
        cipherTextBuf = enc;
        dummyTextBuf = p2;

        String plainLog = "1.PlainText : " + p1;
        String cipherLog = "1.CipherText : " + enc;

        editText.setTag(cipherTextBuf);
    }

    /**
     * Builds a single-field row 260 dp wide and 40 dp tall per configured line. The field is also
     * kept in the editText field for setData.
     */
    public void addNormalType(LinearLayout container, int templateIdx, String xmlData) {

        ArrayList<EditText> list = new ArrayList<EditText>();
        editText = new EditText(baseContext);

        int lines = xmlModel.getEditTextLine(templateIdx);
        int editW = DisplayUtil.dipToPixel(baseContext, 260);
        int editH = DisplayUtil.dipToPixel(baseContext, 40) * lines;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(editW, editH, 0);
        LinearLayout.MarginLayoutParams mt = new LinearLayout.MarginLayoutParams(params);

        int leftM  = DisplayUtil.dipToPixel(baseContext, 0);
        int rightM = DisplayUtil.dipToPixel(baseContext, 0);
        int topM   = DisplayUtil.dipToPixel(baseContext, 0);
        int bottomM = DisplayUtil.dipToPixel(baseContext, 0);

        mt.setMargins(leftM, topM, rightM, bottomM);

        editText.setLayoutParams(new LinearLayout.LayoutParams(mt));
        // Padding here is in raw pixels, not dp, unlike the sizes above.
        editText.setPadding(20, 7, 0, 0);

        // Takes the next shared id. The increment comes at the end of this method, after the focus
        // chain is set.
        editText.setId(editTextIdx);
        String editTextBackground = xmlModel.getEditTextBackground(templateIdx);
        if (WMPCommon.isNotEmpty(editTextBackground)) {
            Drawable editBackground = setUserImg(siteDir, getContentResolver(),
                    editTextBackground, getResources());
            setBackground(editText, editBackground);
        }
        int max = xmlModel.getEditTextMaxLength(templateIdx);
        InputFilter filterArray[] = new InputFilter[1];
        // setFilters replaces any existing filters, so the max length is the only input filter on
        // the field.
        filterArray[0] = new InputFilter.LengthFilter(max);
        editText.setFilters(filterArray);

        // Multi-line fields start text at the top. Single-line fields keep the default gravity.
        if (lines > 1) {
            editText.setLines(lines);
            editText.setGravity(Gravity.TOP);
            editText.setSingleLine(false);
        } else {
            editText.setLines(lines);
            editText.setSingleLine(true);
        }

        String inputType = xmlModel.getEditTextKeyboardType(templateIdx);
        if (inputType.equals("number")) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        // Password rows are masked. Some sites also turn off system input or switch on encrypted
        // mode, as chosen below.
        if (xmlModel.getEditTextPassword(templateIdx)) {

            editText.setTransformationMethod(new PasswordTransformationMethod());

            // These sites enter passwords through the bundled keypad views instead of the system keyboard
            if(SITE_CODE.equals(siteDir) || SHINHAN_SITE_CODE.equals(siteDir) || BCCARD_SITE_CODE.equals(siteDir)){

                // Both keypad layouts are found by resource name and added full-size to the root
                // layout.
                LayoutInflater m_layoutInflater = (LayoutInflater)baseContext.getSystemService( Context.LAYOUT_INFLATER_SERVICE );

                View numKeypadView = m_layoutInflater.inflate( WMPCommon.getResourseIdByName(getPackageName(), "layout", "d_nfilter_num_key_view"), null );
                ViewGroup.LayoutParams numKeyParam = new ViewGroup.LayoutParams(  ViewGroup.LayoutParams.MATCH_PARENT
                        ,ViewGroup.LayoutParams.MATCH_PARENT  );
                numKeypadView.setLayoutParams( numKeyParam );
                getBaseInstance().getTotalLayout().addView(numKeypadView);

                View charKeypadView = m_layoutInflater.inflate( WMPCommon.getResourseIdByName(getPackageName(), "layout", "d_nfilter_char_key_view"), null );
                ViewGroup.LayoutParams charKeyParam = new ViewGroup.LayoutParams(  ViewGroup.LayoutParams.MATCH_PARENT
                        ,ViewGroup.LayoutParams.MATCH_PARENT   );
                charKeypadView.setLayoutParams(charKeyParam);
                getBaseInstance().getTotalLayout().addView(charKeypadView);

                // TYPE_NULL stops the system keyboard from opening for this field, whatever
                // keyboard type the model asks for.
                if (xmlModel.getEditTextKeyboardType(templateIdx).equals("number")) {
                    editText.setInputType(InputType.TYPE_NULL);

                } else {
                    editText.setInputType(InputType.TYPE_NULL);
                }
            }
            // SITE_CODE passes both this check and the one above, so for that site both the
            // keypads and this encrypted-mode handling apply.
            if(SITE_CODE.equals(siteDir) || MiRae_SITE_CODE.equals(siteDir)){

                getBaseInstance().setEncDataCk(true);
                if(WMPCommon.isNotEmpty(xmlModel.getEditTextHint(templateIdx))){
                    xmlModel.getEditTextHint(templateIdx);
                }


                // Tapping clears the field and the minimum-length flag, so a fresh entry is
                // checked again at submit. The length filter reapplied here comes from template
                // index 0, not from this row's index.
                editText.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        ((EditText) v).setText("");
                        getBaseInstance().setInputMinCk(false);
                        int max = xmlModel.getEditTextMaxLength(0);
                        xmlModel.getEditTextMinLength(0);
                        InputFilter filterArray[] = new InputFilter[1];
                        filterArray[0] = new InputFilter.LengthFilter(max);
                        ((EditText) v).setFilters(filterArray);

                        if(WMPCommon.isNotEmpty(xmlModel.getEditTextHint(0))){
                            xmlModel.getEditTextHint(0);
                        }

                        xmlModel.getEditTextKeyboardType(0).equals("number");
                    }
                });
                if (xmlModel.getEditTextPassword(templateIdx)) {
                    editText.setTransformationMethod(new PasswordTransformationMethod());

                    // Asks for the soft keyboard to be hidden for this field, using the field's
                    // current window token.
                    InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        // A hint of DATA_XML, in any case, puts xmlData in the field as its text. Any other hint
        // is shown in grey. displayTempalte always passes an empty xmlData, so such fields start
        // empty.
        if (WMPCommon.isNotEmpty(xmlModel.getEditTextHint(templateIdx))) {
            String hint = xmlModel.getEditTextHint(templateIdx);
            if (hint.toUpperCase().equals("DATA_XML")) {
                editText.setText(xmlData);
            } else {
                editText.setHint(hint);
                editText.setHintTextColor(Color.GRAY);
            }
        }
        editText.setTextColor(DisplayUtil.convertColorResource(xmlModel.getEditTextColor(templateIdx)));
        if (WMPCommon.isNotEmpty(xmlModel.getEditTextSize(templateIdx))) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(xmlModel.getEditTextSize(templateIdx)));
        }
        // Points focus-down at the id the next field will get. For the last field this id belongs
        // to no field.
        editText.setNextFocusDownId(editTextIdx + 1);
        editTextIdx++;
        list.add(editText);
        container.addView(editText);

        // One list per row, added in the same call as the row's container so the indexes stay
        // matched.
        editList.add(list);
    }

    /**
     * Runs the base class's reset and returns the same view it was given.
     */
    @Override protected View resetInputDataView(String op_menu_num, View view) {
        super.resetInputDataView(op_menu_num, view);
        return view;
    }
    /**
     * Builds a two-field row, each field 62 dp wide and followed by a picture label (33 dp after
     * the first, 103 dp after the second). The first field accepts 2 characters. The second
     * accepts 4 when the max length is 6 (2 + 4) and 3 when it is 5 (2 + 3), and 2 otherwise.
     */
    public void addExpirationDateType(LinearLayout container, int templateIdx, String xmlData) {

        ArrayList<EditText> list = new ArrayList<EditText>();
        int max = 0;
        TextView textview = null;
        for (int i = 0; i < 2; i++) {
            EditText edit = new EditText(baseContext);
            int lines = xmlModel.getEditTextLine(templateIdx);
            int editW = DisplayUtil.dipToPixel(baseContext, 62);
            int editH = DisplayUtil.dipToPixel(baseContext, 40) * lines;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(editW, editH, 0);
            LinearLayout.MarginLayoutParams mt = new LinearLayout.MarginLayoutParams(params);

            int leftM		= DisplayUtil.dipToPixel(baseContext, 0);
            int rightM		= DisplayUtil.dipToPixel(baseContext, 0);
            int topM		= DisplayUtil.dipToPixel(baseContext, 0);
            int bottomM		= DisplayUtil.dipToPixel(baseContext, 0);

            mt.setMargins(leftM, topM, rightM, bottomM);
            edit.setLayoutParams(new LinearLayout.LayoutParams(mt));
            edit.setId(editTextIdx);
            String background = xmlModel.getEditTextBackground(templateIdx);
            if (WMPCommon.isNotEmpty(background)) {
                Drawable editBackground = setUserImg(siteDir, getContentResolver(),
                        background, getResources());
                setBackground(edit, editBackground);
            }

            max = xmlModel.getEditTextMaxLength(templateIdx);
            InputFilter filterArray[] = new InputFilter[1];
            if (max == 6 && i == 1) {
                filterArray[0] = new InputFilter.LengthFilter(4);
            } else if (max == 5 && i == 1) {
                filterArray[0] = new InputFilter.LengthFilter(3);
            } else {
                filterArray[0] = new InputFilter.LengthFilter(2);
            }

            String tempStr = "";
            // Prefill splits xmlData after two characters, so "122030" gives "12" and "2030".
            // Shorter input leaves the field whose part is missing empty.
            if (xmlData.length() > 1 && i == 0) {
                tempStr = xmlData.substring(0, 2);
            } else if (xmlData.length() > 2 && i == 1) {
                tempStr = xmlData.substring(2);
            }

            edit.setFilters(filterArray);
            if (lines > 1) {
                edit.setLines(lines);
                edit.setGravity(Gravity.TOP);
                edit.setSingleLine(false);
            } else {
                edit.setLines(lines);
                edit.setSingleLine(true);
            }

            String inputType = xmlModel.getEditTextKeyboardType(templateIdx);
            if (inputType.equals("number")) {
                edit.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            if (xmlModel.getEditTextPassword(templateIdx)) {
                edit.setTransformationMethod(new PasswordTransformationMethod());
            }

            if (WMPCommon.isNotEmpty(xmlModel.getEditTextHint(templateIdx))) {
                String hint = xmlModel.getEditTextHint(templateIdx);
                // Matched exactly here, so only the upper-case marker fills the field.
                // addNormalType ignores case.
                if (hint.equals("DATA_XML")) {
                    edit.setText(tempStr);
                } else {
                    edit.setHint(hint);
                    edit.setHintTextColor(Color.GRAY);
                }
            }
            edit.setTextColor(DisplayUtil.convertColorResource(xmlModel.getEditTextColor(templateIdx)));
            if (WMPCommon.isNotEmpty(xmlModel.getEditTextSize(templateIdx))) {
                edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(xmlModel.getEditTextSize(templateIdx)));
            }
            edit.setNextFocusDownId(editTextIdx + 1);
            editTextIdx++;
            list.add(edit);

            textview = new TextView(baseContext);
            int textW = DisplayUtil.dipToPixel(baseContext, 33);
            int textH = DisplayUtil.dipToPixel(baseContext, 40);
            // Both labels use the same drawable name and differ only in width.
            if (i == 1) {
                textW = DisplayUtil.dipToPixel(baseContext, 103);
                textview.setBackgroundResource(WMCommonUtil.getResourseIdByName(baseContext.getPackageName(), "drawable", "input_month"));
            } else {
                textview.setBackgroundResource(WMCommonUtil.getResourseIdByName(baseContext.getPackageName(), "drawable", "input_month"));
            }
            textview.setLayoutParams(
                    new LinearLayout.LayoutParams(textW, textH, 0));

            container.addView(edit);
            container.addView(textview);
        }
        editList.add(list);
    }

    /**
     * Builds a four-field row, each field 62 dp wide with a 4 dp gap except after the last. Each
     * field takes 4 characters, except that the last takes 3 when the max length is 15 (4 + 4 + 4
     * + 3). Only the third and fourth fields are masked in password mode.
     */
    public void addCardNumberType(LinearLayout container, int templateIdx, String xmlData) {

        ArrayList<EditText> list = new ArrayList<EditText>();
        for (int i = 0; i < 4; i++) {
            EditText edit = new EditText(baseContext);
            int lines = xmlModel.getEditTextLine(templateIdx);
            int editW = DisplayUtil.dipToPixel(baseContext, 62);
            int editH = DisplayUtil.dipToPixel(baseContext, 40) * lines;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(editW, editH, 0);
            LinearLayout.MarginLayoutParams mt = new LinearLayout.MarginLayoutParams(params);

            int leftM		= DisplayUtil.dipToPixel(baseContext, 0);
            int rightM		= DisplayUtil.dipToPixel(baseContext, 4);
            int topM		= DisplayUtil.dipToPixel(baseContext, 0);
            int bottomM		= DisplayUtil.dipToPixel(baseContext, 0);

            if (i == 3) {
                rightM		= DisplayUtil.dipToPixel(baseContext, 0);
            }

            mt.setMargins(leftM, topM, rightM, bottomM);
            edit.setLayoutParams(new LinearLayout.LayoutParams(mt));
            edit.setId(editTextIdx);
            String background = xmlModel.getEditTextBackground(templateIdx);
            if (WMPCommon.isNotEmpty(background)) {
                Drawable editBackground = setUserImg(siteDir, getContentResolver(),
                        background, getResources());
                setBackground(edit, editBackground);
            }

            int max = xmlModel.getEditTextMaxLength(templateIdx);
            InputFilter filterArray[] = new InputFilter[1];

            if (max == 15 && i == 3) {
                filterArray[0] = new InputFilter.LengthFilter(3);
            } else {
                filterArray[0] = new InputFilter.LengthFilter(4);
            }

            String tempStr = "";
            // Each part is taken only when xmlData is long enough for it. "1234567890123456" gives
            // "1234", "5678", "9012" and "3456", and everything from index 12 on goes to the last
            // field.
            if (xmlData.length() > 3 && i == 0) {
                tempStr = xmlData.substring(0, 4);
            } else if (xmlData.length() > 7 && i == 1) {
                tempStr = xmlData.substring(4, 8);
            } else if (xmlData.length() > 11 && i == 2) {
                tempStr = xmlData.substring(8, 12);
            } else if (xmlData.length() > 12 && i == 3) {
                tempStr = xmlData.substring(12);
            }

            edit.setFilters(filterArray);
            if (lines > 1) {
                edit.setLines(lines);
                edit.setGravity(Gravity.TOP);
                edit.setSingleLine(false);
            } else {
                edit.setLines(lines);
                edit.setSingleLine(true);
            }

            String inputType = xmlModel.getEditTextKeyboardType(templateIdx);
            if (inputType.equals("number")) {
                edit.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            if (xmlModel.getEditTextPassword(templateIdx)) {
                if (i == 2 || i == 3) {
                    edit.setTransformationMethod(new PasswordTransformationMethod());
                }
            }

            if (WMPCommon.isNotEmpty(xmlModel.getEditTextHint(templateIdx))) {
                String hint = xmlModel.getEditTextHint(templateIdx);
                if (hint.equals("DATA_XML")) {
                    edit.setText(tempStr);
                } else {
                    edit.setHint(hint);
                    edit.setHintTextColor(Color.GRAY);
                }
            }
            edit.setTextColor(DisplayUtil.convertColorResource(xmlModel.getEditTextColor(templateIdx)));
            if (WMPCommon.isNotEmpty(xmlModel.getEditTextSize(templateIdx))) {
                edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(xmlModel.getEditTextSize(templateIdx)));
            }

            edit.setNextFocusDownId(editTextIdx + 1);
            editTextIdx++;
            list.add(edit);

            container.addView(edit);
        }
        editList.add(list);
    }

    /**
     * Builds a two-field row of 123 dp fields with a 13 dp blank spacer between them, limited to 6
     * and 7 characters. The height stays 40 dp whatever the line count, and only the second field
     * is masked in password mode.
     */
    public void addSocialSecurityNumberType(LinearLayout container, int templateIdx, String xmlData) {

        ArrayList<EditText> list = new ArrayList<EditText>();
        for (int i = 0; i < 2; i++) {
            EditText edit = new EditText(baseContext);
            int lines = xmlModel.getEditTextLine(templateIdx);
            int editW = DisplayUtil.dipToPixel(baseContext, 123);
            int editH = DisplayUtil.dipToPixel(baseContext, 40);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(editW, editH, 0);
            LinearLayout.MarginLayoutParams mt = new LinearLayout.MarginLayoutParams(params);

            int leftM		= DisplayUtil.dipToPixel(baseContext, 0);
            int rightM		= DisplayUtil.dipToPixel(baseContext, 0);
            int topM		= DisplayUtil.dipToPixel(baseContext, 0);
            int bottomM		= DisplayUtil.dipToPixel(baseContext, 0);

            mt.setMargins(leftM, topM, rightM, bottomM);
            edit.setLayoutParams(new LinearLayout.LayoutParams(mt));
            edit.setId(editTextIdx);
            String background = xmlModel.getEditTextBackground(templateIdx);
            if (WMPCommon.isNotEmpty(background)) {
                Drawable editBackground = setUserImg(siteDir, getContentResolver(),
                        background, getResources());
                setBackground(edit, editBackground);
            }
            InputFilter filterArray[] = new InputFilter[1];
            if (i == 1) {
                filterArray[0] = new InputFilter.LengthFilter(7);
            } else {
                filterArray[0] = new InputFilter.LengthFilter(6);
            }

            String tempStr = "";
            // Prefill splits after six characters, so "abcdefghijklm" gives "abcdef" and
            // "ghijklm".
            if (xmlData.length() > 5 && i == 0) {
                tempStr = xmlData.substring(0, 6);
            } else if (xmlData.length() > 6 && i == 1) {
                tempStr = xmlData.substring(6);
            }

            edit.setFilters(filterArray);
            if (lines > 1) {
                edit.setLines(lines);
                edit.setGravity(Gravity.TOP);
                edit.setSingleLine(false);
            } else {
                edit.setLines(lines);
                edit.setSingleLine(true);
            }

            String inputType = xmlModel.getEditTextKeyboardType(templateIdx);
            if (inputType.equals("number")) {
                edit.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            if (xmlModel.getEditTextPassword(templateIdx)) {
                if (i == 1) {
                    edit.setTransformationMethod(new PasswordTransformationMethod());
                }
            }

            if (WMPCommon.isNotEmpty(xmlModel.getEditTextHint(templateIdx))) {
                String hint = xmlModel.getEditTextHint(templateIdx);
                if (hint.equals("DATA_XML")) {
                    edit.setText(tempStr);
                } else {
                    edit.setHint(hint);
                    edit.setHintTextColor(Color.GRAY);
                }
            }
            edit.setTextColor(DisplayUtil.convertColorResource(xmlModel.getEditTextColor(templateIdx)));
            if (WMPCommon.isNotEmpty(xmlModel.getEditTextSize(templateIdx))) {
                edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(xmlModel.getEditTextSize(templateIdx)));
            }
            edit.setNextFocusDownId(editTextIdx + 1);
            editTextIdx++;
            list.add(edit);

            container.addView(edit);

            if (i == 0) {
                TextView text = new TextView(baseContext);
                int textW = DisplayUtil.dipToPixel(baseContext, 13);
                int textH = DisplayUtil.dipToPixel(baseContext, 40);
                text.setLayoutParams(
                        new LinearLayout.LayoutParams(textW, textH, 0));
                container.addView(text);
            }
        }
        editList.add(list);
    }

    /**
     * Builds a three-field row of 78 dp fields with 13 dp spacers after the first two, limited to
     * 3, 4 and 4 characters. Every field is masked in password mode.
     */
    public void addTelePhoneNumberType(LinearLayout container, int templateIdx, String xmlData) {

        ArrayList<EditText> list = new ArrayList<EditText>();
        for (int i = 0; i < 3; i++) {
            EditText edit = new EditText(baseContext);
            int lines = xmlModel.getEditTextLine(templateIdx);
            int editW = DisplayUtil.dipToPixel(baseContext, 78);
            int editH = DisplayUtil.dipToPixel(baseContext, 40) * lines;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(editW, editH, 0);
            LinearLayout.MarginLayoutParams mt = new LinearLayout.MarginLayoutParams(params);

            int leftM		= DisplayUtil.dipToPixel(baseContext, 0);
            int rightM		= DisplayUtil.dipToPixel(baseContext, 0);
            int topM		= DisplayUtil.dipToPixel(baseContext, 0);
            int bottomM		= DisplayUtil.dipToPixel(baseContext, 0);

            mt.setMargins(leftM, topM, rightM, bottomM);
            edit.setLayoutParams(new LinearLayout.LayoutParams(mt));
            edit.setId(editTextIdx);
            String background = xmlModel.getEditTextBackground(templateIdx);
            if (WMPCommon.isNotEmpty(background)) {
                Drawable editBackground = setUserImg(siteDir, getContentResolver(),
                        background, getResources());
                setBackground(edit, editBackground);
            }
            InputFilter filterArray[] = new InputFilter[1];
            if (i == 0) {
                filterArray[0] = new InputFilter.LengthFilter(3);
            } else {
                filterArray[0] = new InputFilter.LengthFilter(4);
            }


            String[] tempArray = null;
            String tempStr = "";
            // Prefill formats xmlData with the platform phone formatter and splits on "-". A
            // result such as "AAA-BBBB-CCCC" gives part i to field i, and a result with no dash
            // leaves every field empty.
            String formattedNumber = PhoneNumberUtils.formatNumber(xmlData);
            if (formattedNumber.contains("-")) {
                tempArray = formattedNumber.split("-");
            }
            if (tempArray != null && tempArray.length > 1) {
                tempStr = tempArray[i];
            }

            edit.setFilters(filterArray);
            if (lines > 1) {
                edit.setLines(lines);
                edit.setGravity(Gravity.TOP);
                edit.setSingleLine(false);
            } else {
                edit.setLines(lines);
                edit.setSingleLine(true);
            }

            String inputType = xmlModel.getEditTextKeyboardType(templateIdx);
            if (inputType.equals("number")) {
                edit.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            if (xmlModel.getEditTextPassword(templateIdx)) {
                edit.setTransformationMethod(new PasswordTransformationMethod());
            }

            if (WMPCommon.isNotEmpty(xmlModel.getEditTextHint(templateIdx))) {
                String hint = xmlModel.getEditTextHint(templateIdx);
                if (hint.equals("DATA_XML")) {
                    edit.setText(tempStr);
                } else {
                    edit.setHint(hint);
                    edit.setHintTextColor(Color.GRAY);
                }
            }
            edit.setTextColor(DisplayUtil.convertColorResource(xmlModel.getEditTextColor(templateIdx)));
            if (WMPCommon.isNotEmpty(xmlModel.getEditTextSize(templateIdx))) {
                edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(xmlModel.getEditTextSize(templateIdx)));
            }

            edit.setNextFocusDownId(editTextIdx + 1);
            editTextIdx++;
            list.add(edit);

            container.addView(edit);

            if (i < 2) {
                TextView text = new TextView(baseContext);
                int textW = DisplayUtil.dipToPixel(baseContext, 13);
                int textH = DisplayUtil.dipToPixel(baseContext, 40);
                text.setLayoutParams(
                        new LinearLayout.LayoutParams(textW, textH, 0));
                container.addView(text);
            }
        }
        editList.add(list);
    }

    /**
     * Creates a centred horizontal row for one input definition and fills it according to the type
     * name, compared without regard to case. Unknown types become a single normal field. The row
     * id is the template index, which setSendDataValue uses to look up the row's essential flag.
     */
    public void setEditTextType(String editTextType, int templateIdx, String xmlData) {

        LinearLayout containner = new LinearLayout(baseContext);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 0);
        LinearLayout.MarginLayoutParams mt = new LinearLayout.MarginLayoutParams(params);

        int leftM		= DisplayUtil.dipToPixel(baseContext, 0);
        int rightM		= DisplayUtil.dipToPixel(baseContext, 0);
        int topM		= DisplayUtil.dipToPixel(baseContext, 0);
        // Bottom gap is the model's interval minus 50 dp. An interval of 60 gives 10 dp, and
        // anything below 50 gives a negative margin that pulls the next label up.
        int bottomM		= DisplayUtil.dipToPixel(baseContext, xmlModel.getEditTextInterval() - 50);

        mt.setMargins(leftM, topM, rightM, bottomM);
        containner.setLayoutParams(new LinearLayout.LayoutParams(mt));
        containner.setOrientation(LinearLayout.HORIZONTAL);
        containner.setGravity(Gravity.CENTER_HORIZONTAL);
        containner.setBaselineAligned(false);
        containner.setId(templateIdx);

        if(WMPCommon.toUpperCase(editTextType).equals("CARD_NUMBER")) {
            addCardNumberType(containner, templateIdx, xmlData);
            containerList.add(containner);
        } else if (WMPCommon.toUpperCase(editTextType).equals("EXPIRATION_DATE")) {
            addExpirationDateType(containner, templateIdx, xmlData);
            containerList.add(containner);
        } else if (WMPCommon.toUpperCase(editTextType).equals("SOCIAL_SECURITY_NUMBER")) {
            addSocialSecurityNumberType(containner, templateIdx, xmlData);
            containerList.add(containner);
        } else if (WMPCommon.toUpperCase(editTextType).equals("TELEPHONE_NUMBER")) {
            addTelePhoneNumberType(containner, templateIdx, xmlData);
            containerList.add(containner);
        } else {
            addNormalType(containner, templateIdx, xmlData);
            containerList.add(containner);
        }
    }

    /**
     * Created fresh in displayTempalte. containerList and editList grow together, one entry per
     * input row, and textList holds the labels.
     */
    List<LinearLayout> containerList;
    List<TextView> textList;
    List<ArrayList<EditText>> editList;

    /**
     * Toggles the popup. With no popup yet, it builds and shows one. A closed popup with the flag
     * clear is shown. Any other state, including a popup that is showing, is dismissed and the
     * flag is cleared, so the next tap shows it again.
     */
    View.OnClickListener infoBtnListener = new View.OnClickListener() {
        @Override public void onClick(View view) {
            if (pw != null) {
                if (!isButtonClick && !pw.isShowing()) {
                    pw.showAsDropDown(infoBtn, -DisplayUtil.dipToPixel(baseContext, 244), 0);
                    isButtonClick = true;
                } else {
                    pw.dismiss();
                    isButtonClick = false;
                }
            } else {
                setPopupWindow();
                pw.showAsDropDown(infoBtn, -DisplayUtil.dipToPixel(baseContext, 244), 0);
                isButtonClick = true;
            }
            WiseLog.v(TAG,"isButtonClick = " + isButtonClick + " || isDismiss = " + isDismiss);
        }
    };

    /**
     * Builds the whole screen under the content view with id 1. First comes an input panel
     * containing the title, info buttons and a scrolling list of labels and input rows, then a
     * column of buttons. The model fields are loaded first because every later step reads them.
     * Button clicks go to mClickListener, and the button's id is its index in the model.
     */
    @Override public void displayTempalte() {
        LinearLayout contentLayout = (LinearLayout)getBaseInstance().getTotalLayout().findViewById(1);
        xmlModel = getBaseInstance().getXmlModel();
        siteDir = getBaseInstance().getSiteDir();
        dataXmlFlg = getBaseInstance().isDataXmlFlg();
        dataModel = getBaseInstance().getDataModel();
        int ii, jj = 0, kk = 0;

        int buttonCount = xmlModel.getButtonCount();
        // Height given to each button in the panel sums below: 47 dp plus 14 dp or so of gaps.
        // Each extra button takes this much from the input panel and its scroll area.
        int buttonHeight = DisplayUtil.dipToPixel(baseContext, 61);

        LinearLayout buttonLayout = new LinearLayout(baseContext);
        buttonLayout.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 0));
        buttonLayout.setOrientation(LinearLayout.VERTICAL);
        buttonLayout.setGravity(Gravity.CENTER_HORIZONTAL);


        for (ii = 0; ii < buttonCount; ii++) {
            Button button = new Button(baseContext);

            int btnW = DisplayUtil.dipToPixel(baseContext, 293);
            int btnH = DisplayUtil.dipToPixel(baseContext, 47);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(btnW, btnH, 0);
            LinearLayout.MarginLayoutParams mt = new LinearLayout.MarginLayoutParams(params);

            int leftM		= DisplayUtil.dipToPixel(baseContext, 0);
            int rightM		= DisplayUtil.dipToPixel(baseContext, 0);
            int topM		= DisplayUtil.dipToPixel(baseContext, 0);
            int bottomM		= DisplayUtil.dipToPixel(baseContext, 15);

            // Only the first button gets a top gap, which separates the column from the input
            // panel.
            if(ii == 0) topM		= DisplayUtil.dipToPixel(baseContext, 13);

            mt.setMargins(leftM, topM, rightM, bottomM);
            button.setLayoutParams(new LinearLayout.LayoutParams(mt));

            button.setId(ii);

            String onImageName = xmlModel.getButtonOnImge(ii);
            String offImageName = xmlModel.getButtonOffImge(ii);

            // Both images give distinct pressed and normal states. With only the normal image, the
            // pressed state is made from it. With neither, the default button background stays.
            if (WMPCommon.isNotEmpty(onImageName) && WMPCommon.isNotEmpty(offImageName)) {
                Drawable btnActive = setUserImg(siteDir, getContentResolver(),
                        onImageName, getResources());
                Drawable btnNormal = setUserImg(siteDir, getContentResolver(),
                        offImageName, getResources());
                setBackground(button, changeDrawable(btnActive, btnNormal));
            } else if (WMPCommon.isNotEmpty(offImageName)) {
                // Without a pressed image, the pressed state is a darkened copy of the normal image
                Drawable btnActive = setUserImg(siteDir, baseContext.getContentResolver(),
                        offImageName, baseContext.getResources());
                btnActive.setColorFilter(0xff959595, PorterDuff.Mode.MULTIPLY);
                // A second, separate load, so the colour filter on the pressed copy does not
                // darken the normal one.
                Drawable btnNormal = setUserImg(siteDir, baseContext.getContentResolver(),
                        offImageName, baseContext.getResources());
                setBackground(button, changeDrawable(btnActive, btnNormal));
            }
            // Buttons with no code and "empty" action and submit are shown but disabled.
            if (xmlModel.getButtonCode(ii).equals("") &&
                    xmlModel.getButtonAction(ii).equals("empty") &&
                    xmlModel.getButtonSubmit(ii).equals("empty")) {
                button.setEnabled(false);
            }
            button.setText(xmlModel.getButtonText(ii));
            button.setTextColor(DisplayUtil.convertColorResource(xmlModel.getButtonTextColor(ii)));
            if (WMPCommon.isNotEmpty(xmlModel.getButtonTextSize(ii))) {
                // The int value is read as sp, the unit TextView.setTextSize uses by default.
                button.setTextSize(Integer.parseInt(xmlModel.getButtonTextSize(ii)));
            }
            buttonLayout.addView(button);
        }

        LinearLayout inputWrapLayout = new LinearLayout(baseContext);
        inputWrapLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
        inputWrapLayout.setGravity(Gravity.CENTER_HORIZONTAL);


        LinearLayout inputLayout = new LinearLayout(baseContext);
        int lsW = DisplayUtil.dipToPixel(baseContext, 293);
        // Panel height is 370 dp minus one button height per extra button. With three buttons that
        // is 370 - 2 × 61 = 248 dp.
        int lsH = DisplayUtil.dipToPixel(baseContext, 370) - (buttonHeight * (buttonCount - 1));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(lsW, lsH, 0);
        LinearLayout.MarginLayoutParams mt = new LinearLayout.MarginLayoutParams(params);

        int leftM		= DisplayUtil.dipToPixel(baseContext, 0);
        int rightM		= DisplayUtil.dipToPixel(baseContext, 0);
        int topM		= DisplayUtil.dipToPixel(baseContext, 13);
        int bottomM		= DisplayUtil.dipToPixel(baseContext, 0);

        mt.setMargins(leftM, topM, rightM, bottomM);
        inputLayout.setLayoutParams(new LinearLayout.LayoutParams(mt));

        inputLayout.setOrientation(LinearLayout.VERTICAL);
        inputLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        String background = xmlModel.getInputLayouttBackground();
        if (WMPCommon.isNotEmpty(background)) {
            Drawable longSedge = setUserImg(siteDir, getContentResolver(),
                    background, getResources());
            setBackground(inputLayout, longSedge);
        }

        int titleLayoutH;
        // The "bigtitle" addon, in any case, gives a 200 dp title area with 153 dp of title text.
        // Otherwise they are 90 dp and 43 dp.
        if(xmlModel.getAddons().toLowerCase().contains("bigtitle")){
            titleLayoutH = DisplayUtil.dipToPixel(baseContext, 200);
        }else {
            titleLayoutH = DisplayUtil.dipToPixel(baseContext, 90);
        }
        LinearLayout titleLayout = new LinearLayout(baseContext);
        titleLayout.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, titleLayoutH, 0));

        titleLayout.setOrientation(LinearLayout.VERTICAL);
        titleLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        TextView textView = null;
        textView = new TextView(baseContext);

        int textViewW;
        int textViewH = 0;
        if(xmlModel.getAddons().toLowerCase().contains("bigtitle")){
            textViewW = DisplayUtil.dipToPixel(baseContext, 277);
            textViewH = DisplayUtil.dipToPixel(baseContext, 153);
        }else {
            textViewW = DisplayUtil.dipToPixel(baseContext, 277);
            textViewH = DisplayUtil.dipToPixel(baseContext, 43);
        }

        // Non-empty title content makes the width wrap to the text instead of a fixed 277 dp.
        if(WMPCommon.isNotEmpty(xmlModel.getTextViewContent(0))) {
            textViewW = LinearLayout.LayoutParams.WRAP_CONTENT;
        }

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(textViewW, textViewH, 0);
        LinearLayout.MarginLayoutParams mt2 = new LinearLayout.MarginLayoutParams(params2);

        int leftM2		= DisplayUtil.dipToPixel(baseContext, 0);
        int rightM2		= DisplayUtil.dipToPixel(baseContext, 0);
        int topM2		= DisplayUtil.dipToPixel(baseContext, 10);
        int bottomM2	= DisplayUtil.dipToPixel(baseContext, 0);

        mt2.setMargins(leftM2, topM2, rightM2, bottomM2);
        textView.setLayoutParams(new LinearLayout.LayoutParams(mt2));


        background = xmlModel.getTextViewBackground(0);
        if (WMPCommon.isNotEmpty(background)) {
            Drawable textBackground = setUserImg(siteDir, getContentResolver(),
                    background, getResources());
            setBackground(textView, textBackground);
        }
        // Text view 0 is the title. Its content is read as HTML, so tags in the model are
        // rendered.
        textView.setText(Html.fromHtml(xmlModel.getTextViewContent(0)));
        if (WMPCommon.isNotEmpty(xmlModel.getTextViewSize(0))) {
            textView.setTextSize(Integer.parseInt(xmlModel.getTextViewSize(0)));
        }
        textView.setTextColor(DisplayUtil.convertColorResource(xmlModel.getTextViewColor(0)));
        textView.setGravity(Gravity.CENTER);
        titleLayout.addView(textView);

        LinearLayout infoLayout = new LinearLayout(baseContext);
        infoLayout.setLayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
        infoLayout.setOrientation(LinearLayout.VERTICAL);
        infoLayout.setGravity(Gravity.RIGHT);


        // Each info view with both images gets a 24 dp button inside a 50 by 34 dp area. Both the
        // area and the button use infoBtnListener, so taps near the button work too.
        int infoviewCount = xmlModel.getInfoviewCount();
        for (ii = 0; ii < infoviewCount; ii++) {
            Drawable onImage = null;
            Drawable offImage = null;
            String onImageName = xmlModel.getInfoviewOnImg(ii);
            String offImageName = xmlModel.getInfoviewOffImg(ii);

            if (WMPCommon.isNotEmpty(onImageName) && WMPCommon.isNotEmpty(offImageName)) {
                LinearLayout btnLayout = new LinearLayout(baseContext);
                int btnW = DisplayUtil.dipToPixel(baseContext, 50);
                int btnH = DisplayUtil.dipToPixel(baseContext, 34);
                btnLayout.setLayoutParams(new LinearLayout.LayoutParams(btnW, btnH));
                btnLayout.setGravity(Gravity.RIGHT);

                btnLayout.setOnClickListener(infoBtnListener);

                infoBtn = new Button(baseContext);
                btnW = DisplayUtil.dipToPixel(baseContext, 24);
                btnH = DisplayUtil.dipToPixel(baseContext, 24);

                LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(btnW, btnH);
                LinearLayout.MarginLayoutParams mt3 = new LinearLayout.MarginLayoutParams(btnParams);
                int leftM3		= DisplayUtil.dipToPixel(baseContext, 0);
                int rightM3		= DisplayUtil.dipToPixel(baseContext, 18);
                int topM3		= DisplayUtil.dipToPixel(baseContext, 3);
                int bottomM3	= DisplayUtil.dipToPixel(baseContext, 0);
                mt3.setMargins(leftM3, topM3, rightM3, bottomM3);

                infoBtn.setLayoutParams(new LinearLayout.LayoutParams(mt3));

                onImage = setUserImg(siteDir, getContentResolver(), onImageName, getResources());
                offImage = setUserImg(siteDir, getContentResolver(), offImageName, getResources());
                setBackground(infoBtn, changeDrawable(onImage, offImage));
                infoBtn.setOnClickListener(infoBtnListener);
                btnLayout.addView(infoBtn);
                infoLayout.addView(btnLayout);
            }
        }

        if(infoBtn != null){
            // Posting defers building and any automatic show until after this method returns, when
            // the anchor button has been added to the window.
            infoBtn.postDelayed(new Runnable() { @Override public void run() {setPopupWindow();} }, 50);
        }
        String[] cellDataArray = {};
        int arraySize = 0;

        // Data row 0 supplies label values. Without data, the array stays empty and every DATA_XML
        // label becomes "".
        if(dataXmlFlg){
            if(dataModel != null) {
                if (dataModel.getCellDataList().size() > 0) {
                    List<String> cellDataItem = new ArrayList<String>();
                    cellDataItem.addAll(dataModel.getCellDataList().get(0));
                    arraySize = cellDataItem.size();
                    cellDataArray = cellDataItem.toArray(new String[arraySize]);
                }
            }
        }

        textList = new ArrayList<TextView>();
        containerList = new ArrayList<LinearLayout>();
        editList = new ArrayList<ArrayList<EditText>>();

        // Text view 0 is the title, so labels use indexes 1 to count - 1.
        int textViewCount = xmlModel.getTextViewCount() - 1;
        int editTextCount = xmlModel.getEditTextCount();

        LinearLayout editLayout = new LinearLayout(baseContext);
        editLayout.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));

        editLayout.setOrientation(LinearLayout.VERTICAL);
        editLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        String text = "";
        for (jj = 1; jj <= textViewCount; jj++) {
            textView = new TextView(baseContext);
            int tempLabelW = DisplayUtil.dipToPixel(baseContext, 260);
            int tempLabelH = DisplayUtil.dipToPixel(baseContext, 20);
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(tempLabelW, tempLabelH, 0);
            LinearLayout.MarginLayoutParams mt4 = new LinearLayout.MarginLayoutParams(params3);

            int leftM4		= DisplayUtil.dipToPixel(baseContext, 0);
            int rightM4		= DisplayUtil.dipToPixel(baseContext, 0);
            int topM4		= DisplayUtil.dipToPixel(baseContext, 0);
            int bottomM4	= DisplayUtil.dipToPixel(baseContext, 7);
            mt4.setMargins(leftM4, topM4, rightM4, bottomM4);

            textView.setLayoutParams(new LinearLayout.LayoutParams(mt4));
            background = xmlModel.getTextViewBackground(jj);
            if (WMPCommon.isNotEmpty(background)) {
                Drawable onImage = setUserImg(siteDir, getContentResolver(), background, getResources());
                setBackground(textView, onImage);
            }

            text = xmlModel.getTextViewContent(jj);
            if(text.equals("DATA_XML")){
                // Labels read every other cell: label 1 uses cell 1, label 2 uses cell 3, label 3
                // uses cell 5. A blank cell or one out of range gives "".
                int Pos = (jj * 2) - 1;
                if(Pos >= 0 && Pos < arraySize) {
                    text = isNotSpaceEmpty(cellDataArray[Pos]) ? cellDataArray[Pos] : "";
                    str_tempTitle = text;
                } else {
                    text = "";
                }
            }

            textView.setText(Html.fromHtml(text));
            if (WMPCommon.isNotEmpty(xmlModel.getTextViewSize(jj))) {
                textView.setTextSize(Integer.parseInt(xmlModel.getTextViewSize(jj)));
            }
            textView.setTextColor(DisplayUtil.convertColorResource(xmlModel.getTextViewColor(jj)));
            textList.add(textView);
        }

        // Every row is given an empty xmlData, so the prefill splits in the add*Type methods
        // always produce empty parts.
        for (kk = 0; kk < editTextCount; kk++) {
            String editTextType = xmlModel.getEditTextType(kk);
            String editTextXmlData = "";
            int editTextIdx = (kk * 2) + 2;
            setEditTextType(editTextType, kk, editTextXmlData);
        }

        // Labels and input rows are interleaved: label, row, label, row...
        if(!textList.isEmpty() && !containerList.isEmpty()) {
            // Labels and rows alternate up to the longer list. Two labels and three rows give L0
            // R0 L1 R1 R2. When either list is empty, neither labels nor rows are added.
            int textSize = textList.size();
            int containerSize = containerList.size();
            int freqencyCount = 0;
            if(textSize < containerSize) {
                freqencyCount = containerSize;
            } else {
                freqencyCount = textSize;
            }
            for (jj = 0; jj < freqencyCount; jj++) {
                if(textSize > jj){
                    editLayout.addView(textList.get(jj));
                }
                if(containerSize > jj){
                    editLayout.addView(containerList.get(jj));
                }
            }
        }

        // Scroll area is 280 dp minus one button height per extra button, minus 6 dp. With one
        // button that is 274 dp.
        int limitHeight = DisplayUtil.dipToPixel(baseContext, 280) - (buttonHeight * (buttonCount - 1)) - DisplayUtil.dipToPixel(baseContext, 6);
        ScrollView scroll = new ScrollView(baseContext);

        scroll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, limitHeight, 0));
        scroll.addView(editLayout);

        // Info buttons go under the title text, right-aligned by infoLayout's gravity.
        titleLayout.addView(infoLayout);

        inputLayout.addView(titleLayout);
        inputLayout.addView(scroll);

        inputWrapLayout.addView(inputLayout);

        contentLayout.addView(inputWrapLayout);
        contentLayout.addView(buttonLayout);

        // Must run after all buttons are added, because only Buttons already in the tree receive
        // the listener.
        setOnclickListener(buttonLayout, mClickListener);
    }

    /**
     * Back first closes a showing popup and consumes the key, clearing the flag so the next info
     * tap shows the popup. Any other key, or back with no popup showing, goes to the base class.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (pw != null && pw.isShowing() && event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            pw.dismiss();
            isButtonClick = false;
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * True when anything other than ASCII spaces remains, so "   " gives false and " a " gives
     * true. Tabs and newlines count as content, and null text throws NullPointerException.
     */
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN) private boolean isNotSpaceEmpty(String text) {
        return text.replaceAll(" ", "") != null && !text.replaceAll(" ", "").equals("");
    }

    public void finishInit() {}


}
