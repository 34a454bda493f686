// Stands for the Tap and Pay library's firstparty.zzav, a result its service callbacks receive.
package com.google.android.gms.tapandpay.firstparty;

import unnamed.EmptySafeParcel;

public final class zzav extends EmptySafeParcel {
    public static final Creator<zzav> CREATOR = new Creator<>(zzav::new);
}
