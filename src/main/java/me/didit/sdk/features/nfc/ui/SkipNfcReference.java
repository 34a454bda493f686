/*
 * Zero-argument reference bound to an NfcCoordinator and usable as an ActionCallback; invoke runs
 * skipNfc on the bound receiver and returns Unit.
 */
package me.didit.sdk.features.nfc.ui;

import me.didit.sdk.features.nfc.NfcCoordinator;

import unnamed.ActionCallback;
import unnamed.FunctionReference;
import unnamed.Unit;

final class SkipNfcReference extends FunctionReference implements ActionCallback {
    public SkipNfcReference(Object boundReceiver) {
        super(0, boundReceiver, NfcCoordinator.class, "skipNfc", "skipNfc()V", 0);
    }

    public final void invoke_2() {
        ((NfcCoordinator) receiver).skipNfc();
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }
}
