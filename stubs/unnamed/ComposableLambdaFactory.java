// Stands for androidx.compose.runtime.internal.ComposableLambdaKt (rememberComposableLambda, tracked; see hf2).
package unnamed;

public final class ComposableLambdaFactory {
    private ComposableLambdaFactory() {
    }

    public static ComposableContent rememberLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return hf2.c(key, block, composer);
    }

    /** rememberComposableLambda under the consent box's name. */
    public static ComposableContent remember(int key, Object block, androidx.compose.runtime.Composer composer) {
        return hf2.c(key, block, composer);
    }
}
