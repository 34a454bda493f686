// Stands for play-services-auth's Identity RevokeAccessRequest (not served here): a request to revoke access, with no field read here.
package com.google.android.gms.auth.api.identity;

import unnamed.EmptySafeParcel;

public final class RevokeAccessRequest extends EmptySafeParcel {
}
