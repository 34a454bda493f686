/*
 * Routes a no-argument invoke to one of two handlers, chosen by the kind byte fixed at
 * construction. It passes along a target object, a text and a state holder.
 */
package me.didit.sdk.ui.components;

import unnamed.ActionCallback;
import unnamed.ClipboardHost;
import unnamed.MutableStateHolder;
import unnamed.ActionsHolder;

public final class ActionDispatcher implements ActionCallback {
    public final byte kind;
    public final Object extra1;
    public final String extra2;
    public ActionDispatcher(Object target, String text, MutableStateHolder state, byte kind) { this.kind=kind; this.extra1=target; this.extra2=text; this.extra3=state; }
    public final MutableStateHolder extra3;
    @Override public final Object invoke() {
        switch (kind) {
            // Only kind 0 takes this branch, and extra1 must then be a ClipboardHost or the cast
            // throws.
            case 0: return CameraCardKt$CameraCardScreen$1.d((ClipboardHost) extra1, extra2, extra3);
            // Every other kind lands here, with extra1 cast to ActionsHolder and the state holder
            // passed before the text.
            default: return LabeledFieldKt$ChoiceField$1$5.a((ActionsHolder) extra1, extra3, extra2);
        }
    }
}
