// Stands for the Tap and Pay library's quickaccesswallet.QuickAccessWalletConfig, a result its service callbacks receive.
package com.google.android.gms.tapandpay.quickaccesswallet;

import unnamed.EmptySafeParcel;

public final class QuickAccessWalletConfig extends EmptySafeParcel {
    public static final Creator<QuickAccessWalletConfig> CREATOR = new Creator<>(QuickAccessWalletConfig::new);
}
