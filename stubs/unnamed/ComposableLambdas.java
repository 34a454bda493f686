// Stands for androidx.compose.runtime.internal.ComposableLambdaKt (rememberComposableLambda, tracked; see hf2).
package unnamed;


public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ComposableContent composableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return hf2.c(key, block, composer);
    }

    public static ComposableContent rememberComposableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return hf2.c(key, block, composer);
    }

    public static ComposableContent remember(int key, Object block, androidx.compose.runtime.Composer composer) {
        return hf2.c(key, block, composer);
    }

    /** rememberComposableLambda under one more name. */
    public static ComposableContent rememberLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return hf2.c(key, block, composer);
    }

    /** rememberComposableLambda under its R8 name. */
    public static ComposableContent c(int key, Object block, androidx.compose.runtime.Composer composer) {
        return hf2.c(key, block, composer);
    }

    public static ComposableContent createComposable(int key, Object block, androidx.compose.runtime.Composer composer) {
        return hf2.c(key, block, composer);
    }

    public static ComposableContent createComposableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return hf2.c(key, block, composer);
    }

    public static ComposableContent create(int key, Object block, androidx.compose.runtime.Composer composer) {
        return hf2.c(key, block, composer);
    }
}
