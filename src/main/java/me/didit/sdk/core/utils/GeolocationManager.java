/*
 * Publishes the country for the current session as a two-letter uppercase code through
 * detectedCountry. update switches session, keeps a valid backend country and otherwise falls back
 * to the device locale. reset clears everything. update and reset synchronize on INSTANCE, while
 * initialize only empties the old preferences file.
 */
package me.didit.sdk.core.utils;

import android.content.Context;

import java.util.Locale;

import unnamed.ActionEvent;
import unnamed.ClaimMarker;
import unnamed.MutableStateFlowHolder;
import unnamed.ReadOnlyStateFlow;
import unnamed.StateFlows;
import unnamed.StringUtils;

public final class GeolocationManager {
    public static final GeolocationManager INSTANCE = new GeolocationManager();
    private static final String LEGACY_PREFS_NAME = "didit_geolocation";
    private static String sessionId;
    private static String backendCountry;
    private static final MutableStateFlowHolder _detectedCountry = ClaimMarker.create(null);
    public static final ReadOnlyStateFlow<String> detectedCountry;

    private GeolocationManager() {
    }

    private String getDeviceLocaleCountry() {
        String country = Locale.getDefault().getCountry();
        String upperCase = country.toUpperCase(Locale.ROOT);
        return isAlpha2(upperCase) ? upperCase : null;
    }

    private boolean isAlpha2(String code) {
        if (code.length() != 2) return false;
        for (int index = 0; index < code.length(); index++) {
            char character = code.charAt(index);
            // '[' is the character right after 'Z', so only A to Z pass, e.g. "US" passes and "U1"
            // fails.
            if ('A' > character || character >= '[') return false;
        }
        return true;
    }

    public ReadOnlyStateFlow getDetectedCountry() {
        return detectedCountry;
    }

    public void initialize(Context context) {
        // Mode 0 is MODE_PRIVATE; every key in the old geolocation preferences file is removed.
        context.getApplicationContext().getSharedPreferences("didit_geolocation", 0).edit().clear().apply();
    }

    public static final int $stable = 8;

    synchronized public void reset() {
        sessionId = null;
        backendCountry = null;
        ((ActionEvent) _detectedCountry).setValue(null);
    }

    synchronized public void update(String newSessionId, String country) {
        // A new session id drops the previous session's backend country; a null id throws here.
        if (!newSessionId.equals(sessionId)) {
            sessionId = newSessionId;
            backendCountry = null;
        }
        // A null or invalid country, e.g. "USA", keeps any backend country already stored for this
        // session.
        if (country != null) {
            String trimmed = StringUtils.trim(country).toString();
            String upperCase = null;
            if (trimmed != null) {
                String newUpperCase = trimmed.toUpperCase(Locale.ROOT);
                if (isAlpha2(newUpperCase)) {
                    upperCase = newUpperCase;
                }
                if (upperCase != null) backendCountry = upperCase;
            }
        }
        ((ActionEvent) _detectedCountry).setValue(backendCountry == null ? getDeviceLocaleCountry() : backendCountry);
    }

    static {
        // Read-only view of the mutable flow, so only this class can change the value.
        detectedCountry = StateFlows.asStateFlow(((ActionEvent) _detectedCountry));
    }
}
