/*
 * Tokenizer for a multi-entry auto-complete field whose entries are separated by spaces. The
 * widget asks findTokenStart and findTokenEnd for the word around the cursor, and passes the
 * chosen suggestion to terminateToken before inserting it. Each method rejects null text.
 */
package app.suggestions.prefix;

import kotlin.jvm.internal.Intrinsics;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.MultiAutoCompleteTextView;

/**
 * Splits the input into space separated tokens.
 */
public final class SpaceTokenizer implements MultiAutoCompleteTextView.Tokenizer {

    @Override
    public int findTokenEnd(CharSequence charSequence, int i) {
        int length;
        if (charSequence != null) {
            length = charSequence.length();
            int index = i;
            // Scans forward from i to the next space. In "ab cd", starting at 0 it returns 2, and
            // starting at 3 it reaches the end and returns the length, 5.
            while (index < length) {
                if (charSequence.charAt(index) == ' ') {
                    return index;
                }
                index++;
            }
        } else {
            Intrinsics.checkNotNullParameter(charSequence, "text");
            throw null;
        }
        return length;
    }

    @Override
    public int findTokenStart(CharSequence charSequence, int i) {
        int start = i;
        if (charSequence != null) {
            // Walks back to just after the previous space, so "ab cd" with i 5 stops at 3. i must
            // not exceed the text length.
            while (start > 0 && charSequence.charAt(start - 1) != ' ') {
                start--;
            }
            // Then skips leading spaces without passing i, so a cursor just after spaces gives an
            // empty token at i.
            while (start < i && charSequence.charAt(start) == ' ') {
                start++;
            }
            return start;
        }
        Intrinsics.checkNotNullParameter(charSequence, "text");
        throw null;
    }

    @Override
    public CharSequence terminateToken(CharSequence charSequence) {
        if (charSequence != null) {
            int length = charSequence.length();
            while (length > 0 && charSequence.charAt(length - 1) == ' ') {
                length--;
            }
            if (length <= 0 || charSequence.charAt(length - 1) != ' ') {
                // Spanned text is copied into a SpannableString along with its spans, so styling
                // on the suggestion survives the added space.
                if (charSequence instanceof Spanned) {
                    SpannableString spannableString = new SpannableString(charSequence + " ");
                    TextUtils.copySpansFrom((Spanned) charSequence, 0, charSequence.length(), Object.class, spannableString, 0);
                    return spannableString;
                }
                return charSequence + " ";
            }
        } else {
            Intrinsics.checkNotNullParameter(charSequence, "text");
            throw null;
        }
        return charSequence;
    }
}
