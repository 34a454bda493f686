// Stands for the scope ResultContinuation keeps across a suspension (unidentified).
package unnamed;

public interface ScopeHandle {
}
