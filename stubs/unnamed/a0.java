// Stands for the library's compiled lambda group of Arrangement (kind 3: the placement of spacedBy(space, alignment),
// alignment.align(0, size, layoutDirection)).
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

public final class a0 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Alignment.Horizontal alignment;

    public a0(Alignment.Horizontal alignment, byte kind) {
        this.alignment = alignment;
    }

    @Override
    public Object invoke(Object size, Object layoutDirection) {
        return alignment.align(0, ((Number) size).intValue(), (LayoutDirection) layoutDirection);
    }
}
