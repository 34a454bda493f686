// Stands for androidx.compose.runtime.ProvidableCompositionLocal made by compositionLocalOf, holding
// the library's local.
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class od1 {
    public final ProvidableCompositionLocal<Object> real;

    public od1(Function0<Object> defaultFactory, byte kind) {
        this.real = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), defaultFactory);
    }
}
