// Stands for a request a DispatchCallback is handed (unidentified).
package unnamed;

public class QueuedRequest implements DispatchTarget {
}
