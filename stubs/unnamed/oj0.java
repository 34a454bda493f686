// Stands for androidx.compose.foundation.layout.SpacerKt (Spacer).
package unnamed;

public final class oj0 {
    private oj0() {
    }

    public static void a(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(ModifierWrapper.unwrap(modifier), composer, 0);
    }

    /** CollectionsKt.listOf(vararg). */
    @SafeVarargs
    public static <T> java.util.List<T> j(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
