// Stands for a resource closed when done (java.io.Closeable without checked exceptions).
package unnamed;

public interface ManagedResource {
    void close();
}
