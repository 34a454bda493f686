@file:JvmName("RetainedJoin")

package me.didit.sdk.ui.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import unnamed.ActionsHolder
import unnamed.ComposerWrapper
import unnamed.Dispatcher2

/**
 * rememberRetained for Kotlin callers: hands on to the compiled RetainedStepsKt. The value is built
 * once by factory, with its own scope made from context, and kept across recomposition and
 * configuration changes; onDispose runs when it is released (left out: nothing runs).
 */
@Composable
fun <T> rememberRetained(
    context: CoroutineContext = EmptyCoroutineContext,
    onDispose: ((T) -> Unit)? = null,
    factory: (CoroutineScope) -> T,
): Retained<T> {
    val dispose = onDispose?.let { release -> ActionsHolder { value -> @Suppress("UNCHECKED_CAST") release(value as T) } }
    // Bit 2 of defaults lets RetainedStepsKt use its own no-op onDispose.
    return RetainedStepsKt.rememberRetained(
        Dispatcher2(context),
        dispose,
        ActionsHolder { scope -> factory(scope as CoroutineScope) },
        ComposerWrapper.of(currentComposer),
        0,
        if (dispose == null) 2 else 0,
    )
}
