// Stands for androidx.compose.material3.IconKt (Icon with a Painter) under one more name; hands on to j82.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter

object IconComposable {
    @JvmStatic fun icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int) =
        j82.b(painter, contentDescription, modifier, tint, composer, changed)

    /** Icon(imageVector, ...): the vector drawn through its painter. */
    @JvmStatic fun icon(image: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) {
        var painter: Painter? = null
        ComposeCall.run(composer) { painter = rememberVectorPainter(image.real) }
        PainterCall.icon(painter!!, contentDescription, modifier, tint, composer)
    }

    /** Icon(painter, ...) and Icon(imageVector, ...) under the contact kit's names. */
    @JvmStatic fun iconPainter(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int) =
        j82.b(painter, contentDescription, modifier, tint, composer, changed)

    @JvmStatic fun iconVector(image: ImageVectorHolder, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        icon(ImageVector(image.real), contentDescription, modifier, tint, composer, changed, mask)
}
