// Stands for androidx.compose.ui.ComposedModifierKt (materializeModifier; see bm4).
package unnamed;

public final class ModifierResolver {
    private ModifierResolver() {
    }

    public static ModifierWrapper resolve(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return bm4.d(composer, modifier);
    }

    public static ModifierWrapper materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return bm4.d(composer, modifier);
    }

    /** clearAndSetSemantics { properties(this) }: the content's own semantics replaced by what the block sets. */
    public static ModifierWrapper withSemantics(androidx.compose.ui.Modifier modifier, ActionsHolder properties) {
        return ModifierWrapper.of(androidx.compose.ui.semantics.SemanticsModifierKt.clearAndSetSemantics(ModifierWrapper.unwrap(modifier),
                receiver -> {
                    properties.invoke(new SemanticsReceiverWrapper(receiver));
                    return kotlin.Unit.INSTANCE;
                }));
    }
}
