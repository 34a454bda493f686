package me.didit.sdk.features.nfc

import android.app.Activity

// Join for unnamed.LambdaDispatcher (kind 12): DefaultNfcStepRenderer's start of scanning on the
// screen's activity as a function.

/** Starts scanning on the activity. */
internal fun startScanningIfActivity(activity: Activity, coordinator: NfcCoordinator): Any {
    coordinator.startScanning(activity)
    return Unit
}
