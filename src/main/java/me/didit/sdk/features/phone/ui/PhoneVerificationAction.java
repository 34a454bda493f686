/*
 * Packs two no-argument phone actions into one class: the constructor used sets the selector, and
 * invoke routes the stored coordinator and target to the matching
 * PhoneVerificationViewKt$PhoneVerificationView$21 method.
 */
package me.didit.sdk.features.phone.ui;

import kotlin.jvm.functions.Function0;
import me.didit.sdk.features.phone.PhoneCoordinator;

import unnamed.l43;
import unnamed.vh4;

public final class PhoneVerificationAction implements Function0 {
    public final Object target;
    public final PhoneCoordinator coordinator;
    // 0 when built from a vh4, 1 when built from an l43 state
    public final byte selector;

    /**
     * Selector 1: the target is an l43 state that is later handed to resendCode.
     */
    public PhoneVerificationAction(PhoneCoordinator phoneCoordinator, l43 state) {
        this.selector = 1;
        this.coordinator = phoneCoordinator;
        this.target = state;
    }

    @Override
    public final Object invoke() {
        byte b = this.selector;
        Object obj = this.target;
        PhoneCoordinator phoneCoordinator = this.coordinator;
        // The coordinator sits in a different argument position in each branch, and any selector
        // other than 0 takes the resendCode path.
        switch (b) {
            case 0:
                return PhoneVerificationViewKt$PhoneVerificationView$21.sendCodeAndHideKeyboard((vh4) obj, phoneCoordinator);
            default:
                return PhoneVerificationViewKt$PhoneVerificationView$21.resendCode(phoneCoordinator, (l43) obj);
        }
    }

    /**
     * Selector 0: the target is the vh4 controller passed to sendCodeAndHideKeyboard.
     */
    public PhoneVerificationAction(vh4 controller, PhoneCoordinator phoneCoordinator) {
        this.selector = 0;
        this.target = controller;
        this.coordinator = phoneCoordinator;
    }
}
