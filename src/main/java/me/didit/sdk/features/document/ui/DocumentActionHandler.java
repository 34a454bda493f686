/*
 * Turns a no-argument callback into one of thirteen DocumentCoordinator actions, picking the
 * action by a byte fixed at construction. One class serves many buttons of the document step: each
 * instance pairs a coordinator with a selector, and invoke forwards to the matching static helper
 * on DocumentStepViewKt$DocumentStepView$1 and returns that helper's result.
 */
package me.didit.sdk.features.document.ui;

import me.didit.sdk.features.document.DocumentCoordinator;

import unnamed.ActionCallback;

public final class DocumentActionHandler implements ActionCallback {
    /**
     * Set once in the constructor. Values 0 to 11 each pick a named action, and every other value,
     * 12 or any out-of-range byte, falls through to retryCapture.
     */
    public final byte selector;

    public final DocumentCoordinator coordinator;

    public DocumentActionHandler(DocumentCoordinator documentCoordinator, byte b) {
        this.selector = b;
        this.coordinator = documentCoordinator;
    }

    @Override
    public final Object invoke() {
        byte b = this.selector;
        DocumentCoordinator documentCoordinator = this.coordinator;
        // Example: selector 3 calls navigateToUploadBack, while a stray 20 ends in retryCapture
        // rather than failing.
        switch (b) {
            case 0:
                return DocumentStepViewKt$DocumentStepView$1.consentGiven(documentCoordinator);
            case 1:
                return DocumentStepViewKt$DocumentStepView$1.goBackSelect(documentCoordinator);
            case 2:
                return DocumentStepViewKt$DocumentStepView$1.scanInsteadSelect(documentCoordinator);
            case 3:
                return DocumentStepViewKt$DocumentStepView$1.navigateToUploadBack(documentCoordinator);
            case 4:
                return DocumentStepViewKt$DocumentStepView$1.goBackUpload(documentCoordinator);
            case 5:
                return DocumentStepViewKt$DocumentStepView$1.scanInstead(documentCoordinator);
            case 6:
                return DocumentStepViewKt$DocumentStepView$1.goBackQuality(documentCoordinator);
            case 7:
                return DocumentStepViewKt$DocumentStepView$1.uploadInsteadBack(documentCoordinator);
            case 8:
                return DocumentStepViewKt$DocumentStepView$1.didCaptureFront(documentCoordinator);
            case 9:
                return DocumentStepViewKt$DocumentStepView$1.goBack(documentCoordinator);
            case 10:
                return DocumentStepViewKt$DocumentStepView$1.uploadInstead(documentCoordinator);
            case 11:
                return DocumentStepViewKt$DocumentStepView$1.resetUpload(documentCoordinator);
            default:
                return DocumentStepViewKt$DocumentStepView$1.retryCapture(documentCoordinator);
        }
    }
}
