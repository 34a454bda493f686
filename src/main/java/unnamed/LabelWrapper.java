// An SDK lambda group under an R8-style name: kind 21 capitalizes one word of a document group label.
package unnamed;

import me.didit.sdk.features.kyb.components.DocumentGroupCardKt;

public final class LabelWrapper implements ActionsHolder {
    private final byte kind;

    public LabelWrapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object word) {
        if (kind != 21) {
            throw new IllegalStateException("LabelWrapper kind " + kind);
        }
        return DocumentGroupCardKt.capitalizeWord((String) word);
    }
}
