/*
 * Zero-argument ActionCallback over one captured MutableStateHolder that triggers either the
 * document viewer's render-failure handler or the review screen's read-to-end handler.
 */
package me.didit.sdk.features.signature.ui;

import unnamed.ActionCallback;
import unnamed.MutableStateHolder;

// Dispatches to one of several lambdas, chosen by $arity.
public final class SignatureNullaryFunction implements ActionCallback {
    public final byte $arity;
    public final MutableStateHolder f$0;

    public SignatureNullaryFunction(MutableStateHolder stateHolder, byte b) {
        this.$arity = b;
        this.f$0 = stateHolder;
    }

    @Override // unnamed.ActionCallback
    public final Object invoke() {
        byte selector = this.$arity;
        MutableStateHolder stateHolder = this.f$0;
        // Only 0 picks setRenderFailed; every other selector value, including unexpected ones,
        // calls markReadToEnd$lambda$26.
        switch (selector) {
            case 0:
                return SignatureDocumentViewerKt$SignatureDocumentViewer$3$2$5$2$1$1$1.setRenderFailed$lambda$1(stateHolder);
            default:
                return SignatureStepViewKt$ReviewScreen$4.markReadToEnd$lambda$26(stateHolder);
        }
    }
}
