/*
 * A one-argument callback that casts its argument to String and returns the result of
 * IdMethodsFlowScreensKt$BankTile$initials$1.firstLetter.
 */
package me.didit.sdk.features.idmethods.ui;

import unnamed.ActionsHolder;

public final class InitialsMapper implements ActionsHolder {
    @Override // unnamed.ActionsHolder
    public final Object invoke(Object obj) {
        return IdMethodsFlowScreensKt$BankTile$initials$1.firstLetter((String) obj);
    }
}
