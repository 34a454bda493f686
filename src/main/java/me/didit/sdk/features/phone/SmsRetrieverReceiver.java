/*
 * Turns one SMS Retriever broadcast into one of three outcomes: launch the consent intent now,
 * park it in the shared pendingConsent holder, or restart listening. The lifecycle owner decides
 * between the first two. The holder is the same object that SmsUserConsentKt passes to its
 * lifecycle observer, and dispatchLifecycleEvent there launches a parked intent on ON_RESUME.
 */
package me.didit.sdk.features.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;

import unnamed.BitmapIdentityChecker;
import unnamed.MutableStateHolder;
import unnamed.IntentExtras;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LifecycleState;
import unnamed.ActionCallback;
import unnamed.ActionsHolder;

/**
 * Receives SMS_RETRIEVED broadcasts. On success the consent intent is launched
 * right away while the lifecycle is at least RESUMED, otherwise it is kept
 * pending; on status 15 (timeout) listening is restarted.
 */
public final class SmsRetrieverReceiver extends BroadcastReceiver {
    /**
     * Read only to check the current lifecycle state when a consent intent arrives.
     */
    final LifecycleOwner lifecycleOwner;

    /**
     * Called with the consent intent when it can be shown at once.
     */
    final ActionsHolder launchConsent;

    /**
     * Receives the consent intent when it arrives below RESUMED.
     */
    final MutableStateHolder pendingConsent;

    /**
     * Invoked to listen again after a status 15 broadcast.
     */
    final ActionCallback startListening;

    public SmsRetrieverReceiver(LifecycleOwner lifecycleOwner, ActionsHolder actionsHolder, MutableStateHolder mutableStateHolder, ActionCallback actionCallback) {
        this.lifecycleOwner = lifecycleOwner;
        this.launchConsent = actionsHolder;
        this.pendingConsent = mutableStateHolder;
        this.startListening = actionCallback;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // The getClass() calls act as null checks: a null context or intent throws
        // NullPointerException here.
        context.getClass();
        intent.getClass();
        if (BitmapIdentityChecker.areEqual(intent.getAction(), "com.google.android.gms.auth.api.phone.SMS_RETRIEVED")) {
            Status status = (Status) IntentExtras.getParcelableExtra(intent, "com.google.android.gms.auth.api.phone.EXTRA_STATUS", Status.class);
            // A missing status extra gives null, which matches neither branch, so the broadcast is
            // dropped.
            Integer numValueOf = status != null ? Integer.valueOf(status.getStatusCode()) : null;
            if (numValueOf != null && numValueOf.intValue() == 0) {
                Intent intent2 = (Intent) IntentExtras.getParcelableExtra(intent, "com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT", Intent.class);
                // A success broadcast without a consent intent is dropped and does not restart
                // listening.
                if (intent2 != null) {
                    if (this.lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(LifecycleState.RESUMED)) {
                        this.launchConsent.invoke(intent2);
                        return;
                    } else {
                        // Replaces any intent parked earlier, so only the latest one is kept.
                        this.pendingConsent.setValue(intent2);
                        return;
                    }
                }
                return;
            }
            if (numValueOf != null && numValueOf.intValue() == 15) {
                this.startListening.invoke();
            }
        }
    }
}
