/*
 * A zero-argument click action that binds a callback and one item when it is built. On invoke it
 * hands both to a click handler chosen by the byte kind and returns that handler's result.
 */
package me.didit.sdk.features.document.components;

import me.didit.sdk.models.Country;
import me.didit.sdk.models.DocumentType;

import unnamed.ActionCallback;
import unnamed.ActionsHolder;

public final class ItemClickAction implements ActionCallback {
    public final byte kind;
    public final ActionsHolder callback;
    public final Object argument;

    public ItemClickAction(byte kind, ActionsHolder lambda, Object argument) {
        this.kind = kind;
        this.callback = lambda;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        byte functionKind = kind;
        Object argument = this.argument;
        ActionsHolder lambda = this.callback;
        // Kind 0 casts the item to ChooseWallet for walletClickEntry, kind 1 casts it to
        // DocumentType for documentClickEntry, and any other kind casts it to Country for
        // selectCountry. The callback is always passed unchanged as the first argument.
        switch (functionKind) {
            case 0:
                return WalletChoicesContent.walletClickEntry(lambda, (ChooseWallet) argument);
            case 1:
                return DocumentChoicesContent.documentClickEntry(lambda, (DocumentType) argument);
            default:
                return CountrySelectionModalKt.selectCountry(lambda, (Country) argument);
        }
    }
}
