// Stands for androidx.compose.foundation.layout.WindowInsetsPadding_androidKt (d: statusBarsPadding).
package unnamed

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

object oj6 {
    @JvmStatic fun d(modifier: Modifier): ModifierWrapper = ModifierWrapper.of(ModifierWrapper.unwrap(modifier).statusBarsPadding())
}
