// Stands for Compose runtime's CompositionImpl (internal): only its observation maps, as
// RetainedStepsCallback's kind 0 reads them.
package unnamed;

public final class CompositionImpl implements CompositionBase {
    public final ScopeMap observations = new ScopeMap();
    public final ScopeMap derivedStates = new ScopeMap();
}
