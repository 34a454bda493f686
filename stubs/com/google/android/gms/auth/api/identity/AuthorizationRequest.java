// Stands for play-services-auth's Identity AuthorizationRequest (not served here): an authorization request, with no field read here.
package com.google.android.gms.auth.api.identity;

import unnamed.EmptySafeParcel;

public final class AuthorizationRequest extends EmptySafeParcel {
}
