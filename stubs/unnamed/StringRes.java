// Stands for androidx.compose.ui.res.StringResources_androidKt (stringResource, formatted; see StringResources).
package unnamed;

public final class StringRes {
    private StringRes() {
    }

    public static String getString(androidx.compose.runtime.Composer composer, int id) {
        return StringResources.stringResource(composer, id);
    }

    public static String getStringFormat(int id, Object[] args, androidx.compose.runtime.Composer composer) {
        return StringResources.format(id, args, composer);
    }
}
