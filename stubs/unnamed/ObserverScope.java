// Stands for Compose runtime's RecomposeScopeImpl (internal): only the fields the compiled lambda
// RetainedStepsCallback's kind 0 reads. Nothing in the project makes one; the real runtime runs its own.
package unnamed;

public final class ObserverScope {
    public int currentToken;
    public TrackedObjectMap trackedInstances;
    public ScopeMap derivedStateScopes;
}
