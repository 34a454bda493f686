/*
 * Casts its argument to TextDelegate and forwards it to invokeClearSemantics on the NfcProblemView
 * singleton.
 */
package me.didit.sdk.features.nfc.ui;

import unnamed.ActionsHolder;
import unnamed.TextDelegate;

public final class ProblemViewPreviewAdapter implements ActionsHolder {
    @Override
    public final Object invoke(Object obj) {
        return ComposableSingletons$NfcProblemViewKt$1.invokeClearSemantics((TextDelegate) obj);
    }
}
