// Stands for androidx.compose.ui.platform.CompositionLocalsKt (LocalLayoutDirection).
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalLayoutDirection

object CompositionLocals {
    @Suppress("UNCHECKED_CAST")
    @JvmField val LOCAL_LAYOUT_DIRECTION = CompositionLocalKey(LocalLayoutDirection as ProvidableCompositionLocal<Any?>)

    @Suppress("UNCHECKED_CAST")
    @JvmField val LOCAL_FOCUS_MANAGER = androidx.compose.ui.platform.LocalFocusManager

    @Suppress("UNCHECKED_CAST")
    @JvmField val localUriHandler = CompositionLocalKey(androidx.compose.ui.platform.LocalUriHandler as ProvidableCompositionLocal<Any?>)
}
