/*
 * Single ActionCallback class whose kind byte selects which of two actions invoke runs, using the
 * stored target and argument.
 */
package me.didit.sdk.features.poa.ui;

import android.content.Context;

import me.didit.sdk.features.poa.PoaCoordinator;
import me.didit.sdk.models.session.POADocumentType;

import unnamed.ActionCallback;

public final class PoaCallback implements ActionCallback {
    public final byte kind;
    public final Object target;
    public final Object argument;

    public PoaCallback(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Kind 0 treats target as PoaActions and argument as the document type; every other kind
        // treats them as a Context and a PoaCoordinator.
        switch (kind) {
            case 0:
                return PoaScreensKt$RequirementsPage$2$2$1$1$1.selectDocument((PoaActions) target, (POADocumentType) argument);
            default:
                return PoaStepViewKt$PoaStepView$11.onAction((Context) target, (PoaCoordinator) argument);
        }
    }
}
