// Stands for kotlin.jvm.internal.FunctionReferenceImpl, the base of a bound function reference.
package unnamed;

public abstract class FunctionReference extends kotlin.jvm.internal.FunctionReferenceImpl implements ActionCallbackBox, FunctionWrapper {
    protected FunctionReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
