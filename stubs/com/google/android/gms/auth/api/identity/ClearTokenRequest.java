// Stands for play-services-auth's Identity ClearTokenRequest (not served here): a request to clear a token, with no field read here.
package com.google.android.gms.auth.api.identity;

import unnamed.EmptySafeParcel;

public final class ClearTokenRequest extends EmptySafeParcel {
}
