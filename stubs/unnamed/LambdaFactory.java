// Stands for androidx.compose.runtime.internal.ComposableLambdaKt (rememberComposableLambda; see hf2).
package unnamed;

public final class LambdaFactory {
    private LambdaFactory() {
    }

    public static ComposableContent composableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return hf2.c(key, block, composer);
    }
}
