package me.didit.sdk.features.document.components;

import unnamed.ActionCallback;
import unnamed.ActionsHolder;

/**
 * A choice row's click on the choose-ID screen: hands the row's item (kind 0 a wallet, kind 1 a
 * document type) to the screen's callback.
 */
final class ChoiceClick implements ActionCallback {
    private final ActionsHolder callback;
    private final Object item;

    ChoiceClick(byte kind, ActionsHolder callback, Object item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public Object invoke() {
        return callback.invoke(item);
    }
}
