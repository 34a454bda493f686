// Stands for the source IndexedCallback holds (unidentified).
package unnamed;

public interface ScreenSource {
}
