// Stands for atomicfu's AtomicFU: create(initial) is atomic(initial), a new RefCount.
package unnamed;

public final class RefCountFactory {
    public static RefCount create(int initial) {
        return new RefCount(initial);
    }
}
