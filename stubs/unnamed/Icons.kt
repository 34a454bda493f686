// Stands for androidx.compose.material3.IconKt (Icon with a Painter) under one more name; hands on to j82. Also
// androidx.compose.material.icons.Icons.Filled (closeIcon), as ImageVectorHolder.
package unnamed

import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

object Icons {
    @JvmStatic fun icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int) =
        j82.b(painter, contentDescription, modifier, tint, composer, changed)

    /** Icons.Filled.Close, as ImageVectorHolder (the channel selector's close button). */
    @JvmStatic fun closeIcon(): ImageVectorHolder = ImageVectorHolder(androidx.compose.material.icons.Icons.Filled.Close)
}
