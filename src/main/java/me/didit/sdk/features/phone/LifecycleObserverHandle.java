/*
 * Pairs a lifecycle owner with the observer that was added to it, so the effect that added the
 * observer can undo that registration through the DisposableEffectResult interface.
 */
package me.didit.sdk.features.phone;

import unnamed.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.DisposableEffectResult;

/**
 * Removes the observer again when the owning effect is disposed.
 */
public final class LifecycleObserverHandle implements DisposableEffectResult {
    final LifecycleOwner lifecycleOwner;

    final LifecycleEventObserver observer;

    public LifecycleObserverHandle(LifecycleOwner lifecycleOwner, LifecycleEventObserver lifecycleEventObserver) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = lifecycleEventObserver;
    }

    @Override // unnamed.DisposableEffectResult
    public void dispose() {
        // Removes the same observer instance that createLifecycleHandle in SmsUserConsentKt adds
        // before building this handle, so the owner stops delivering events to it.
        this.lifecycleOwner.getLifecycle().removeObserver(this.observer);
    }
}
