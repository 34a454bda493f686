// Stands for androidx.compose.material3.IconKt (Icon with a Painter) under one more name; hands on to j82.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

object IconRenderer {
    @JvmStatic fun render(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int) =
        j82.b(painter, contentDescription, modifier, tint, composer, changed)

    /** Icon(imageVector, ...) under the info note's name. */
    @JvmStatic fun render(image: ImageVectorHolder, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        IconComposable.iconVector(image, contentDescription, modifier, tint, composer, changed, mask)

    /** Icon(imageVector, ...) under the multiple choice's name. */
    @JvmStatic fun icon(image: ImageVectorHolder, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        IconComposable.iconVector(image, contentDescription, modifier, tint, composer, changed, mask)
}
