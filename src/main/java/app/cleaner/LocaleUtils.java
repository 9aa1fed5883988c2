/*
 * Returns the configuration's locale list, using getLocales() from API 24 on and wrapping the
 * single locale field on older versions.
 */
package app.cleaner;

import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;
import androidx.core.os.LocaleListCompat;

public final class LocaleUtils {

    @NonNull
    public static LocaleListCompat getLocaleList(@NonNull Configuration configuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return LocaleListCompat.wrap(configuration.getLocales());
        } else  {
            return LocaleListCompat.create(new Locale[]{configuration.locale});
        }
    }
}
