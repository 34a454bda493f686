// Stands for androidx.compose.ui.res.StringResources_androidKt (stringResource, with and without format
// arguments): the text comes from the resources of the composition's LocalContext.
package unnamed;

import android.content.res.Resources;

public final class StringResources {
    private StringResources() {
    }

    private static Resources resources(androidx.compose.runtime.Composer composer) {
        composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalConfiguration());
        return composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext()).getResources();
    }

    public static String stringResource(androidx.compose.runtime.Composer composer, int id) {
        return resources(composer).getString(id);
    }

    public static String get(androidx.compose.runtime.Composer composer, int id) {
        return stringResource(composer, id);
    }

    public static String string(androidx.compose.runtime.Composer composer, int id) {
        return stringResource(composer, id);
    }

    public static String c(androidx.compose.runtime.Composer composer, int id) {
        return stringResource(composer, id);
    }

    public static String getString(androidx.compose.runtime.Composer composer, int id) {
        return stringResource(composer, id);
    }

    public static String resolve(androidx.compose.runtime.Composer composer, int id) {
        return stringResource(composer, id);
    }

    public static String text(androidx.compose.runtime.Composer composer, int id) {
        return stringResource(composer, id);
    }

    public static String format(int id, Object[] args, androidx.compose.runtime.Composer composer) {
        return resources(composer).getString(id, args);
    }

    public static String formatString(int id, Object[] args, androidx.compose.runtime.Composer composer) {
        return format(id, args, composer);
    }

    public static String formattedString(int id, Object[] args, androidx.compose.runtime.Composer composer) {
        return format(id, args, composer);
    }

    public static String formattedStringResource(int id, Object[] args, androidx.compose.runtime.Composer composer) {
        return format(id, args, composer);
    }

    public static String stringResourceFormatted(int id, Object[] args, androidx.compose.runtime.Composer composer) {
        return format(id, args, composer);
    }

    public static String b(int id, Object[] args, androidx.compose.runtime.Composer composer) {
        return format(id, args, composer);
    }

    /** pluralStringResource(id, count, args). */
    public static String pluralString(int id, int count, Object[] args, androidx.compose.runtime.Composer composer) {
        return resources(composer).getQuantityString(id, count, args);
    }
}
