// Stands for an R8-merged lambda class of the SDK: the restart blocks of CompanyCard's badges (kind 1 the type
// badge, kind 2 the status badge).
package unnamed;

import me.didit.sdk.features.kyb.components.CompanyCardKt;

public final class BadgeRestart implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final String text;
    private final int changed;
    private final byte kind;

    public BadgeRestart(String text, int changed, byte kind) {
        this.text = text;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        int flags = ((Number) force).intValue();
        switch (kind) {
            case 1:
                return CompanyCardKt.TypeBadgeContent(text, changed, (ComposerHandle) composer, flags);
            case 2:
                return CompanyCardKt.StatusBadgeContent(text, changed, (ComposerHandle) composer, flags);
            default:
                throw new IllegalArgumentException("No lambda " + kind);
        }
    }
}
