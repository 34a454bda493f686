// Stands for the R8-merged lambda class of no-argument actions on a context; kind 10 starts SMS User
// Consent listening (SmsUserConsentKt.startSmsUserConsent).
package unnamed;

import android.content.Context;

import me.didit.sdk.features.phone.SmsUserConsentKt;

public final class StartListeningAction implements ActionCallback {
    private final Context context;

    public StartListeningAction(Context context, byte kind) {
        this.context = context;
    }

    @Override
    public Object invoke() {
        SmsUserConsentKt.startSmsUserConsent(context);
        return Unit.INSTANCE;
    }
}
