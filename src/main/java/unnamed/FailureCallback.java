// Stands for the R8-merged lambda class of task failure listeners; kind 14 logs a failed SMS User
// Consent start (SmsUserConsentKt.onStartFailure).
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

import me.didit.sdk.features.phone.SmsUserConsentKt;

public final class FailureCallback implements OnFailureListener {
    public FailureCallback(byte kind) {
    }

    @Override
    public void onFailure(Exception e) {
        SmsUserConsentKt.onStartFailure(e);
    }
}
