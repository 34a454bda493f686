// Stands for androidx.compose.foundation.layout.WindowInsetsPaddingKt (windowInsetsPadding) and the insets the
// dropdown's list reads (WindowInsets.ime, a guess from its use: the open list stays clear of the keyboard).
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object InsetsModifiers {
    @JvmStatic fun insetsPadding(modifier: Modifier, insets: WindowInsets): ModifierWrapper =
        ModifierWrapper.of(ModifierWrapper.unwrap(modifier).windowInsetsPadding(insets))

    @JvmStatic fun insets(composer: Composer): WindowInsets {
        var insets: WindowInsets? = null
        ComposeCall.run(composer) { insets = WindowInsets.ime }
        return insets!!
    }
}
