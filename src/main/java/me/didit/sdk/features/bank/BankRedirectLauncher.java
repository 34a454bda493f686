package me.didit.sdk.features.bank;

import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ActionsHolder;
import unnamed.ActivityRegistry;
import unnamed.IntentContract;
import unnamed.LaunchHandle;
import unnamed.Registration;

/**
 * Launches bank redirect intents through an activity-result registry, one
 * registration per key, and reports the key back once its result arrives.
 */
public final class BankRedirectLauncher {

    private final ActivityRegistry registry;
    private final Map<String, Registration> launches = new LinkedHashMap<>();

    public BankRedirectLauncher(@NonNull ActivityRegistry registry) {
        this.registry = registry;
    }

    /**
     * Launch [intent] under [key]; when its result arrives the registration is
     * dropped and [actions] receives the key. False when launching throws, in
     * which case the registration is dropped and no callback fires.
     */
    public boolean launch(@NonNull Intent intent, @NonNull String key, @NonNull ActionsHolder actions) {
        // The registry key is prefixed so these registrations stay apart from other users of the
        // same registry.
        LaunchHandle handle = registry.register(
                "didit-bank-" + key,
                new IntentContract((byte) 5),
                result -> {
                    // Unregisters before notifying, so when actions run the key is no longer
                    // pending.
                    Registration stored = launches.remove(key);
                    if (stored != null) stored.unregister();
                    actions.invoke(key);
                }
        );
        // Stored before launching, so a failed launch, an early result or close() can find the
        // registration.
        launches.put(key, handle);
        try {
            handle.launch(intent);
            return true;
        } catch (Exception error) {
            Registration stored = launches.remove(key);
            if (stored != null) stored.unregister();
            return false;
        }
    }

    /** Unregister every launch still waiting. */
    public void close() {
        // Clears the map after unregistering, so a later result for these keys finds nothing to
        // remove.
        for (Registration each : launches.values()) each.unregister();
        launches.clear();
    }
}
