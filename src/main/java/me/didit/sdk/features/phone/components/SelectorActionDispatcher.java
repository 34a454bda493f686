package me.didit.sdk.features.phone.components;

import unnamed.ActionCallback;

/* Shared click callback; kind selects which action runs on target. */
public final class SelectorActionDispatcher implements ActionCallback {
    public final byte kind;
    public final Object target;

    public SelectorActionDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Object target = this.target;
        // Every kind expects an ActionCallback target. A mismatched target throws
        // ClassCastException only when clicked.
        switch (kind) {
            case 0:
                return ChannelSelectorKt$ChannelSelector$1.dismiss((ActionCallback) target);
            // Kinds 1 and 2 were the compiled PhoneCountryPicker's lambdas; PhoneCountryPicker.kt is now its
            // source and the Kotlin compiler makes its own, so no caller builds them any more.
            default:
                return ChannelSelectorKt$ChannelSelector$1.dismiss((ActionCallback) target);
        }
    }
}
