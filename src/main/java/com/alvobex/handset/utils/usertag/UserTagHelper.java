/*
 * Colors @-mentions in one TextView and reads them back. Once handle binds the view, a text
 * watcher rebuilds the highlighting on each change. It strips all character-style spans from the
 * text. It then colors every '@' that starts the text or follows a space and is followed by a
 * letter or digit, together with the run of letters, digits and extra allowed characters after it.
 * getAllHashTags reads those spans back as strings, so its result follows the last coloring pass.
 * Helpers come only from Creator, and each may be bound to only one view.
 */
package com.alvobex.handset.utils.usertag;

import android.text.Editable;
import android.text.Spanned;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class UserTagHelper {

    /**
     * Null until handle runs; the coloring and lookup methods cast this view's text to Spannable,
     * so they need handle to have been called first.
     */
    private TextView mTextView;

    private int mHashTagWordColor;

    /**
     * Extra characters allowed inside a tag after its first character; the character right after
     * '@' must still be a letter or digit.
     */
    private final List<Character> mAdditionalHashTagChars;

    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //if there is text then...
            if (s.length() > 0) {
                // Empty text is skipped; any other change reruns the strip-and-color pass over the
                // whole text, not only the changed range.
                eraseAndColorizeAllText(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private UserTagHelper(int colorWordColor, char... additionalHashTagChars) {
        this.mHashTagWordColor = colorWordColor;
        mAdditionalHashTagChars = new ArrayList<Character>();

        if (additionalHashTagChars != null) {
            for (char additionalHashTagChar : additionalHashTagChars) {
                mAdditionalHashTagChars.add(additionalHashTagChar);
            }
        }
    }

    private void eraseAndColorizeAllText(CharSequence s) {
        Spannable spannable = (Spannable) mTextView.getText();
        // Removes every CharacterStyle in the text, including styling this class did not add, so
        // each pass recolors from scratch.
        CharacterStyle spans[] = spannable.getSpans(0, s.length(), CharacterStyle.class);

        for (CharacterStyle span : spans) {
            spannable.removeSpan(span);
        }

        setColorsToAllHashTags(s);
    }

    private int findNextValidHashTagChar(CharSequence s, int startPosition) {
        int endPosition = -1;
        int i = startPosition + 1;
        while (i < s.length()) {
            if (Character.isLetterOrDigit(s.charAt(i))
                    || mAdditionalHashTagChars.contains(s.charAt(i))) {
                i++;
                continue;
            }
            endPosition = i;
            break;
        }
        if (endPosition == -1) {
            endPosition = s.length();
        }

        return endPosition;
    }

    private void setColorForHashTagToTheEnd(int startPosition, int endPosition) {
        Spannable spannable = (Spannable) mTextView.getText();
        spannable.setSpan(
                new ForegroundColorSpan(mHashTagWordColor),
                startPosition,
                endPosition,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
    }

    public List<String> getAllHashTags() {
        return getAllHashTags(false);
    }

    /**
     * Builds the list from every CharacterStyle span, so it reflects the last coloring pass; the
     * LinkedHashSet drops repeated mentions but keeps the order getSpans returns, and without
     * includeHashTag each start skips the '@'.
     */
    public List<String> getAllHashTags(boolean includeHashTag) {
        String string = mTextView.getText().toString();
        Spannable spannable = (Spannable) mTextView.getText();
        Set<String> hashTagsSet = new LinkedHashSet<String>();
        CharacterStyle[] spans = spannable.getSpans(0, string.length(), CharacterStyle.class);
        for (CharacterStyle span : spans) {
            hashTagsSet.add(
                    string.substring(
                            includeHashTag ? spannable.getSpanStart(span) :
                                    spannable.getSpanStart(span) + 1,
                            spannable.getSpanEnd(span)
                    )
            );
        }

        return new ArrayList<String>(hashTagsSet);
    }

    /**
     * Re-sets the text as a spannable buffer so the Spannable casts elsewhere hold, then colors
     * the existing text; a second call throws because mTextView holds only one view.
     */
    public void handle(TextView editText) {
        if (mTextView != null) {
            throw new RuntimeException("TextView is not null." +
                    " You need to create a unique UserTagHelper for every TextView");

        }
        mTextView = editText;
        mTextView.addTextChangedListener(mTextWatcher);
        mTextView.setText(mTextView.getText(), TextView.BufferType.SPANNABLE);
        setColorsToAllHashTags(mTextView.getText());
    }

    public void setColorsToAllHashTags(CharSequence s) {
        // Stops one short of the end because a candidate '@' needs a following character. In "a
        // @b" (length 4), i=2 matches and findNextValidHashTagChar returns 4, so "@b" is colored;
        // "a@b" is not, since '@' must follow a space.
        for (int i = 0; i < s.length() - 1; i++) {
            char foundCharacter = s.charAt(i);
            char prevFoundCharacter = (i == 0 ) ? 0 : s.charAt(i - 1);
            char nextFoundCharacter = s.charAt(i + 1);
            if (foundCharacter == '@' &&
                    Character.isLetterOrDigit(nextFoundCharacter) &&
                    ( i > 0 ? prevFoundCharacter == ' ' : true)){

                int endPosition = findNextValidHashTagChar(s, i);
                setColorForHashTagToTheEnd(i, endPosition);
                // the loop increment resumes scanning at endPosition
                i = endPosition - 1;
            }
        }
    }

    public static final class Creator {
        private Creator() {

        }
        public static UserTagHelper create(int hashTagWordColor) {
            return new UserTagHelper(hashTagWordColor, null);
        }

        public static UserTagHelper create(int hashTagWordColor,
                                           char... additionalHashTagCharsArray) {
            return new UserTagHelper(hashTagWordColor, additionalHashTagCharsArray);
        }
    }
}
