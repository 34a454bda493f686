// Stands for androidx.compose.foundation.layout.SizeKt (fillMaxSize).
package unnamed

import androidx.compose.ui.Modifier

object SpacingModifiers {
    @JvmStatic fun fillMaxSize(modifier: Modifier): ModifierWrapper = FillModifier.fill(modifier)
}
