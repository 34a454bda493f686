// Stands for androidx.compose.material.icons.filled.Cameraswitch (material-icons-extended, not in
// the build): a plain placeholder icon, one solid circle.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

private var cameraswitch: ImageVector? = null

val Icons.Filled.Cameraswitch: ImageVector
    get() = cameraswitch ?: materialIcon(name = "Filled.Cameraswitch") {
        materialPath {
            moveTo(12f, 4f)
            arcToRelative(8f, 8f, 0f, true, true, 0f, 16f)
            arcToRelative(8f, 8f, 0f, true, true, 0f, -16f)
            close()
        }
    }.also { cameraswitch = it }
