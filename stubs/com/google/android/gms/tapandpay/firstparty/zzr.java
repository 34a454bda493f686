// Stands for the Tap and Pay library's firstparty.zzr, a result its service callbacks receive.
package com.google.android.gms.tapandpay.firstparty;

import unnamed.EmptySafeParcel;

public final class zzr extends EmptySafeParcel {
    public static final Creator<zzr> CREATOR = new Creator<>(zzr::new);
}
