// Stands for datatransport's SynchronizationGuard.CriticalSection.
package unnamed;

public interface GuardedWork {
    Object execute();
}
