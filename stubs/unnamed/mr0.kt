// Stands for androidx.compose.ui.layout.ContentScale.Companion (a = Fit, d = Crop).
package unnamed

import androidx.compose.ui.layout.ContentScale

object mr0 {
    @JvmField val a: ContentScale = ContentScale.Fit
    @JvmField val d: ContentScale = ContentScale.Crop
}
