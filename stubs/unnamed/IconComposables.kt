// Stands for androidx.compose.material3.IconKt (Icon with a Painter or an ImageVector) under one more name; hands on
// to IconComposable.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

object IconComposables {
    @JvmStatic fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int) =
        IconComposable.icon(painter, contentDescription, modifier, tint, composer, changed)

    @JvmStatic fun painterIcon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int) =
        IconComposable.icon(painter, contentDescription, modifier, tint, composer, changed)

    @JvmStatic fun vectorIcon(image: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        IconComposable.icon(image, contentDescription, modifier, tint, composer, changed, mask)

    /** Icon with a Painter under its R8 name b. */
    @JvmStatic fun b(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int) =
        IconComposable.icon(painter, contentDescription, modifier, tint, composer, changed)

    /** Icon(imageVector, ...) with the vector as IconHolder. */
    @JvmStatic fun icon(image: IconHolder, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        IconComposable.icon(ImageVector(image.real), contentDescription, modifier, tint, composer, changed, mask)

    /** Icon with a Painter, and with an ImageVector as the renamed holder, under the passive capture screen's name. */
    @JvmStatic fun icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int) =
        IconComposable.icon(painter, contentDescription, modifier, tint, composer, changed)
    @JvmStatic fun icon(image: ImageVectorHolder, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        IconComposable.iconVector(image, contentDescription, modifier, tint, composer, changed, mask)
}
