// Stands for kotlin.collections.CollectionsKt (throwIndexOverflow) and androidx.compose.foundation.layout.SpacerKt
// (Spacer), which R8 merged under one name.
package unnamed;

public final class Collections {
    private Collections() {
    }

    public static void throwIndexOverflow() {
        CollectionUtils.throwIndexOverflow();
    }

    public static void spacer(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        SpacerComposable.spacer(composer, modifier);
    }
}
