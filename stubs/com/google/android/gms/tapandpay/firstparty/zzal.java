// Stands for the Tap and Pay library's firstparty.zzal, a result its service callbacks receive.
package com.google.android.gms.tapandpay.firstparty;

import unnamed.EmptySafeParcel;

public final class zzal extends EmptySafeParcel {
    public static final Creator<zzal> CREATOR = new Creator<>(zzal::new);
}
