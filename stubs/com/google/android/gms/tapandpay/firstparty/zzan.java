// Stands for the Tap and Pay library's firstparty.zzan, a result its service callbacks receive.
package com.google.android.gms.tapandpay.firstparty;

import unnamed.EmptySafeParcel;

public final class zzan extends EmptySafeParcel {
    public static final Creator<zzan> CREATOR = new Creator<>(zzan::new);
}
