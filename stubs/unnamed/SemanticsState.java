// Stands for an unidentified Compose ui value handed to one-argument callbacks (StateUpdateLambda kind 3
// stores it in a state; LocalProvider's empty kinds take it); nothing the SDK builds constructs those kinds.
package unnamed;

public interface SemanticsState {
}
