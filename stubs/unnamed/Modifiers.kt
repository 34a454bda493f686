// Stands for androidx.compose.foundation.selection.SelectableGroupKt (Modifier.selectableGroup()).
package unnamed

import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.ui.Modifier

object Modifiers {
    @JvmStatic fun selectableGroup(modifier: Modifier): ModifierWrapper =
        ModifierWrapper.of(ModifierWrapper.unwrap(modifier).selectableGroup())

    /** ComposedModifierKt.materializeModifier under one more name (R8 merged it here). */
    @JvmStatic fun materialize(composer: androidx.compose.runtime.Composer, modifier: Modifier): ModifierWrapper =
        ComposedModifier.materialize(composer, modifier)
}
