// Stands for androidx.compose.ui.platform.InspectionModeKt (LocalInspectionMode).
package unnamed

import androidx.compose.ui.platform.LocalInspectionMode

object InspectionLocals {
    @JvmField val INSPECTION_MODE = LocalInspectionMode
}
