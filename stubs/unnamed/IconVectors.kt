// Stands for androidx.compose.material.icons.filled.ArrowDropDownKt (Icons.Filled.ArrowDropDown).
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown

object IconVectors {
    @JvmStatic fun dropdownArrow(): ImageVector = ImageVector(Icons.Filled.ArrowDropDown)
}
