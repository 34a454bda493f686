// Stands for the Tap and Pay library's firstparty.zzx, a result its service callbacks receive.
package com.google.android.gms.tapandpay.firstparty;

import unnamed.EmptySafeParcel;

public final class zzx extends EmptySafeParcel {
    public static final Creator<zzx> CREATOR = new Creator<>(zzx::new);
}
