/*
 * Dispose handle for a DisposableEffect: when the effect leaves composition or restarts, it
 * removes the held observer from the owner's lifecycle.
 */
package me.didit.sdk.features.bank.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

private class BankLifecycleDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(this@BankLifecycleDisposable.observer)
    }
}
