// Stands for androidx.compose.material3.TypographyKt (LocalTypography, internal in Kotlin, public to Java); the local
// gives the theme's typography as the renamed TypographySet.
package unnamed;

import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;

public final class TypographyLocals {
    public static final CompositionLocal<TypographySet> current = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new TypographySet(scope.getCurrentValue(TypographyKt.getLocalTypography())));

    private TypographyLocals() {
    }
}
