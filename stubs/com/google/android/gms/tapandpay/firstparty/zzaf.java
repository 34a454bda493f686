// Stands for the Tap and Pay library's firstparty.zzaf, a result its service callbacks receive.
package com.google.android.gms.tapandpay.firstparty;

import unnamed.EmptySafeParcel;

public final class zzaf extends EmptySafeParcel {
    public static final Creator<zzaf> CREATOR = new Creator<>(zzaf::new);
}
