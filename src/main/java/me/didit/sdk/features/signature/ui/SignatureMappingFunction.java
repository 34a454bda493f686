/*
 * Pairs one captured object with a selector and forwards a single argument to a drawing-pad or
 * document-viewer handler, casting the captured object to the type that handler needs.
 */
package me.didit.sdk.features.signature.ui;

import java.util.List;

import unnamed.ActionsHolder;
import unnamed.DrawingCanvas;
import unnamed.PageLayoutInfo;
import unnamed.PageState;
import unnamed.TextDelegate;

// Dispatches to one of several lambdas, chosen by $arity.
public final class SignatureMappingFunction implements ActionsHolder {
    public final byte $arity;
    public final Object f$0;

    public SignatureMappingFunction(Object obj, byte b) {
        this.$arity = b;
        this.f$0 = obj;
    }

    @Override // unnamed.ActionsHolder
    public final Object invoke(Object obj) {
        byte selector = this.$arity;
        Object captured = this.f$0;
        // For 0 the captured object is cast to a String and the argument to a TextDelegate. For 1
        // they become a List and a DrawingCanvas. Any other value makes them a PageState and a
        // PageLayoutInfo. A mismatch throws ClassCastException at call time.
        switch (selector) {
            case 0:
                return SignatureAdoptSheetKt$DrawingPad$3.setLabelDescription$lambda$42$lambda$41((String) captured, (TextDelegate) obj);
            case 1:
                return SignatureAdoptSheetKt$DrawingPad$3.drawStrokes$lambda$14((List) captured, (DrawingCanvas) obj);
            default:
                return SignatureDocumentViewerKt$SignatureDocumentViewer$3$2$5$2$1$1$1$3.invoke$lambda$10$lambda$6$lambda$4((PageState) captured, (PageLayoutInfo) obj);
        }
    }
}
