// Stands for androidx.compose.material3.ButtonDefaults (ContentPadding; buttonColors with its four colours as packed values).
package unnamed

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object y00 {
    /** ButtonDefaults.ContentPadding. */
    @JvmField val a: oe3 = oe3.Of(ButtonDefaults.ContentPadding)

    @JvmStatic fun a(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long, composer: Composer, changed: Int): ButtonColors {
        var colors: ButtonColors? = null
        ComposeCall.run(composer) {
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(containerColor.toULong()),
                contentColor = Color(contentColor.toULong()),
                disabledContainerColor = Color(disabledContainerColor.toULong()),
                disabledContentColor = Color(disabledContentColor.toULong()),
            )
        }
        return colors!!
    }
}
