// Stands for androidx.compose.runtime.internal.ComposableLambdaImpl (one more name; see jn0). of wraps a remembered
// lambda once, so a recomposition passes the same instance.
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class ComposableSink extends jn0 {
    /** Weak both ways, as in ComposerWrapper. */
    private static final Map<ComposableLambda, WeakReference<ComposableContent>> WRAPPERS = new WeakHashMap<>();

    public ComposableSink(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }

    ComposableSink(ComposableLambda real) {
        super(real);
    }

    static ComposableContent of(ComposableLambda real) {
        synchronized (WRAPPERS) {
            WeakReference<ComposableContent> ref = WRAPPERS.get(real);
            ComposableContent sink = ref == null ? null : ref.get();
            if (sink == null) {
                sink = new ComposableContent(real);
                WRAPPERS.put(real, new WeakReference<>(sink));
            }
            return sink;
        }
    }

    /** The restart of a one-argument composable lambda: invoke with the composer recomposition hands over. */
    public Object render(Object p1, jo0 composer, int changed) {
        return invoke(p1, composer, changed);
    }

    /** The restart of a three-argument composable lambda. */
    public Object render(Object p1, Object p2, Object p3, jo0 composer, int changed) {
        return ((kotlin.jvm.functions.Function5) real).invoke(p1, p2, p3, composer, changed);
    }
}
