// Stands for androidx.compose.material3.ProgressIndicatorKt (CircularProgressIndicator) under one more name;
// hands on to xp3.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ProgressIndicator {
    @JvmStatic fun circular(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, mask: Int) =
        xp3.a(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, mask)
}
