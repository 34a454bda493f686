// Stands for androidx.compose.runtime.internal.ComposableLambdaKt (rememberComposableLambda, tracked).
package unnamed;

public final class hf2 {
    private hf2() {
    }

    public static ComposableContent c(int key, Object block, androidx.compose.runtime.Composer composer) {
        return ComposableSink.of(androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, true, ComposerBlock.of(block), composer, 0));
    }
}
