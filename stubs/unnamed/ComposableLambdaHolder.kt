// Stands for androidx.compose.runtime.internal.ComposableLambdaImpl made without remembering (key, tracked, block),
// for a lazy list's items: the runtime's item scope reaches the block as the renamed LazyItemScope (lazy.a) and its
// composer wrapped (ComposerWrapper).
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

class ComposableLambdaHolder(key: Int, tracked: Boolean, block: Any) {
    @JvmField val real: ComposableLambda = composableLambdaInstance(key, tracked, adapt(block))

    internal fun itemContent(): @Composable LazyItemScope.() -> kotlin.Unit = plainCast(real)

    internal fun indexedItemContent(): @Composable LazyItemScope.(Int) -> kotlin.Unit = plainCast(real)

    private class ItemScope(real: LazyItemScope) : androidx.compose.foundation.lazy.a, LazyItemScope by real

    private companion object {
        fun scope(s: Any?): Any? = if (s is LazyItemScope && s !is androidx.compose.foundation.lazy.a) ItemScope(s) else s

        /**
         * Unlike composableLambdaInstance, which keeps the block as given, the block is wrapped so
         * it gets ComposerWrapper.of(composer) and, for item content, a scope that is also lazy.a.
         */
        fun adapt(block: Any): Any = when (block) {
            is kotlin.jvm.functions.Function4<*, *, *, *, *> -> {
                val b = block as kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?>
                { s: Any?, index: Any?, c: Composer, changed: Int -> b.invoke(scope(s), index, ComposerWrapper.of(c), changed) }
            }
            is kotlin.jvm.functions.Function3<*, *, *, *> -> {
                val b = block as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>
                { s: Any?, c: Composer, changed: Int -> b.invoke(scope(s), ComposerWrapper.of(c), changed) }
            }
            else -> {
                val b = block as kotlin.jvm.functions.Function2<Any?, Any?, Any?>
                { c: Composer, changed: Int -> b.invoke(ComposerWrapper.of(c), changed) }
            }
        }
    }
}
