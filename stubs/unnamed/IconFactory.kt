// Stands for androidx.compose.material3.IconKt (Icon with a painter or an image vector) under one more name;
// hands on to IconComposable.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

object IconFactory {
    @JvmStatic fun icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int) =
        IconComposable.iconPainter(painter, contentDescription, modifier, tint, composer, changed)

    @JvmStatic fun iconVector(image: ImageVectorHolder, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        IconComposable.iconVector(image, contentDescription, modifier, tint, composer, changed, mask)
}
