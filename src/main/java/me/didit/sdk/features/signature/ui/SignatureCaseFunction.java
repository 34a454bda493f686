/*
 * Holds only a selector, with no captured state, and maps one argument to one of three handlers: a
 * Long for the document viewer, or a TextDelegate for the decline sheet or the keyboard toolbar.
 */
package me.didit.sdk.features.signature.ui;

import unnamed.ActionsHolder;
import unnamed.TextDelegate;

// Dispatches to one of several lambdas, chosen by $arity.
public final class SignatureCaseFunction implements ActionsHolder {
    public final byte $arity;

    public SignatureCaseFunction(byte b) {
        this.$arity = b;
    }

    @Override // unnamed.ActionsHolder
    public final Object invoke(Object obj) {
        // Only 0 and 1 are matched exactly; 2 and every other value reach the toolbar handler.
        switch (this.$arity) {
            case 0:
                return SignatureDocumentViewerKt$SignatureDocumentViewer$3$2$3$1$1.invoke$lambda$4$lambda$1$lambda$0((Long) obj);
            case 1:
                return SignatureStepViewKt$DeclineSheet$2.Sheet$lambda$9$lambda$5$lambda$4((TextDelegate) obj);
            default:
                return SignatureStepViewKt$SummaryScreen$4.KeyboardToolbar$lambda$12$lambda$11((TextDelegate) obj);
        }
    }
}
