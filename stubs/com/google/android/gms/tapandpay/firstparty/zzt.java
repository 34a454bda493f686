// Stands for the Tap and Pay library's firstparty.zzt, a result its service callbacks receive.
package com.google.android.gms.tapandpay.firstparty;

import unnamed.EmptySafeParcel;

public final class zzt extends EmptySafeParcel {
    public static final Creator<zzt> CREATOR = new Creator<>(zzt::new);
}
