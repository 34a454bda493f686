/*
 * Wraps a state holder as an ActionCallback. invoke passes the stored holder to one of two static
 * StartKYCScreen helpers, picked by the kind byte, and returns that helper's result.
 */
package me.didit.sdk.ui.screens;

import unnamed.ActionCallback;
import unnamed.MutableStateHolder;

public final class DispatchLambda implements ActionCallback {
    public final byte kind;
    public final MutableStateHolder target;

    public DispatchLambda(MutableStateHolder mutableStateHolder, byte kind) {
        this.kind = kind;
        this.target = mutableStateHolder;
    }

    @Override
    public final Object invoke() {
        // The kind selects which StartKYCScreen callback this instance forwards to.
        switch (this.kind) {
            case 0:
                return StartKYCScreenKt$StartKYCScreen$2$3.openDataSheet$dispatchChanged(this.target);
            // Every kind other than 0, negative values included, ends up here.
            default:
                return StartKYCScreenKt$StartKYCScreen$2$4.invoke$lambda$0(this.target);
        }
    }
}
