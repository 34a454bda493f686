/*
 * Abstract factory for a CoroutineState built from an initial target and a completion
 * continuation.
 */
package unnamed;

public abstract class CoroutineStateFactory {
    public abstract kotlin.coroutines.intrinsics.CoroutineSingletons create(Object initialTarget, BaseContinuation2 completion);
}
