/*
 * Builds a User-Agent string from the SDK name and version, the Android release and the device
 * model, adding "; Mobile" when the device is not a tablet.
 */
package me.didit.sdk.core.network;

import android.content.res.Resources;
import android.os.Build;

public final class SdkUserAgent {
    public static final int $stable = 0;
    public static final SdkUserAgent INSTANCE = new SdkUserAgent();
    private static final int TABLET_MIN_WIDTH_DP = 600;

    private SdkUserAgent() {}

    public final String getValue() {
        String string = "VerifySDK-Android/4.11.0 (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL;
        if (INSTANCE.isTablet()) {
            return string + ")";
        }
        return string + "; Mobile)";
    }

    /**
     * Uses the system Resources configuration; for example, 411 dp gives a phone and "; Mobile)",
     * while 600 dp or more counts as a tablet.
     */
    private final boolean isTablet() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
