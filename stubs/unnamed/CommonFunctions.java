// Stands for androidx.compose.foundation.layout.SpacerKt (Spacer; see SpacerComposables).
package unnamed;

public final class CommonFunctions {
    private CommonFunctions() {
    }

    public static void spacer(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        SpacerComposables.Spacer(composer, modifier);
    }

    /** kotlin.collections.CollectionsKt.listOf(element), which R8 merged in. */
    public static <T> java.util.List<T> listOf(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
