// Stands for androidx.compose.runtime.internal.ComposableLambdaKt (rememberComposableLambda, tracked) under one more
// name; see hf2.
package unnamed;

public final class ComposableLambdaUtils {
    private ComposableLambdaUtils() {
    }

    public static ComposableContent rememberComposableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return hf2.c(key, block, composer);
    }
}
