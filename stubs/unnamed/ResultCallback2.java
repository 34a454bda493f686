// Stands for the callback IndexedCallback holds (unidentified).
package unnamed;

public interface ResultCallback2 {
}
