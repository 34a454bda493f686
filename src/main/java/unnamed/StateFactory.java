/*
 * Abstract factory for a CoroutineState built from an initial target and a completion
 * continuation.
 */
package unnamed;

public abstract class StateFactory {
    public abstract CoroutineState create(Object initialTarget, BaseContinuation2 completion);
}
