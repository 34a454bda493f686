/*
 * Adapts a three-argument call to a Kotlin function reference: invoke ignores the receiver box,
 * throws the cause when the result is a FailureWrapper, and otherwise returns the result
 * unchanged.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to onAwaitInternalProcessResFunc: rethrows the cause of a failed result, otherwise returns the result.
public final class AwaitResultFunction extends FunctionReferenceImpl implements ThreeArgFunction {
    /**
     * Shared singleton instance; arity 3 matches the three-argument invoke.
     */
    public static final AwaitResultFunction INSTANCE = new AwaitResultFunction(3, AwaitResultSource.class, "onAwaitInternalProcessResFunc", "onAwaitInternalProcessResFunc(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    public AwaitResultFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object instance, Object receiverBox, Object result) {
        AwaitResultSource source = (AwaitResultSource) instance;
        int mode = AwaitResultSource.MODE;
        // getClass() throws NullPointerException when the instance is null.
        source.getClass();
        if (result instanceof FailureWrapper) {
            // rethrow always throws, so this throw is never reached; it lets a checked cause
            // escape without being wrapped.
            throw rethrow(((FailureWrapper) result).cause);
        }
        return result;
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
