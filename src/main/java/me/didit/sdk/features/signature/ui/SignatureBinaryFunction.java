/*
 * Wraps two captured objects as a one-argument ActionsHolder that forwards each call either to a
 * zoom-gesture handler or to a code-change handler of the signature screens.
 */
package me.didit.sdk.features.signature.ui;

import me.didit.sdk.features.signature.SignatureActions;

import unnamed.ActionCallback;
import unnamed.ActionsHolder;
import unnamed.BinaryFunction;
import unnamed.GestureChange;
import unnamed.MutableStateHolder;

// Dispatches to one of several lambdas, chosen by $arity.
public final class SignatureBinaryFunction implements ActionsHolder {
    public final byte $arity;
    public final Object f$0;
    public final Object f$1;

    public SignatureBinaryFunction(Object first, Object second, byte b) {
        this.$arity = b;
        this.f$0 = first;
        this.f$1 = second;
    }

    @Override // unnamed.ActionsHolder
    public final Object invoke(Object obj) {
        // Selector 0 expects a GestureChange argument. Any other value, such as 1, expects a
        // String. A wrong argument type throws ClassCastException only when invoke runs, not at
        // construction.
        switch (this.$arity) {
            case 0:
                return SignatureDocumentViewerKt$zoomGestures$2.invokeSuspend$lambda$5$lambda$0((BinaryFunction) this.f$0, (ActionCallback) this.f$1, (GestureChange) obj);
            default:
                return SignatureStepViewKt$CodeScreen$3.onCodeChanged$lambda$19$lambda$16((SignatureActions) this.f$0, (MutableStateHolder) this.f$1, (String) obj);
        }
    }
}
