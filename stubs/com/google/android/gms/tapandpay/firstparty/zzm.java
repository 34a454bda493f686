// Stands for the Tap and Pay library's firstparty.zzm, a result its service callbacks receive.
package com.google.android.gms.tapandpay.firstparty;

import unnamed.EmptySafeParcel;

public final class zzm extends EmptySafeParcel {
    public static final Creator<zzm> CREATOR = new Creator<>(zzm::new);
}
