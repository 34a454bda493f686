// Stands for kotlin.jvm.internal.Lambda (the base of a compiled lambda class, with its arity).
package unnamed;

public abstract class ArityLambda extends kotlin.jvm.internal.Lambda {
    public ArityLambda(int arity) {
        super(arity);
    }
}
