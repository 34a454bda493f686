// Stands for androidx.compose.runtime.internal.ComposableLambdaKt (rememberComposableLambda, tracked; see hf2) under one more name.
package unnamed;

public final class ComposeLambdas {
    private ComposeLambdas() {
    }

    public static ComposableContent rememberLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return hf2.c(key, block, composer);
    }
}
