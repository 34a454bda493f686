// Stands for androidx.compose.material3.DividerKt (one more name; see Dividers): mask bit 0 leaves the modifier at
// its default.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object DividerComposables {
    @JvmStatic fun divider(thickness: Float, color: Long, modifier: Modifier?, composer: Composer, changed: Int, mask: Int) =
        Dividers.divider(thickness, color, if (mask and 1 != 0 || modifier == null) Modifier else modifier, composer, changed, mask)
}
