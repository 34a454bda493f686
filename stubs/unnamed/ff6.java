// Stands for androidx.compose.ui.res.StringResources_androidKt (stringResource, formatted, plural; see StringResources).
package unnamed;

public final class ff6 {
    private ff6() {
    }

    public static String c(androidx.compose.runtime.Composer composer, int id) {
        return StringResources.stringResource(composer, id);
    }

    public static String b(int id, Object[] args, androidx.compose.runtime.Composer composer) {
        return StringResources.format(id, args, composer);
    }

    public static String a(int id, int count, Object[] args, androidx.compose.runtime.Composer composer) {
        return StringResources.pluralString(id, count, args, composer);
    }
}
