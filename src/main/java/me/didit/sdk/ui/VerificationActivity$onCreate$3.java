package me.didit.sdk.ui;

import unnamed.u93;

public final class VerificationActivity$onCreate$3 extends u93 {
    /**
     * Built with false. handleOnBackPressed does nothing when invoked.
     */
    public VerificationActivity$onCreate$3() {
        super(false);
    }

    @Override
    public void handleOnBackPressed() {
    }
}
