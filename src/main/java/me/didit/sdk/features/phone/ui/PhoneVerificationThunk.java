/*
 * Runs one of three no-argument phone actions picked by a selector fixed at construction; the
 * target's type must suit that selector.
 */
package me.didit.sdk.features.phone.ui;

import kotlin.jvm.functions.Function0;
import me.didit.sdk.features.phone.PhoneCoordinator;

import unnamed.l43;

public final class PhoneVerificationThunk implements Function0 {
    public final Object target;
    // Chooses which of the merged lambda bodies invoke runs
    public final byte selector;

    public PhoneVerificationThunk(Object obj, byte selector) {
        this.selector = selector;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        byte b = this.selector;
        Object obj = this.target;
        // Selectors 0 and 1 cast the target to l43, and any other value casts it to
        // PhoneCoordinator for sendCode, so a mismatched target throws ClassCastException.
        switch (b) {
            case 0:
                return PhoneVerificationViewKt$PhoneVerificationView$21.showCountryPicker((l43) obj);
            case 1:
                return PhoneVerificationViewKt$PhoneVerificationView$21.showChannelSelector((l43) obj);
            default:
                return PhoneVerificationViewKt$PhoneVerificationView$22.sendCode((PhoneCoordinator) obj);
        }
    }
}
