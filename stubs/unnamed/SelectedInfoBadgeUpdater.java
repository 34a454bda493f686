// Stands for the SDK's compiled restart lambda of SelectedInfoBadge: recompose the badge with the same arguments.
package unnamed;

import me.didit.sdk.features.document.components.SelectedBadgesKt;

public final class SelectedInfoBadgeUpdater implements BinaryFunction {
    private final String label;
    private final String value;
    private final BinaryFunction icon;
    private final Modifier modifier;
    private final int changed;
    private final int defaults;
    public SelectedInfoBadgeUpdater(String label, String value, BinaryFunction icon, Modifier modifier, int changed, int defaults) {
        this.label = label;
        this.value = value;
        this.icon = icon;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return SelectedBadgesKt.restartSelectedInfoBadge(label, value, icon, modifier, changed, defaults, (Composer) composer, ((Number) force).intValue());
    }
}
