// Stands for kotlin.jvm.internal.FunctionReferenceImpl, the base of a bound function reference.
package unnamed;

public abstract class zz1 extends kotlin.jvm.internal.FunctionReferenceImpl {
    protected zz1(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
