// Stands for androidx.compose.runtime.internal.ComposableLambdaImpl (one more name; see jn0).
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

public class ComposableLambdaImpl extends ComposableSink implements Function2 {
    public ComposableLambdaImpl(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }

    ComposableLambdaImpl(ComposableLambda real) {
        super(real);
    }
}
