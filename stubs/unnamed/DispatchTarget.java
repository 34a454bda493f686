// Stands for what a DispatchCallback is handed (unidentified).
package unnamed;

public interface DispatchTarget {
}
