// Stands for androidx.compose.runtime.ProvidableCompositionLocal (one more name; see CompositionLocalHolder). The
// (factory, kind) constructor is compositionLocalOf's compiled form: kind 0 a static local, 1 a dynamic one, each with
// the factory as its default.
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf

class CompositionLocalKey(real: ProvidableCompositionLocal<Any?>) : CompositionLocalHolder(real) {
    constructor(factory: kotlin.jvm.functions.Function0<Any?>, kind: Byte) :
        this(if (kind.toInt() == 0) staticCompositionLocalOf { factory.invoke() } else compositionLocalOf { factory.invoke() })
}
