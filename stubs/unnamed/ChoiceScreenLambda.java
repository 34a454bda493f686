// Stands for the SDK's compiled restart lambda of DocumentCaptureChoice: recompose the choice with the same arguments.
package unnamed;

import me.didit.sdk.features.document.ui.DocumentCaptureIntroScreensKt;
import me.didit.sdk.models.Country;
import me.didit.sdk.models.DocumentType;

public final class ChoiceScreenLambda implements BinaryFunction {
    private final BinaryFunction onChoice;
    private final boolean back;
    private final Country country;
    private final DocumentType documentType;
    private final ActionCallback onTakePhoto;
    private final ActionCallback onUpload;
    private final BinaryFunction extraContent;
    private final int changed;
    private final int defaults;

    public ChoiceScreenLambda(BinaryFunction onChoice, boolean back, Country country, DocumentType documentType, ActionCallback onTakePhoto,
            ActionCallback onUpload, BinaryFunction extraContent, int changed, int defaults) {
        this.onChoice = onChoice;
        this.back = back;
        this.country = country;
        this.documentType = documentType;
        this.onTakePhoto = onTakePhoto;
        this.onUpload = onUpload;
        this.extraContent = extraContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return DocumentCaptureIntroScreensKt.callDocumentCaptureChoice(onChoice, back, country, documentType, onTakePhoto, onUpload,
                extraContent, changed, defaults, (Composer) composer, ((Number) force).intValue());
    }
}
