package me.didit.sdk.features.nfc

import android.content.Context
import me.didit.sdk.core.nfc.NfcSupportProvider

/** Default [NfcSupportProvider], loaded by `NfcStepRegistry`: the device's NFC availability. */
class DefaultNfcSupportProvider : NfcSupportProvider {
    override fun isAvailable(context: Context): Boolean = NfcAvailability.isAvailable(context)
}
