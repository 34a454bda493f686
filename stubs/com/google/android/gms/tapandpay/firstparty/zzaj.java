// Stands for the Tap and Pay library's firstparty.zzaj, a result its service callbacks receive.
package com.google.android.gms.tapandpay.firstparty;

import unnamed.EmptySafeParcel;

public final class zzaj extends EmptySafeParcel {
    public static final Creator<zzaj> CREATOR = new Creator<>(zzaj::new);
}
