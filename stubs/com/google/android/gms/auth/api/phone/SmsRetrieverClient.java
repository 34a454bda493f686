// Stands for com.google.android.gms.auth.api.phone.SmsRetrieverClient (play-services-auth-api-phone,
// not served here). There is no Play services SMS listener on this machine: starting User Consent
// succeeds and no SMS_RETRIEVED broadcast follows unless something sends one, as when no matching
// SMS arrives on a device.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {
    private final Context context;

    SmsRetrieverClient(Context context) {
        this.context = context;
    }

    /** Listens for one SMS from senderPhoneNumber (any sender when null) and asks for consent. */
    public Task<Void> startSmsUserConsent(String senderPhoneNumber) {
        return Tasks.forResult(null);
    }
}
