// Stands for androidx.compose.ui.graphics.AndroidPathEffect, holding the library's effect made from the platform's (toComposePathEffect).
package unnamed

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.toComposePathEffect

class qc(effect: android.graphics.PathEffect) {
    @JvmField val real: PathEffect = effect.toComposePathEffect()
}
