// Stands for the Tap and Pay library's firstparty.zzv, a result its service callbacks receive.
package com.google.android.gms.tapandpay.firstparty;

import unnamed.EmptySafeParcel;

public final class zzv extends EmptySafeParcel {
    public static final Creator<zzv> CREATOR = new Creator<>(zzv::new);
}
