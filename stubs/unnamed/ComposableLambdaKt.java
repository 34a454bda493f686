// Stands for androidx.compose.runtime.internal.ComposableLambdaKt (rememberComposableLambda; one more name, see ComposableLambdas).
package unnamed;

public final class ComposableLambdaKt {
    private ComposableLambdaKt() {
    }

    public static ComposableContent rememberComposableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return hf2.c(key, block, composer);
    }
}
