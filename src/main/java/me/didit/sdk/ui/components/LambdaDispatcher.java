/*
 * Maps one-argument invoke calls onto a fixed set of handlers, chosen by the kind byte given at
 * construction. The argument is cast to whatever type the selected handler takes, so each kind
 * must be paired with a matching argument.
 */
package me.didit.sdk.ui.components;

import me.didit.sdk.core.localization.SupportedLanguage;

import unnamed.ActionsHolder;
import unnamed.PointerScope;
import unnamed.ScopeReceiver;

// ========== Lambda dispatchers ==========
public final class LambdaDispatcher implements ActionsHolder {
    public final byte kind;
    public LambdaDispatcher(byte kind) { this.kind = kind; }
    /**
     * Kinds 0 to 7 have their own branch, and any other value, including negative bytes, reaches
     * the default handler. A wrong argument type for the chosen kind throws ClassCastException.
     */
    @Override public final Object invoke(Object p) {
        switch (kind) {
            case 0: return BlockTouchesBehindKt$blockTouchesBehind$1.b((PointerScope) p);
            case 1: return CameraCardKt$CameraCardScreen$1.c((ScopeReceiver) p);
            case 2: return CameraCardKt$CameraCardScreen$1.b((ScopeReceiver) p);
            case 3: return CameraCardKt$CameraCardScreen$1.a((ScopeReceiver) p);
            case 4: return FlowSheetsKt$LanguageSheet$1.e((ScopeReceiver) p);
            case 5: return FlowSheetsKt$LanguageSheet$1.a((SupportedLanguage) p);
            case 6: return FlowShellKt$FlowAlertScreen$2.a((ScopeReceiver) p);
            // Kind 7 expects a boxed Long, and a null argument is passed through unchanged.
            case 7: return OTPCodeInputKt$OTPCodeInput$4$1.b((Long) p);
            default: return ProblemScreenKt$ProblemScreen$2.a((ScopeReceiver) p);
        }
    }
}
