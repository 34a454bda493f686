/*
 * Turns a one-argument callback into one of fifteen DocumentCoordinator handlers for session
 * responses, captured documents and current-step data, picked by a byte fixed at construction.
 * invoke casts the argument to the type the chosen handler expects and returns that handler's
 * result.
 */
package me.didit.sdk.features.document.ui;

import me.didit.sdk.features.document.CapturedDocument;
import me.didit.sdk.features.document.DocumentCoordinator;
import me.didit.sdk.models.NextStepResponse;
import me.didit.sdk.models.session.SessionCurrentStep;

import unnamed.ActionsHolder;

public final class DocumentResponseHandler implements ActionsHolder {
    /**
     * Set once. Values 0 and 1 go to DocumentSelectionScreenKt$DocumentSelectionScreen$6$1, 2 to
     * 13 go to DocumentStepViewKt$DocumentStepView$1, and any other value, 14 included, goes to
     * completeWithStepBack.
     */
    public final byte selector;

    public final DocumentCoordinator coordinator;

    public DocumentResponseHandler(DocumentCoordinator documentCoordinator, byte b) {
        this.selector = b;
        this.coordinator = documentCoordinator;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.selector;
        DocumentCoordinator documentCoordinator = this.coordinator;
        // The selector also fixes the argument's type, so the caller must pass a matching
        // NextStepResponse, SessionCurrentStep or CapturedDocument. For example, selector 6 with a
        // NextStepResponse throws ClassCastException at the cast. A null argument passes the cast
        // and reaches the handler as null.
        switch (b) {
            case 0:
                return DocumentSelectionScreenKt$DocumentSelectionScreen$6$1.handleNextStep(documentCoordinator, (NextStepResponse) obj);
            case 1:
                return DocumentSelectionScreenKt$DocumentSelectionScreen$6$1.handleCurrentStep(documentCoordinator, (SessionCurrentStep) obj);
            case 2:
                return DocumentStepViewKt$DocumentStepView$1.completeWithResponseSelect(documentCoordinator, (NextStepResponse) obj);
            case 3:
                return DocumentStepViewKt$DocumentStepView$1.completeOrUploadBack(documentCoordinator, (NextStepResponse) obj);
            case 4:
                return DocumentStepViewKt$DocumentStepView$1.completeOrUploadBackStep(documentCoordinator, (SessionCurrentStep) obj);
            case 5:
                return DocumentStepViewKt$DocumentStepView$1.finishWithResponse(documentCoordinator, (NextStepResponse) obj);
            case 6:
                return DocumentStepViewKt$DocumentStepView$1.reviewCapturedDocumentBack(documentCoordinator, (CapturedDocument) obj);
            case 7:
                return DocumentStepViewKt$DocumentStepView$1.completeWithStep(documentCoordinator, (SessionCurrentStep) obj);
            case 8:
                return DocumentStepViewKt$DocumentStepView$1.reviewCapturedDocument(documentCoordinator, (CapturedDocument) obj);
            case 9:
                return DocumentStepViewKt$DocumentStepView$1.completeWithResponseUpload(documentCoordinator, (NextStepResponse) obj);
            case 10:
                return DocumentStepViewKt$DocumentStepView$1.completeWithStepFront(documentCoordinator, (SessionCurrentStep) obj);
            case 11:
                return DocumentStepViewKt$DocumentStepView$1.completeWithResponse(documentCoordinator, (NextStepResponse) obj);
            case 12:
                return DocumentStepViewKt$DocumentStepView$1.completeWithStepUpload(documentCoordinator, (SessionCurrentStep) obj);
            case 13:
                return DocumentStepViewKt$DocumentStepView$1.completeWithResponseBack(documentCoordinator, (NextStepResponse) obj);
            default:
                return DocumentStepViewKt$DocumentStepView$1.completeWithStepBack(documentCoordinator, (SessionCurrentStep) obj);
        }
    }
}
