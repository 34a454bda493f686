// Stands for the R8-merged lambda class of restart blocks; this one recomposes SmsUserConsentEffect
// with its arguments.
package unnamed;

import kotlin.jvm.functions.Function2;

import me.didit.sdk.features.phone.SmsUserConsentKt;

public final class UpdateScopeBlock implements Function2 {
    private final int armKey;
    private final int digitCount;
    private final ActionsHolder onCode;
    private final int changed;

    public UpdateScopeBlock(int armKey, int digitCount, ActionsHolder onCode, int changed) {
        this.armKey = armKey;
        this.digitCount = digitCount;
        this.onCode = onCode;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        return SmsUserConsentKt.recompose(armKey, digitCount, onCode, changed, (Composer) composer, ((Integer) ignored).intValue());
    }
}
