// Stands for the R8-merged lambda class of activity-result handlers; kind 6 is SmsUserConsentKt's
// consent result (armed key, restart callback, armKey, digitCount and onCode states).
package unnamed;

import me.didit.sdk.features.phone.SmsUserConsentKt;

public final class ConsentArmer implements ActionsHolder {
    private final ArmedKey armedKey;
    private final ActionCallback restart;
    private final MutableStateHolder armKey;
    private final MutableStateHolder digitCount;
    private final MutableStateHolder onCode;

    public ConsentArmer(ArmedKey armedKey, ActionCallback restart, MutableStateHolder armKey,
            MutableStateHolder digitCount, MutableStateHolder onCode, byte kind) {
        this.armedKey = armedKey;
        this.restart = restart;
        this.armKey = armKey;
        this.digitCount = digitCount;
        this.onCode = onCode;
    }

    @Override
    public Object invoke(Object result) {
        return SmsUserConsentKt.onConsentResult(armedKey, restart, armKey, digitCount, onCode, (ActivityResult) result);
    }
}
