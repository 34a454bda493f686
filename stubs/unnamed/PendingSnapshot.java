// Stands for a snapshot request that can fail (Flutter's view snapshot).
package unnamed;

public interface PendingSnapshot {
    void fail(Exception error);
}
