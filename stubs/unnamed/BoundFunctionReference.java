// Stands for kotlin.jvm.internal.FunctionReferenceImpl (another name of it), the base of a bound function reference.
package unnamed;

public abstract class BoundFunctionReference extends kotlin.jvm.internal.FunctionReferenceImpl {
    protected BoundFunctionReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
