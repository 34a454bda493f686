// Stands for the Tap and Pay issuer's CreatePushProvisionSessionRequest, with no field read here.
package com.google.android.gms.tapandpay.issuer;

import unnamed.EmptySafeParcel;

public final class CreatePushProvisionSessionRequest extends EmptySafeParcel {
}
