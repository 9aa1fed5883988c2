/*
 * Shows a byte size as a number and a unit in two TextViews, using AppContext.toSizeUnitPair for
 * the conversion.
 */
package app.cleaner;

import android.util.Pair;
import android.widget.TextView;

public class SizeTextBinder {

    public static void setSizeText(TextView sizeText, TextView unitText, long size) {
        Pair<Float, String> sizePair = AppContext.toSizeUnitPair(size, true);

        float sizeValue = sizePair.first;
        String sizeUnit = sizePair.second;

        sizeText.setText(String.valueOf(sizeValue));
        unitText.setText(sizeUnit);
    }

    public static void setSizeTextLimited(TextView sizeText, TextView unitText, long size, long limitLength) {
        Pair<Float, String> sizePair = AppContext.toSizeUnitPair(size, true);

        float sizeValue = sizePair.first;
        String sizeUnit = sizePair.second;
        String sizeStr = String.valueOf(sizeValue);

        // When the number's text reaches limitLength characters, an int cast drops the fraction
        // without rounding. For example, "123.45" with a limit of 5 shows "123".
        if (sizeStr.length() >= limitLength) {
            sizeText.setText(String.valueOf((int) sizeValue));
        } else {
            sizeText.setText(sizeStr);
        }
        unitText.setText(sizeUnit);
    }
}
