/*
 * Wraps a no-argument callback that passes the upload manager and five state holders, in
 * constructor order, to DocumentUploadScreenJoinKt.clearSelection and returns that call's result.
 */
package unnamed;

import me.didit.sdk.features.document.ui.DocumentUploadScreenJoinKt;
import me.didit.sdk.features.document.upload.DocumentUploadManager;

public final class DocumentUploadCallback implements ActionCallback {

    /**
     * Picks a branch in invoke, but kind 0 and every other value make the identical call, so it
     * does not change the result.
     */
    public final byte kind;
    public final DocumentUploadManager uploadManager;
    public final MutableStateHolder stateOne;
    public final MutableStateHolder stateTwo;
    public final MutableStateHolder stateThree;
    public final MutableStateHolder stateFour;
    public final MutableStateHolder stateFive;

    /**
     * The five holders reach the call's state parameters in this argument order, so swapping two
     * here changes which state each parameter receives.
     */
    public DocumentUploadCallback(DocumentUploadManager uploadManager, MutableStateHolder one, MutableStateHolder two, MutableStateHolder three, MutableStateHolder four, MutableStateHolder five, byte kind) {
        this.kind = kind;
        this.uploadManager = uploadManager;
        this.stateOne = one;
        this.stateTwo = two;
        this.stateThree = three;
        this.stateFour = four;
        this.stateFive = five;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        MutableStateHolder stateThree = this.stateThree;
        MutableStateHolder stateFour = this.stateFour;
        MutableStateHolder stateFive = this.stateFive;
        switch (kind) {
            case 0:
                return DocumentUploadScreenJoinKt.clearSelection(this.uploadManager, this.stateOne, this.stateTwo, stateThree, stateFour, stateFive);
            default:
                return DocumentUploadScreenJoinKt.clearSelection(this.uploadManager, this.stateOne, this.stateTwo, stateThree, stateFour, stateFive);
        }
    }
}
