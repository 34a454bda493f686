// Stands for androidx.compose.ui.res.StringResources_androidKt (stringResource, formatted, plural; see StringResources).
package unnamed;

public final class ResourceStrings {
    private ResourceStrings() {
    }

    public static String text(androidx.compose.runtime.Composer composer, int id) {
        return StringResources.stringResource(composer, id);
    }

    public static String string(androidx.compose.runtime.Composer composer, int id) {
        return StringResources.stringResource(composer, id);
    }

    public static String stringResource(androidx.compose.runtime.Composer composer, int id) {
        return StringResources.stringResource(composer, id);
    }

    public static String formatted(int id, Object[] args, androidx.compose.runtime.Composer composer) {
        return StringResources.format(id, args, composer);
    }

    public static String plural(int id, int count, Object[] args, androidx.compose.runtime.Composer composer) {
        return StringResources.pluralString(id, count, args, composer);
    }
}
