// Stands for the base of the SharedState singleton (unidentified).
package unnamed;

public abstract class StateBase {
}
