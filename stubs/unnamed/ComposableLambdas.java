// Stands for androidx.compose.runtime.internal.ComposableLambdaKt (rememberComposableLambda, tracked; see hf2).
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ComposableLambda composableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return hf2.c(key, block, composer);
    }
}
