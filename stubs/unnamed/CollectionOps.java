// Stands for kotlin.collections.CollectionsKt (min, max of a non-empty list).
package unnamed;

import java.util.Collection;
import java.util.Collections;

public final class CollectionOps {
    private CollectionOps() {
    }

    public static double min(Collection<Double> values) {
        return Collections.min(values);
    }

    public static double max(Collection<Double> values) {
        return Collections.max(values);
    }
}
