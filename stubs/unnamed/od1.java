// Stands for a composition local made by compositionLocalOf (kind 0) or staticCompositionLocalOf
// (kind 1), holding the library's local.
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class od1 extends mq3 {
    public od1(Function0<Object> defaultFactory, byte kind) {
        super(kind == 1
                ? CompositionLocalKt.staticCompositionLocalOf(defaultFactory)
                : CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), defaultFactory));
    }
}
