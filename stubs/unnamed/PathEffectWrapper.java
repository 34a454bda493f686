// Stands for androidx.compose.ui.graphics.AndroidPathEffect: an android.graphics.PathEffect as Compose's PathEffect.
package unnamed;

public final class PathEffectWrapper {
    public final androidx.compose.ui.graphics.PathEffect real;

    public PathEffectWrapper(android.graphics.PathEffect nativePathEffect) {
        real = androidx.compose.ui.graphics.AndroidPathEffect_androidKt.toComposePathEffect(nativePathEffect);
    }
}
