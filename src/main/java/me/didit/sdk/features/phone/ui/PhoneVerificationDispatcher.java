/*
 * Routes a one-argument phone callback to one of three
 * PhoneVerificationViewKt$PhoneVerificationView$21 methods, each given the captured coordinator,
 * with the selector fixed at construction.
 */
package me.didit.sdk.features.phone.ui;

import kotlin.jvm.functions.Function1;
import me.didit.sdk.features.phone.PhoneCoordinator;
import me.didit.sdk.models.session.PhoneChannel;


public final class PhoneVerificationDispatcher implements Function1 {
    // Chooses which of the merged lambda bodies invoke runs
    public final byte selector;
    public final PhoneCoordinator $coordinator;

    public PhoneVerificationDispatcher(PhoneCoordinator coordinator, byte selector) {
        this.selector = selector;
        this.$coordinator = coordinator;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.selector;
        PhoneCoordinator phoneCoordinator = this.$coordinator;
        // Selector 0 expects a String number, 1 a PhoneChannel, and any other value a String code;
        // an argument of the wrong type throws ClassCastException, so callers must pair each
        // selector with its argument.
        switch (b) {
            case 0:
                return PhoneVerificationViewKt$PhoneVerificationView$21.updatePhoneNumber(phoneCoordinator, (String) obj);
            case 1:
                return PhoneVerificationViewKt$PhoneVerificationView$21.selectChannel(phoneCoordinator, (PhoneChannel) obj);
            default:
                return PhoneVerificationViewKt$PhoneVerificationView$21.verifyCode(phoneCoordinator, (String) obj);
        }
    }
}
