/*
 * An action callback that bundles an upload manager with five state holders and a kind byte, and
 * forwards all six to one of two clear-selection handlers on the DocumentUploadScreen. Both
 * branches pass the same arguments in the same order, so the kind byte alone decides which handler
 * runs.
 */
package me.didit.sdk.features.document.ui;

import me.didit.sdk.features.document.upload.DocumentUploadManager;

import unnamed.ActionCallback;
import unnamed.MutableStateHolder;

public final class DocumentUploadStatesLambda implements ActionCallback {
    public final MutableStateHolder firstState;
    public final MutableStateHolder fifthState;
    public final byte kind;

    public final DocumentUploadManager uploadManager;
    public final MutableStateHolder fourthState;
    public final MutableStateHolder secondState;
    public final MutableStateHolder thirdState;

    /**
     * The constructor's argument order differs from the field declaration order. The first through
     * fifth holders are forwarded by position, so they must be passed in the order the handlers
     * expect.
     */
    public DocumentUploadStatesLambda(DocumentUploadManager manager, MutableStateHolder first, MutableStateHolder second, MutableStateHolder third, MutableStateHolder fourth, MutableStateHolder fifth, byte kind) {
        this.kind = kind;
        this.uploadManager = manager;
        this.firstState = first;
        this.secondState = second;
        this.thirdState = third;
        this.fourthState = fourth;
        this.fifthState = fifth;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls onClearSelection; every other value calls onClearSelectionCallback.
        switch (kind) {
            case 0:
                {
                    MutableStateHolder fourthState = this.fourthState;
                    MutableStateHolder fifthState = this.fifthState;
                    return DocumentUploadScreenKt$DocumentUploadScreen$12.onClearSelection(uploadManager, firstState, secondState, thirdState, fourthState, fifthState);
                }
            default:
                {
                    MutableStateHolder fourthState = this.fourthState;
                    MutableStateHolder fifthState = this.fifthState;
                    return DocumentUploadScreenKt$DocumentUploadScreen$12.onClearSelectionCallback(uploadManager, firstState, secondState, thirdState, fourthState, fifthState);
                }
        }
    }
}
