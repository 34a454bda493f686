/*
 * Wraps a lifecycle owner and an event observer as a Compose effect result, so disposing the
 * effect hands that observer back to the owner's lifecycle.
 */
package me.didit.sdk.features.document.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Disposable for lifecycle observer registration. */
class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    /**
     * Compose runs this when the owning effect leaves composition or its keys change.
     */
    override fun dispose() { lifecycleOwner.lifecycle.c(observer) }
}
