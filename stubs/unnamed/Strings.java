// Stands for kotlin.text.StringsKt (replace of every occurrence, case-sensitive).
package unnamed;


public final class Strings {
    private Strings() {
    }

    public static String replace(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }

    /** androidx.compose.ui.res.StringResources_androidKt.stringResource, which R8 merged in. */
    public static String stringResource(androidx.compose.runtime.Composer composer, int id) {
        return StringResources.stringResource(composer, id);
    }

    /** stringResource(id, *args), which R8 merged in. */
    public static String formattedStringResource(int id, Object[] args, androidx.compose.runtime.Composer composer) {
        return StringResources.formatString(id, args, composer);
    }
}
