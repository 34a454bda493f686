/*
 * An action callback that holds a capture source and a state holder, then launches either the
 * image picker or the document picker depending on its kind byte.
 */
package me.didit.sdk.features.document.ui;

import unnamed.ActionCallback;
import unnamed.CaptureState;
import unnamed.MutableStateHolder;

public final class DocumentUploadPairLambda implements ActionCallback {
    public final CaptureState source;

    public final MutableStateHolder state;
    public final byte kind;

    public DocumentUploadPairLambda(CaptureState source, MutableStateHolder state, byte kind) {
        this.kind = kind;
        this.source = source;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kind 0 launches the image picker; any other kind launches the document picker, and both
        // get the same source and state.
        switch (kind) {
            case 0:
                return DocumentUploadScreenKt$DocumentUploadScreen$14.launchImagePicker(source, state);
            default:
                return DocumentUploadScreenKt$DocumentUploadScreen$15.launchDocumentPicker(source, state);
        }
    }
}
