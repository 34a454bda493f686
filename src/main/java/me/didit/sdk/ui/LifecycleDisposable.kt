/*
 * Serves as a Compose DisposableEffect result that hands its observer to the lifecycle's c on
 * disposal.
 */
package me.didit.sdk.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import unnamed.xp2

class LifecycleDisposable(
    private val lifecycle: xp2,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    /**
     * Compose calls this when the effect leaves composition or its keys change.
     */
    override fun dispose() {
        lifecycle.c(observer)
    }
}
