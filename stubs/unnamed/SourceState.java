// Stands for the state ResultContinuation keeps across a suspension (unidentified).
package unnamed;

public interface SourceState {
}
