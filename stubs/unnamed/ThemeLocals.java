// Stands for androidx.compose.material3.ColorSchemeKt (LocalColorScheme).
package unnamed;

public final class ThemeLocals {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final CompositionLocalKey COLOR_SCHEME = new CompositionLocalKey(
            (androidx.compose.runtime.ProvidableCompositionLocal) androidx.compose.material3.ColorSchemeKt.getLocalColorScheme());

    private ThemeLocals() {
    }
}
