// Stands for appcompat's AutoNightModeManager receiver: each broadcast its filter lets through calls back the manager's onChange (ReceiverHolder's clear, as R8 renamed it).
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class FilterReceiver extends BroadcastReceiver {
    private final ReceiverHolder manager;

    public FilterReceiver(ReceiverHolder manager, byte kind) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        manager.clear();
    }
}
