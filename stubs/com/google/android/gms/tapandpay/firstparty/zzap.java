// Stands for the Tap and Pay library's firstparty.zzap, a result its service callbacks receive.
package com.google.android.gms.tapandpay.firstparty;

import unnamed.EmptySafeParcel;

public final class zzap extends EmptySafeParcel {
    public static final Creator<zzap> CREATOR = new Creator<>(zzap::new);
}
