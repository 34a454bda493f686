// Stands for com.google.android.gms.auth.api.phone.SmsRetriever (play-services-auth-api-phone, not
// served here): hands out the client that starts SMS User Consent.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

public final class SmsRetriever {
    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Context context) {
        return new SmsRetrieverClient(context);
    }
}
