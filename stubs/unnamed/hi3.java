// Stands for the SDK's R8-merged one-argument lambda group (rows, months); kind 1 adds the accepted subtype rows to a
// VfList scope (PoaScreensKt.buildAcceptedRows).
package unnamed;

import java.util.List;
import me.didit.sdk.features.poa.ui.PoaScreensKt;
import me.didit.sdk.ui.components.VfListScope;

public final class hi3 implements ActionsHolder {
    private final List rows;
    private final Integer months;

    public hi3(List rows, Integer months, byte kind) {
        this.rows = rows;
        this.months = months;
    }

    @Override
    public Object invoke(Object scope) {
        return PoaScreensKt.buildAcceptedRows(rows, months, (VfListScope) scope);
    }
}
