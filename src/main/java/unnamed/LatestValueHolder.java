package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Pairs a ValueSource with an AtomicReference that starts as null and can be updated atomically.
 */
public final class LatestValueHolder {
    public final ValueSource source;
    public final AtomicReference latest;

    public LatestValueHolder(ValueSource source) {
        this.source = source;
        this.latest = new AtomicReference(null);
    }
}
