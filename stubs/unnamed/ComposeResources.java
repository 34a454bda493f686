// Stands for androidx.compose.ui.res.StringResources_androidKt (stringResource; see StringResources).
package unnamed;

public final class ComposeResources {
    private ComposeResources() {
    }

    public static String getString(androidx.compose.runtime.Composer composer, int id) {
        return StringResources.stringResource(composer, id);
    }

    public static String getFormattedString(int id, Object[] args, androidx.compose.runtime.Composer composer) {
        return StringResources.format(id, args, composer);
    }
}
