// Stands for androidx.compose.material3.CardKt (Card(modifier, shape, colors, elevation, content)), run through the
// composer the compiled code passes.
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object CardSurface {
    // The content is the compiled form of a composable ColumnScope lambda: it is called with the card's scope and
    // the current composer.
    @Suppress("UNCHECKED_CAST")
    private val cardBlock: @Composable (Modifier, Shape, CardColors, Float, Any) -> kotlin.Unit =
        { modifier, shape, colors, elevation, content ->
            Card(modifier = modifier, shape = shape, colors = colors, elevation = CardDefaults.cardElevation(defaultElevation = elevation.dp)) {
                plainCast<(ColumnScope, Composer, Int) -> kotlin.Unit>(content)(this, currentComposer, 0)
            }
        }

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun card(modifier: Modifier, shape: Shape, colors: CardColorSet, elevation: CardElevationSpec, content: Any, composer: Composer, changed: Int) {
        plainCast<(Modifier, Shape, CardColors, Float, Any, Composer, Int) -> kotlin.Unit>(cardBlock)(
            ModifierWrapper.unwrap(modifier), shape, colors.real(), elevation.defaultElevation, content, composer, 0,
        )
    }
}
