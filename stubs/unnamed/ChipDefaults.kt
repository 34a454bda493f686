// Stands for androidx.compose.material3.ButtonDefaults (content padding, and buttonColors with its defaults mask: bits
// 2 and 3 leave the disabled colours at the library's).
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * Mask values 1 and 2 are ignored here, so containerColor and contentColor are always used as
 * passed, where the library's buttonColors would take its own defaults.
 */
object ChipDefaults {
    @JvmField val CONTENT_PADDING: PaddingValues = ButtonDefaults.ContentPadding

    @JvmStatic fun colors(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long, composer: Composer, mask: Int): ButtonColors {
        val defaults = ComposeValue.get(composer) { ButtonDefaults.buttonColors() }
        return defaults.copy(
            containerColor = Color(containerColor.toULong()),
            contentColor = Color(contentColor.toULong()),
            disabledContainerColor = if (mask and 4 != 0) defaults.disabledContainerColor else Color(disabledContainerColor.toULong()),
            disabledContentColor = if (mask and 8 != 0) defaults.disabledContentColor else Color(disabledContentColor.toULong()),
        )
    }

    /** buttonColors under the NFC fallback renderer's name. */
    @JvmStatic fun defaultChipColors(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long, composer: Composer, mask: Int): ButtonColors =
        colors(containerColor, contentColor, disabledContainerColor, disabledContentColor, composer, mask)
}
