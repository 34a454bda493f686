// An SDK lambda group under an R8-style name: kind 1 is DocumentGroupCard's add-button semantics block.
package unnamed;

import me.didit.sdk.features.kyb.components.DocumentGroupCardKt;

/**
 * Runs DocumentGroupCard's add-button semantics block with the stored label and document group on
 * the receiver it is given.
 */
public final class LabelAction implements ActionsHolder {
    private final String label;
    private final String documentGroup;
    private final byte kind;

    public LabelAction(String label, String documentGroup, byte kind) {
        this.label = label;
        this.documentGroup = documentGroup;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        // Only kind 1 is handled. Kind 3, for example, throws IllegalStateException with the
        // message "LabelAction kind 3", and no semantics are applied.
        if (kind != 1) {
            throw new IllegalStateException("LabelAction kind " + kind);
        }
        return DocumentGroupCardKt.applyAddButtonSemantics(label, documentGroup, (SemanticsReceiver) receiver);
    }
}
