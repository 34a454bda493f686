package me.didit.sdk.core.wallet;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import unnamed.ActionsHolder;

/**
 * Contract the optional native wallet-ownership module fulfils. The core SDK
 * ships only this interface and {@link WalletOwnershipLauncherLoader}; the
 * native implementation is the class
 * {@code me.didit.sdk.walletownership.WalletOwnershipEntry}, loaded by
 * reflection when its artifact is bundled.
 */
public interface WalletOwnershipLauncher {

    /**
     * Wire the host [application] and the [sdkKey] into the native module.
     */
    void configure(@NonNull Application application, @NonNull String sdkKey);

    /**
     * Open the native wallet sign-in for an ownership [sessionId] (+ session
     * [token]) from the host [context], reporting through [actions].
     */
    void present(@NonNull Context context, @NonNull String sessionId, @NonNull String token, @NonNull ActionsHolder actions);
}
