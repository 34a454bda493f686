/*
 * Stores the still JPEG quality for each camera id. A static ConcurrentHashMap, shared by every
 * instance in the process, is checked first, and SharedPreferences is read only on a miss. A value
 * found on disk is copied into the map. Writes update the map and reach disk only when the value
 * changed. Because the disk key includes the build fingerprint, values saved under another system
 * build are not found.
 */
package me.didit.sdk.features.face.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.ConstructorMarker;
import unnamed.ContextLambda;
import unnamed.LazyValue;
import unnamed.SynchronizedLazyValue;

/**
 * Persists the still JPEG quality per camera in SharedPreferences under
 * {@code still_jpeg_quality|<fingerprint>|<cameraId>}, with a process-wide in-memory cache.
 */
public final class PreferencesStillQualityStore implements StillQualityStore {

    private static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Keyed by camera id alone. That is enough here because Build.FINGERPRINT, the other part of
     * the disk key, is fixed for a running process.
     */
    private static final ConcurrentHashMap<String, Integer> memory = new ConcurrentHashMap<>();

    private final LazyValue preferences$delegate;

    public PreferencesStillQualityStore(Context context) {
        ContextLambda provider = new ContextLambda(context, (byte) 9);
        this.preferences$delegate = new SynchronizedLazyValue(provider);
    }

    public static SharedPreferences openPreferences(Context context) {
        return preferences_delegate$lambda$0(context);
    }

    private static SharedPreferences preferences_delegate$lambda$0(Context context) {
        // Opening through the application context keeps the preferences independent of the
        // lifetime of the passed-in context.
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private SharedPreferences getPreferences() {
        return (SharedPreferences) preferences$delegate.getValue();
    }

    private String key(String cameraId) {
        return KEY_PREFIX + Build.FINGERPRINT + '|' + cameraId;
    }

    @Override
    public Integer get(String cameraId) {
        Integer cached = memory.get(cameraId);
        if (cached != null) {
            return cached;
        }
        String key = key(cameraId);
        // getInt cannot tell a stored 0 from a missing key, so contains is checked first. A
        // missing key yields null rather than 0.
        if (getPreferences().contains(key)) {
            int fromDisk = getPreferences().getInt(key, 0);
            memory.put(cameraId, fromDisk);
            return fromDisk;
        }
        return null;
    }

    @Override
    public void put(String cameraId, int quality) {
        Integer previous = memory.put(cameraId, quality);
        // Comparing with == unboxes previous to int. For example, put("1", 90) followed by
        // put("1", 90) writes to disk only once.
        if (previous != null && previous == quality) {
            return; // already stored — skip the disk write
        }
        // apply() commits to memory at once and writes to disk asynchronously.
        getPreferences().edit().putInt(key(cameraId), quality).apply();
    }

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
            this();
        }

        public ConcurrentHashMap<String, Integer> getMemory() {
            return memory;
        }

        private Companion() {
        }
    }

    @Deprecated public static final String PREFERENCES = "me.didit.sdk.face_camera";
    @Deprecated public static final String KEY_PREFIX = "still_jpeg_quality|";
}
