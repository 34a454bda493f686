// Stands for a resource closed when its job completes.
package unnamed;

public interface ClosableResource {
    void close();
}
