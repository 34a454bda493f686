// Stands for an atomic int as R8 leaves atomicfu's AtomicInt: the value is updated through COUNTER.
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class RefCount {
    public static final AtomicIntegerFieldUpdater<RefCount> COUNTER = AtomicIntegerFieldUpdater.newUpdater(RefCount.class, "value");
    public volatile int value;

    public RefCount(int value) {
        this.value = value;
    }
}
