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

    /**
     * Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter) under the sample
     * strip's name; mask bits 3, 5 and 6 leave the alignment, alpha and colour filter at their defaults.
     */
    @JvmStatic fun image(
        painter: IconPainter, contentDescription: String?, modifier: Modifier?, alignment: androidx.compose.ui.Alignment?,
        contentScale: androidx.compose.ui.layout.ContentScale, alpha: Float, colorFilter: androidx.compose.ui.graphics.ColorFilter?,
        composer: Composer, changed: Int, mask: Int,
    ) {
        ComposeCall.run(composer) {
            androidx.compose.foundation.Image(
                painter = painter.real,
                contentDescription = contentDescription,
                modifier = if (modifier != null) ModifierWrapper.unwrap(modifier) else Modifier,
                alignment = if (mask and 8 != 0 || alignment == null) androidx.compose.ui.Alignment.Center else alignment,
                contentScale = contentScale,
                alpha = if (mask and 32 != 0) androidx.compose.ui.graphics.DefaultAlpha else alpha,
                colorFilter = if (mask and 64 != 0) null else colorFilter,
            )
        }
    }

    /** The same Image, given the painter painterResource returns (SelfieIntroVideoKt's poster). */
    @JvmStatic fun image(
        painter: qe3.Of, contentDescription: String?, modifier: Modifier?, alignment: androidx.compose.ui.Alignment?,
        contentScale: androidx.compose.ui.layout.ContentScale, alpha: Float, colorFilter: androidx.compose.ui.graphics.ColorFilter?,
        composer: Composer, changed: Int, mask: Int,
    ) = image(IconPainter(painter.real), contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, mask)
}
