// Stands for a DisposableEffect's owner that releases a resource on disposal (unidentified).
package unnamed;

public interface ResourceOwner {
    void release();
}
