/*
 * Back callback constructed disabled with an empty handler, so it intercepts nothing while
 * disabled.
 */
package me.didit.sdk.ui;

import androidx.activity.OnBackPressedCallback;

public final class VerificationActivity$onCreate$3 extends OnBackPressedCallback {
    public VerificationActivity$onCreate$3() {
        super(false);
    }

    @Override
    public void handleOnBackPressed() {
    }
}
