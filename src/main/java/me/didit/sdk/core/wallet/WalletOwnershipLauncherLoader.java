package me.didit.sdk.core.wallet;

import android.util.Log;

import androidx.annotation.Nullable;

import java.lang.reflect.Constructor;

import me.didit.sdk.core.utils.SdkLogger;

import unnamed.HashCombiner;

/**
 * Loads the optional native wallet-ownership launcher by reflection so the core
 * artifact has no compile-time dependency on the wallet module.
 *
 * Returns {@code null} when the implementation is not on the classpath (the
 * module is not bundled) or cannot be created.
 */
public final class WalletOwnershipLauncherLoader {

    /**
     * Single shared loader; create() builds a new launcher on every call.
     */
    public static final WalletOwnershipLauncherLoader INSTANCE = new WalletOwnershipLauncherLoader();

    private static final String IMPL_CLASS = "me.didit.sdk.walletownership.WalletOwnershipEntry";

    private WalletOwnershipLauncherLoader() {
    }

    /**
     * Create the native launcher when [IMPL_CLASS] is present on the classpath.
     * Failures are logged when SDK logging is enabled and return {@code null}.
     */
    @Nullable
    public static WalletOwnershipLauncher create() {
        try {
            // Throws ClassNotFoundException when the wallet module is not on the classpath, which
            // is the expected case handled first below.
            Class<?> clazz = Class.forName(IMPL_CLASS);
            Constructor<?> ctor = clazz.getDeclaredConstructor();
            // The implementation needs a no-argument constructor; a missing or inaccessible one
            // throws and ends in the generic branch.
            Object instance = ctor.newInstance();
            // A class that does not implement the interface fails this cast and also yields null.
            return (WalletOwnershipLauncher) instance;
        } catch (ClassNotFoundException expected) {
            // Module not bundled — web-only wallet ownership.
            if (SdkLogger.INSTANCE.isEnabled()) {
                Log.i(
                        "DiditSDK",
                        "[WalletOwnershipLauncherLoader] Native wallet-ownership not bundled; "
                                + "web flow only. Add 'me.didit:didit-sdk-wallet' to enable."
                );
            }
            return null;
        } catch (Throwable t) {
            if (SdkLogger.INSTANCE.isEnabled()) {
                HashCombiner.logJoined(
                        "[WalletOwnershipLauncherLoader] Failed to load native wallet-ownership launcher: ",
                        t.getMessage(),
                        "DiditSDK"
                );
            }
            return null;
        }
    }
}
