// Stands for androidx.compose.ui.Modifier.Companion, the empty modifier (also a name of the Modifier type; see ModifierWrapper).
package unnamed;

public interface ComposeDefaults extends UiModifier {
    ModifierWrapper INSTANCE = ModifierWrapper.EMPTY;
    ModifierWrapper EMPTY_MODIFIER = INSTANCE;
    ModifierWrapper empty = INSTANCE;
    ModifierWrapper DEFAULT = INSTANCE;
    ModifierWrapper modifier = INSTANCE;
    ModifierWrapper a = INSTANCE;
    ModifierWrapper EMPTY = INSTANCE;
    ModifierWrapper MODIFIER = INSTANCE;

    /** Modifier, under the info note's name. */
    ModifierWrapper Default = INSTANCE;

    /** Modifier.Companion under its own name, as the renamed type. */
    ModifierWrapper Companion = INSTANCE;
}
