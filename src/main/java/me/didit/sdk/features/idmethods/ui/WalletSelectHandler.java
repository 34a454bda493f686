/*
 * Keeps a wallet name and a state holder, and forwards each String it receives, together with
 * both, to onPersonalCodeInput.
 */
package me.didit.sdk.features.idmethods.ui;

import unnamed.ActionsHolder;
import unnamed.MutableStateHolder;

public final class WalletSelectHandler implements ActionsHolder {
    public final String name;
    public final MutableStateHolder session;

    /**
     * The constructor takes the state holder first and the name second, the reverse of the order
     * in which the fields are declared.
     */
    public WalletSelectHandler(MutableStateHolder mutableStateHolder, String str) {
        this.name = str;
        this.session = mutableStateHolder;
    }

    @Override // unnamed.ActionsHolder
    public final Object invoke(Object obj) {
        MutableStateHolder mutableStateHolder = this.session;
        String str = (String) obj;
        return IdMethodsFlowScreensKt$WalletDirectView$2.onPersonalCodeInput(this.name, mutableStateHolder, str);
    }
}
