// Stands for the R8-merged lambda class that launches an activity-result launcher with its argument;
// kind 15 is SmsUserConsentKt's consent prompt.
package unnamed;

import android.content.Intent;

import me.didit.sdk.features.phone.SmsUserConsentKt;

public final class CaptureStateLauncher implements ActionsHolder {
    private final CaptureState launcher;

    public CaptureStateLauncher(CaptureState launcher, byte kind) {
        this.launcher = launcher;
    }

    @Override
    public Object invoke(Object intent) {
        SmsUserConsentKt.launchConsent(launcher, (Intent) intent);
        return Unit.INSTANCE;
    }
}
