/*
 * Static helpers that edit the current selection of an EditText and match its text against a list
 * of known tag strings. Negative selection indices are clamped to 0, and the two ends are ordered,
 * so a reversed selection behaves like a forward one. All matching is plain substring containment
 * on the whole text.
 */
package com.alvobex.handset.utils.usertag;

import android.text.SpannableString;
import android.text.Spanned;
import android.widget.EditText;

import com.alvobex.handset.selection.UserTagLog;

import java.util.ArrayList;
import java.util.List;

public class UserTagUtils {

    public static void insertText(EditText editText, String text, int textColor) {
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new UserTagSpan(textColor), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.getText().replace(Math.min(start, end), Math.max(start, end), spannableString, 0, text.length());

    }

    public static void insertText(EditText editText, String text) {
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        editText.getText().replace(Math.min(start, end), Math.max(start, end), text, 0, text.length());

    }

    public static void deleteText(EditText editText) {
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        // Removes the selection plus one character before it, clamped at 0; with the caret at 5
        // and no selection this deletes index 4 only.
        editText.getText().delete(Math.max(Math.min(start, end)-1, 0), Math.max(start, end));
    }

    public static List<String> getUserTag(EditText editText, List<String> allUseTagList) {
        List<String> tagList = new ArrayList<>();
        String text = editText.getText().toString();
        if( text != null && !"".equals(text) ) {
            for (int i = 0; i < allUseTagList.size(); i++) {
                if (text.contains(allUseTagList.get(i))) {
                    // Entries are matched as given but returned trimmed; empty text yields an
                    // empty list.
                    tagList.add(allUseTagList.get(i).trim());
                }
            }
        }

        return tagList;
    }

    /**
     * At the first entry in list order that is missing from value, removes the UserTagLog entry at
     * that same index and returns, so a call removes at most one; a null or empty value removes
     * nothing.
     */
    public static void checkUserTag(String value, List<String> allUseTagList){
        if( value != null && !"".equals(value) ) {
            for (int i = 0; i < allUseTagList.size(); i++) {
                if (!value.contains(allUseTagList.get(i))) {
                    UserTagLog.getInstance().removeUserTagLog(i);
                    return;
                }
            }
        }
    }
}
