// Stands for androidx.compose.ui.res.StringResources_androidKt (stringResource, formatted, plural; see StringResources).
package unnamed;

public final class StringResolver {
    private StringResolver() {
    }

    public static String resolve(androidx.compose.runtime.Composer composer, int id) {
        return StringResources.stringResource(composer, id);
    }

    public static String stringResource(androidx.compose.runtime.Composer composer, int id) {
        return StringResources.stringResource(composer, id);
    }

    public static String string(androidx.compose.runtime.Composer composer, int id) {
        return StringResources.stringResource(composer, id);
    }

    public static String format(int id, Object[] args, androidx.compose.runtime.Composer composer) {
        return StringResources.format(id, args, composer);
    }

    public static String plural(int id, int count, Object[] args, androidx.compose.runtime.Composer composer) {
        return StringResources.pluralString(id, count, args, composer);
    }
}
