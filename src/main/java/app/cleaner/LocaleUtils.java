package app.cleaner;

import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

public final class LocaleUtils {

    @NonNull
    public static LocaleList getLocaleList(@NonNull Configuration configuration) {
        // getLocales() exists from API 24. Older versions only have the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return LocaleList.wrap(configuration.getLocales());
        } else  {
            return LocaleList.create(new Locale[]{configuration.locale});
        }
    }
}
