// Stands for the Tap and Pay library's firstparty.zzbd, a result its service callbacks receive.
package com.google.android.gms.tapandpay.firstparty;

import unnamed.EmptySafeParcel;

public final class zzbd extends EmptySafeParcel {
    public static final Creator<zzbd> CREATOR = new Creator<>(zzbd::new);
}
