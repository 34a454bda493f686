// Stands for androidx.compose.runtime.internal.ComposableLambdaImpl (one more name; see jn0). of wraps a remembered
// lambda once, so a recomposition passes the same instance.
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import java.util.Map;
import java.util.WeakHashMap;

public class ComposableSink extends jn0 {
    private static final Map<ComposableLambda, ComposableSink> WRAPPERS = new WeakHashMap<>();

    public ComposableSink(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }

    private ComposableSink(ComposableLambda real) {
        super(real);
    }

    static ComposableSink of(ComposableLambda real) {
        synchronized (WRAPPERS) {
            ComposableSink sink = WRAPPERS.get(real);
            if (sink == null) {
                sink = new ComposableSink(real);
                WRAPPERS.put(real, sink);
            }
            return sink;
        }
    }
}
