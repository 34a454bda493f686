// Stands for androidx.compose.material3.DividerKt (HorizontalDivider; mask bit 1 leaves the thickness at its default).
package unnamed

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object Dividers {
    @JvmStatic fun divider(thickness: Float, color: Long, modifier: Modifier, composer: Composer, changed: Int, mask: Int) {
        ComposeCall.run(composer) {
            HorizontalDivider(
                ModifierWrapper.unwrap(modifier),
                if (mask and 2 != 0) DividerDefaults.Thickness else thickness.dp,
                Color(color.toULong()),
            )
        }
    }

    /** HorizontalDivider(thickness, color, modifier) under its own name; a null modifier is the plain one. */
    @JvmStatic fun HorizontalDivider(thickness: Float, color: Long, modifier: Modifier?, composer: Composer, changed: Int, mask: Int) =
        divider(thickness, color, modifier ?: Modifier, composer, changed, mask)
}
