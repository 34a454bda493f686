// Stands for the SDK's compiled restart lambda of TipRow (an R8 lambda group, kind 2): recompose the row with the
// same arguments.
package unnamed;

import me.didit.sdk.ui.components.TipRowKt;

public final class TipRowUpdate implements BinaryFunction {
    private final int iconRes;
    private final String title;
    private final String subtitle;
    private final int changed;
    private final int defaults;

    public TipRowUpdate(int iconRes, String title, String subtitle, int changed, int defaults, byte kind) {
        this.iconRes = iconRes;
        this.title = title;
        this.subtitle = subtitle;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        TipRowKt.TipRow(iconRes, title, subtitle, (Composer) composer, UpdateFlags.updateChanged(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
