/*
 * Feeds new input text into one of five handlers, each given the shared MutableStateHolder and the
 * string. Kinds 0 and 1 update the two deposit amounts, kinds 2 and 3 the two microdeposits, and
 * any other kind the country search query.
 */
package me.didit.sdk.features.bank.ui;

import unnamed.ActionsHolder;
import unnamed.MutableStateHolder;

// Text-change callback; the kind byte picks which input field is updated.
public final class BankStringCallback implements ActionsHolder {
    public final byte $kind;
    public final MutableStateHolder scope;

    public BankStringCallback(MutableStateHolder mutableStateHolder, byte b) {
        this.$kind = b;
        this.scope = mutableStateHolder;
    }

    @Override
    public final Object invoke(Object it) {
        byte b = this.$kind;
        MutableStateHolder mutableStateHolder = this.scope;
        // The cast runs before the switch, so every kind needs a String argument. A null argument
        // passes the cast and reaches the handler as null.
        String str = (String) it;
        switch (b) {
            case (byte) 0:
                return BankFallbackScreensKt$DepositAmountsScreen$2.onFirstAmountChanged(mutableStateHolder, str);
            case (byte) 1:
                return BankFallbackScreensKt$DepositAmountsScreen$2.onSecondAmountChanged(mutableStateHolder, str);
            case (byte) 2:
                return BankFallbackScreensKt$MicrodepositScreen$3.onFirstDepositChanged(mutableStateHolder, str);
            case (byte) 3:
                return BankFallbackScreensKt$MicrodepositScreen$3.onSecondDepositChanged(mutableStateHolder, str);
            default:
                return BankStepViewKt$CountryScreen$1.onQueryChanged(mutableStateHolder, str);
        }
    }
}
