// Stands for androidx.compose.runtime.StaticProvidableCompositionLocal, made as staticCompositionLocalOf(defaultFactory)
// makes it. The byte is the R8 class's tag.
package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

class DefaultedCompositionLocal(defaultFactory: kotlin.jvm.functions.Function0<*>, @Suppress("UNUSED_PARAMETER") tag: Byte) :
    CompositionLocal(staticCompositionLocalOf<Any?> { defaultFactory.invoke() })
