package me.didit.sdk.features.phone;

import android.content.Context;

import unnamed.MutableStateHolder;
import unnamed.ArmedKey;
import unnamed.ArmedKeyState;
import unnamed.DisposableEffectResult;
import unnamed.DisposableEffectScope;

/**
 * Stops listening when the effect re-keys or leaves composition: resets the
 * armed key, drops any consent intent that was never shown and unregisters
 * the receiver.
 */
public final class ReceiverDisposable implements DisposableEffectResult {
    final ArmedKey armedKey;

    final MutableStateHolder pendingConsent;

    final DisposableEffectScope scope;

    final Context context;

    final SmsRetrieverReceiver receiver;

    public ReceiverDisposable(ArmedKey armedKey, MutableStateHolder mutableStateHolder, DisposableEffectScope disposableEffectScope, Context context, SmsRetrieverReceiver smsRetrieverReceiver) {
        this.armedKey = armedKey;
        this.pendingConsent = mutableStateHolder;
        this.scope = disposableEffectScope;
        this.context = context;
        this.receiver = smsRetrieverReceiver;
    }

    @Override // unnamed.DisposableEffectResult
    public void dispose() {
        ((ArmedKeyState) this.armedKey).setIntValue(Integer.MIN_VALUE);
        // Dropped so a prompt from the ended send is not shown on the next resume. The key reset
        // above makes any late result count as stale.
        this.pendingConsent.setValue(null);
        // Dispose must always finish, even if unregistering throws.
        try {
            this.context.unregisterReceiver(this.receiver);
        } catch (Throwable e) {
            // The receiver may already be unregistered.
        }
    }
}
