// Stands for a plugin's localized-string reader: its context and language tags to locales.
package unnamed;

import android.content.Context;

import java.util.Locale;

public class LocaleResources {
    public final Context context;

    public LocaleResources(Context context) {
        this.context = context;
    }

    public static Locale toLocale(String languageTag) {
        return Locale.forLanguageTag(languageTag);
    }
}
