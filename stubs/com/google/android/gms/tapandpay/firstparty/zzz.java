// Stands for the Tap and Pay library's firstparty.zzz, a result its service callbacks receive.
package com.google.android.gms.tapandpay.firstparty;

import unnamed.EmptySafeParcel;

public final class zzz extends EmptySafeParcel {
    public static final Creator<zzz> CREATOR = new Creator<>(zzz::new);
}
