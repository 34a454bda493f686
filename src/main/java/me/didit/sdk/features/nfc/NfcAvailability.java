/*
 * Answers whether the device has an NFC adapter, whether it is switched on, and where its antenna
 * sits, asking the system NFC service through the given Context on each call. Nothing is cached,
 * so each result reflects the device's state at the time of the call. isAvailable returns true at
 * once for a sandbox session, so in sandbox isPassportReadingAvailable depends only on isEnabled.
 * getAntennaPosition falls back to MIDDLE whenever any piece of antenna data is missing.
 */
package me.didit.sdk.features.nfc;

import android.content.Context;
import android.nfc.AvailableNfcAntenna;
import android.nfc.NfcAdapter;
import android.nfc.NfcAntennaInfo;
import android.nfc.NfcManager;
import android.os.Build;

import java.util.List;

import me.didit.sdk.DiditSdk;
import me.didit.sdk.features.nfc.models.NfcAntennaPosition;
import me.didit.sdk.models.session.SessionStepData;

import unnamed.nj0;

/** Static, read-only probes of NFC capability and the NFC antenna's position. */
public final class NfcAvailability {

    public static final NfcAvailability INSTANCE = new NfcAvailability();

    private NfcAvailability() {
    }

    public static NfcAdapter getAdapter(Context context) {
        Object systemService = context.getSystemService("nfc");
        // A missing service, or one of another type, becomes null here instead of throwing a
        // ClassCastException.
        NfcManager manager = (NfcManager) (systemService instanceof NfcManager ? systemService : null);
        return manager != null ? manager.getDefaultAdapter() : null;
    }

    public static NfcAntennaPosition getAntennaPosition(Context context) {
        // Antenna info is only available from API 34.
        if (Build.VERSION.SDK_INT < 34) return NfcAntennaPosition.MIDDLE;
        NfcAdapter adapter = getAdapter(context);
        if (adapter == null) return NfcAntennaPosition.MIDDLE;
        NfcAntennaInfo info = adapter.getNfcAntennaInfo();
        if (info == null) return NfcAntennaPosition.MIDDLE;
        int deviceHeight = info.getDeviceHeight();
        // Guards the division below, where a zero height would give an infinite or NaN ratio.
        if (deviceHeight <= 0) return NfcAntennaPosition.MIDDLE;
        // Scale the first antenna's Y position by the device height.
        List<AvailableNfcAntenna> availableNfcAntennas = info.getAvailableNfcAntennas();
        AvailableNfcAntenna firstOrNull = nj0.B(availableNfcAntennas);
        if (firstOrNull == null) return NfcAntennaPosition.MIDDLE;
        // The ratio is the antenna's vertical position as a fraction of the device height.
        float locationY = (float) firstOrNull.getLocationY() / deviceHeight;

        // Example: locationY 700 over height 2400 gives about 0.29, so TOP. 800 gives 0.333, which
        // is not below 0.33, so MIDDLE. 1800 gives 0.75, so BOTTOM.
        return locationY < 0.33f
                ? NfcAntennaPosition.TOP
                : locationY < 0.66f ? NfcAntennaPosition.MIDDLE : NfcAntennaPosition.BOTTOM;
    }

    public static boolean isAvailable(Context context) {
        // A sandbox session has no real adapter to check.
        SessionStepData data = DiditSdk.INSTANCE.getSessionStepData$sdk_core_release();
        if (data != null && data.isSandbox()) return true;
        Object systemService = context.getSystemService("nfc");
        NfcManager manager = (NfcManager) (systemService instanceof NfcManager ? systemService : null);
        return (manager != null ? manager.getDefaultAdapter() : null) != null;
    }

    public static boolean isEnabled(Context context) {
        NfcAdapter adapter;
        Object systemService = context.getSystemService("nfc");
        NfcManager manager = (NfcManager) (systemService instanceof NfcManager ? systemService : null);
        // True only when the service, a default adapter and its enabled flag are all present. Any
        // missing link yields false.
        return (manager == null || (adapter = manager.getDefaultAdapter()) == null || !adapter.isEnabled()) ? false : true;
    }

    // Whether this device can read a chipped passport, which needs both NFC
    // hardware and the adapter switched on.
    public static boolean isPassportReadingAvailable(Context context) {
        return isAvailable(context) && isEnabled(context);
    }
}
