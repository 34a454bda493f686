package me.didit.sdk.core.nfc;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Loaded by reflection from the NFC module (see NfcStepRegistry), which needs a no-argument
 * constructor: whether this device can read an NFC chip.
 */
public interface NfcSupportProvider {
    boolean isAvailable(@NonNull Context context);
}
