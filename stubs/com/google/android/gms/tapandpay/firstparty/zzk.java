// Stands for the Tap and Pay library's firstparty.zzk, a result its service callbacks receive.
package com.google.android.gms.tapandpay.firstparty;

import unnamed.EmptySafeParcel;

public final class zzk extends EmptySafeParcel {
    public static final Creator<zzk> CREATOR = new Creator<>(zzk::new);
}
