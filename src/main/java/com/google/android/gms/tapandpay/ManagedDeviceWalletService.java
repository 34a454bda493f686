package com.google.android.gms.tapandpay;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.tapandpay.manageddevice.ManagedDeviceInfo;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.n46;

/**
 * Requests are passed to a single worker thread, so they run one at a time in submission order.
 */
public abstract class ManagedDeviceWalletService extends Service {
    private final ExecutorService zza = Executors.newSingleThreadExecutor();
    private final n46 zzb = new zzf(this);

    @Override
    public IBinder onBind(Intent intent) {
        return zzb;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tasks already queued still finish, but any task submitted through zza() after this is
        // rejected.
        this.zza.shutdown();
    }

    public final ExecutorService zza() {
        return zza;
    }

    /**
     * Subclasses implement these operations; the base class only owns the binder and the executor.
     */
    public abstract void sendMessage(String stableHardwareId, byte[] message);

    public abstract List<ManagedDeviceInfo> listDevices();

    public abstract PendingIntent showSetPin(final String stableHardwareId);

    public abstract boolean queryPinState(final String stableHardwareId);
}
