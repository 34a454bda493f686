/*
 * Two-argument function that renders one of three screens chosen by kind: a bank step for 0,
 * biometric consent for 1, and a JPKI screen for any other value. The fields captured at
 * construction are forwarded unchanged, and payload and extra are cast to the types each renderer
 * needs. The two invoke arguments become the composer handle and an Integer.
 */
package unnamed;

import me.didit.sdk.features.bank.BankState;
import me.didit.sdk.features.bank.ui.BankActions;
import me.didit.sdk.features.bank.ui.BankStepViewKt;
import me.didit.sdk.features.consent.ui.ConsentUiJoinKt;
import me.didit.sdk.features.nfc.NfcCoordinator;
import me.didit.sdk.features.nfc.ui.NfcUiJoinKt;

public final class ScreenLambda5 implements BinaryFunction {
    public final byte kind;
    public final int columns;
    public final int rows;
    public final ActionCallback style;
    public final Object payload;
    public final Object extra;
    public final int flags;

    /**
     * This constructor always sets kind to 1, the biometric consent branch, which matches its
     * typed payload and extra parameters.
     */
    public ScreenLambda5(int columns, int rows, ActionCallback style, ActionCallback payload, ActionsHolder extra, int flags) {
        this.kind = 1;
        this.columns = columns;
        this.rows = rows;
        this.style = style;
        this.payload = payload;
        this.extra = extra;
        this.flags = flags;
    }

    /**
     * General constructor: kind 0 expects a BankState payload with BankActions extra, and kinds
     * other than 0 or 1 expect an NfcCoordinator payload with an ActionCallback extra.
     */
    public ScreenLambda5(Object payload, int columns, int rows, ActionCallback style, Object extra, int flags, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.columns = columns;
        this.rows = rows;
        this.style = style;
        this.extra = extra;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        byte kind = this.kind;
        Object extra = this.extra;
        Object payload = this.payload;
        // A payload or extra whose type does not match the chosen kind is only detected here, as a
        // ClassCastException during invoke, not at construction.
        switch (kind) {
            case 0:
                return BankStepViewKt.renderBankStep((BankState) payload, this.columns, this.rows, this.style, (BankActions) extra, this.flags, (ComposerHandle) o, (Integer) o1);
            case 1:
                return ConsentUiJoinKt.renderBiometricConsent(this.columns, this.rows, this.style, (ActionCallback) payload, (ActionsHolder) extra, this.flags, (ComposerHandle) o, (Integer) o1);
            default:
                return NfcUiJoinKt.renderJpkiScreen((NfcCoordinator) payload, this.columns, this.rows, this.style, (ActionCallback) extra, this.flags, (ComposerHandle) o, (Integer) o1);
        }
    }
}
