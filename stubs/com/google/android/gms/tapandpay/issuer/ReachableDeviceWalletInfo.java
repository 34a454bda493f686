// Stands for the Tap and Pay library's issuer.ReachableDeviceWalletInfo, a result its service callbacks receive.
package com.google.android.gms.tapandpay.issuer;

import unnamed.EmptySafeParcel;

public final class ReachableDeviceWalletInfo extends EmptySafeParcel {
    public static final Creator<ReachableDeviceWalletInfo> CREATOR = new Creator<>(ReachableDeviceWalletInfo::new);
}
