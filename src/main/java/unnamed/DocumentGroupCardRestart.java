// DocumentGroupCard's restart lambda (an SDK lambda under an R8-style name): recomposition draws the card again
// with the arguments it was last called with.
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.features.kyb.components.DocumentGroupCardKt;

/**
 * Keeps every argument of one DocumentGroupCard call, plus its two bit masks, so that
 * recomposition can draw the card again with exactly what it was last given.
 */
public final class DocumentGroupCardRestart implements Function2<Object, Object, Object> {
    private final String documentGroup;
    private final String kybDocumentGroup;
    private final Map subtypeConfigs;
    private final boolean isDocumentAdded;
    private final Modifier2 modifier;
    private final String countryCode;
    private final Map acceptedSubtypesByGroup;
    private final List addedDocuments;
    private final ActionCallback onAddClick;
    /**
     * Both masks are passed back as captured. Only the change value that invoke receives comes
     * fresh from each restart.
     */
    private final int changedFlags;
    private final int defaultFlags;

    public DocumentGroupCardRestart(String documentGroup, String kybDocumentGroup, Map subtypeConfigs, boolean isDocumentAdded,
            Modifier2 modifier, String countryCode, Map acceptedSubtypesByGroup, List addedDocuments, ActionCallback onAddClick,
            int changedFlags, int defaultFlags) {
        this.documentGroup = documentGroup;
        this.kybDocumentGroup = kybDocumentGroup;
        this.subtypeConfigs = subtypeConfigs;
        this.isDocumentAdded = isDocumentAdded;
        this.modifier = modifier;
        this.countryCode = countryCode;
        this.acceptedSubtypesByGroup = acceptedSubtypesByGroup;
        this.addedDocuments = addedDocuments;
        this.onAddClick = onAddClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The argument order must match restartDocumentGroupCard exactly. Several parameters share
        // a type (three Strings, two Maps), so a swapped pair would still compile but draw the
        // wrong card. composer must be a UiComposer, or the cast throws ClassCastException. A null
        // changed throws NullPointerException at intValue.
        return DocumentGroupCardKt.restartDocumentGroupCard(documentGroup, kybDocumentGroup, subtypeConfigs, isDocumentAdded, modifier,
                countryCode, acceptedSubtypesByGroup, addedDocuments, onAddClick, changedFlags, defaultFlags,
                (UiComposer) composer, ((Integer) changed).intValue());
    }
}
