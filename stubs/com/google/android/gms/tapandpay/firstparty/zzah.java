// Stands for the Tap and Pay library's firstparty.zzah, a result its service callbacks receive.
package com.google.android.gms.tapandpay.firstparty;

import unnamed.EmptySafeParcel;

public final class zzah extends EmptySafeParcel {
    public static final Creator<zzah> CREATOR = new Creator<>(zzah::new);
}
