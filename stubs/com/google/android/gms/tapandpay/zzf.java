// Stands for the Tap and Pay library's binder of ManagedDeviceWalletService: each call runs on the
// service's worker thread (code 2 showSetPin, 3 queryPinState, 4 listDevices, 5 sendMessage). The
// callback's protocol is not in the first commit, so no answer goes back to the caller.
package com.google.android.gms.tapandpay;

import unnamed.ManagedWalletCallbackProxy;
import unnamed.n46;

final class zzf extends n46 {
    private final ManagedDeviceWalletService service;

    zzf(ManagedDeviceWalletService service) {
        this.service = service;
    }

    @Override
    public void onStringCallback(String stableHardwareId, ManagedWalletCallbackProxy callback) {
        service.zza().execute(() -> service.showSetPin(stableHardwareId));
    }

    @Override
    public void onTokenCallback(String stableHardwareId, ManagedWalletCallbackProxy callback) {
        service.zza().execute(() -> service.queryPinState(stableHardwareId));
    }

    @Override
    public void onInitCallback(ManagedWalletCallbackProxy callback) {
        service.zza().execute(service::listDevices);
    }

    @Override
    public void onBytesCallback(String stableHardwareId, byte[] message, ManagedWalletCallbackProxy callback) {
        service.zza().execute(() -> service.sendMessage(stableHardwareId, message));
    }
}
