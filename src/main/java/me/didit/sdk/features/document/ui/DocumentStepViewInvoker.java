/*
 * An action callback whose invoke forwards to the DocumentStepView no-op helper and returns that
 * helper's result unchanged.
 */
package me.didit.sdk.features.document.ui;

import unnamed.ActionCallback;

public final class DocumentStepViewInvoker implements ActionCallback {
    @Override
    public final Object invoke() {
        return DocumentStepViewKt$DocumentStepView$1.noOp();
    }
}
