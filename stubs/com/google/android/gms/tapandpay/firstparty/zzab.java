// Stands for the Tap and Pay library's firstparty.zzab, a result its service callbacks receive.
package com.google.android.gms.tapandpay.firstparty;

import unnamed.EmptySafeParcel;

public final class zzab extends EmptySafeParcel {
    public static final Creator<zzab> CREATOR = new Creator<>(zzab::new);
}
