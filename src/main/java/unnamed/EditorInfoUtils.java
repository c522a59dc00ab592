package unnamed;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;

/**
 * Static EditorInfo helpers. The extras keys are written out in full, so any reader of these
 * extras must use exactly the same strings.
 */
public final class EditorInfoUtils {

    private static final String CONTENT_SELECTION_HEAD_KEY =
            "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD";
    private static final String CONTENT_SELECTION_END_KEY =
            "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END";
    private static final String CONTENT_SURROUNDING_TEXT_KEY =
            "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT";

    public static final String[] EMPTY_STRINGS = new String[0];

    /**
     * Returns whether the char of {@code cs} at {@code index} is a low surrogate (mode 0)
     * or a high surrogate (mode 1); any other mode returns false.
     */
    public static boolean isSurrogateAt(CharSequence cs, int index,
                                         int mode) {
        switch (mode) {
            case 0:
                return Character.isLowSurrogate(cs.charAt(index));
            case 1:
                return Character.isHighSurrogate(cs.charAt(index));
            default:
                return false;
        }
    }


    /**
     * Stores the text around the cursor and the selection head and end in the
     * extras of the given {@link EditorInfo}.
     */
    public static void setInitialSurroundingText(EditorInfo editorInfo,
                                                  CharSequence text, int selectionHead, int selectionEnd) {
        // Existing extras are kept; only these three keys are overwritten.
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        // Copies the text so later edits to the caller's CharSequence do not reach the stored
        // value; null text stores null.
        CharSequence subText = text != null ? new SpannableStringBuilder(text) : null;
        editorInfo.extras.putCharSequence(CONTENT_SURROUNDING_TEXT_KEY, subText);
        // Head and end are stored as given, with no range check and no ordering between them.
        editorInfo.extras.putInt(CONTENT_SELECTION_HEAD_KEY, selectionHead);
        editorInfo.extras.putInt(CONTENT_SELECTION_END_KEY, selectionEnd);
    }
}
