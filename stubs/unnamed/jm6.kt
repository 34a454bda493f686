// Stands for androidx.compose.material.icons.outlined.InfoKt (Icons.Outlined.Info).
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.graphics.vector.ImageVector

object jm6 {
    @JvmStatic fun a(): ImageVector = Icons.Outlined.Info
}
