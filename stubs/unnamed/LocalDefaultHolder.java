// Stands for the SDK's R8-merged lambda group of composition-local defaults: kind 0 is LocalVfCentered's, kind 1
// LocalVfPlainList's (VfBlocksKt).
package unnamed;

import kotlin.jvm.functions.Function0;
import me.didit.sdk.ui.components.VfBlocksKt;

public final class LocalDefaultHolder implements Function0<Object> {
    private final byte kind;

    public LocalDefaultHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 0 ? VfBlocksKt.localVfCenteredDefault() : VfBlocksKt.localVfPlainListDefault();
    }
}
