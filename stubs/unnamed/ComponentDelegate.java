// Stands for the delegate ComponentHolder keeps (unidentified).
package unnamed;

public interface ComponentDelegate {
}
