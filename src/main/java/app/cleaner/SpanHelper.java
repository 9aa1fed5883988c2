/*
 * Builds a SpannableString of the text and colors one substring with a ForegroundColorSpan; the
 * other three methods are aliases of highlight.
 */
package app.cleaner;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Texts with one part coloured: the first occurrence of the highlighted part inside the text.
 */
public class SpanHelper {

    public static SpannableString highlight(String text, String part, int color) {
        SpannableString result = new SpannableString(text);
        int start = text.indexOf(part);
        // A part that doesn't occur leaves the text uncolored. Only the first match gets the span,
        // and EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the color.
        if (start >= 0) {
            result.setSpan(new ForegroundColorSpan(color), start, start + part.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }

    public static SpannableString highlightText(String text, String part, int color) {
        return highlight(text, part, color);
    }

    public static SpannableString highlightSpan(String text, String part, int color) {
        return highlight(text, part, color);
    }

    public static SpannableString buildHighlightSpan(String text, String part, int color) {
        return highlight(text, part, color);
    }
}
