/*
 * An action callback that picks one of two DocumentUploadScreen handlers by its kind byte.
 * Whichever handler runs receives the same state holder.
 */
package me.didit.sdk.features.document.ui;

import unnamed.ActionCallback;
import unnamed.MutableStateHolder;

public final class DocumentUploadKindLambda implements ActionCallback {
    public final byte kind;
    public final MutableStateHolder state;

    public DocumentUploadKindLambda(MutableStateHolder state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        MutableStateHolder state = this.state;
        // Only kind 0 opens the picker dialog; every other value, including negative bytes, falls
        // through to dismissing the validation error, so an unexpected kind never throws.
        switch (kind) {
            case 0:
                return DocumentUploadScreenKt$DocumentUploadScreen$12.openPickerDialog(state);
            default:
                return DocumentUploadScreenKt$DocumentUploadScreen$17.dismissValidationError(state);
        }
    }
}
