/*
 * An empty companion holder whose public constructor takes a marker and delegates to the private
 * one.
 */
package com.eltaro.cloudmining;

import unnamed.ConstructorMarker;

public final class WalletProvisioningChannel$Companion {
    public WalletProvisioningChannel$Companion(ConstructorMarker marker) {
        this();
    }

    private WalletProvisioningChannel$Companion() {}
}
