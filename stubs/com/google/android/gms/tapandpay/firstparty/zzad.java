// Stands for the Tap and Pay library's firstparty.zzad, a result its service callbacks receive.
package com.google.android.gms.tapandpay.firstparty;

import unnamed.EmptySafeParcel;

public final class zzad extends EmptySafeParcel {
    public static final Creator<zzad> CREATOR = new Creator<>(zzad::new);
}
