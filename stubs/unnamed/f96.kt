// Stands for androidx.compose.material3.RadioButtonDefaults.colors (R8 kept the selected and unselected colours as
// packed colour values; the disabled ones stay the library's defaults).
package unnamed

import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object f96 {
    @JvmStatic fun a(selectedColor: Long, unselectedColor: Long, composer: Composer): RadioButtonColors {
        var colors: RadioButtonColors? = null
        ComposeCall.run(composer) {
            colors = RadioButtonDefaults.colors(
                selectedColor = Color(selectedColor.toULong()),
                unselectedColor = Color(unselectedColor.toULong()),
            )
        }
        return colors!!
    }
}
