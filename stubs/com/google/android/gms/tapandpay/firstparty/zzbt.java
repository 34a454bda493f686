// Stands for the Tap and Pay library's firstparty.zzbt, a result its service callbacks receive.
package com.google.android.gms.tapandpay.firstparty;

import unnamed.EmptySafeParcel;

public final class zzbt extends EmptySafeParcel {
    public static final Creator<zzbt> CREATOR = new Creator<>(zzbt::new);
}
