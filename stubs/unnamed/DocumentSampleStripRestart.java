// Stands for the restart lambdas of SandboxSampleStripKt.SandboxDocumentSampleStrip (R8-merged group; kinds 0-3,
// one per return path): each recomposes the strip with the same arguments.
package unnamed;

import me.didit.sdk.features.sandbox.ui.SandboxSampleStripKt;
import me.didit.sdk.models.DocumentType;

public final class DocumentSampleStripRestart implements kotlin.jvm.functions.Function2 {
    private final String countryCode;
    private final DocumentType documentType;
    private final boolean isBackSide;
    private final boolean enabled;
    private final ActionsHolder onSampleSelected;
    private final Modifier2 modifier;
    private final int changed;
    private final int defaults;
    private final byte kind;

    public DocumentSampleStripRestart(String countryCode, DocumentType documentType, boolean isBackSide, boolean enabled,
            ActionsHolder onSampleSelected, Modifier2 modifier, int changed, int defaults, byte kind) {
        this.countryCode = countryCode;
        this.documentType = documentType;
        this.isBackSide = isBackSide;
        this.enabled = enabled;
        this.onSampleSelected = onSampleSelected;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        Composer c = (Composer) composer;
        int i = ((Integer) ignored).intValue();
        switch (kind) {
            case 0:
                return SandboxSampleStripKt.runDocumentSampleStripRestart1(countryCode, documentType, isBackSide, enabled, onSampleSelected, modifier, changed, defaults, c, i);
            case 1:
                return SandboxSampleStripKt.runDocumentSampleStripRestart2(countryCode, documentType, isBackSide, enabled, onSampleSelected, modifier, changed, defaults, c, i);
            case 2:
                return SandboxSampleStripKt.runDocumentSampleStripRestart3(countryCode, documentType, isBackSide, enabled, onSampleSelected, modifier, changed, defaults, c, i);
            default:
                return SandboxSampleStripKt.runDocumentSampleStripRestart4(countryCode, documentType, isBackSide, enabled, onSampleSelected, modifier, changed, defaults, c, i);
        }
    }
}
