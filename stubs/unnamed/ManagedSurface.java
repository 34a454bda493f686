// Stands for a render surface that is released when its registry goes.
package unnamed;

public interface ManagedSurface {
    void release();
}
