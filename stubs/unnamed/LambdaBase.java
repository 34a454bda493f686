// Stands for kotlin.jvm.internal.Lambda (the base of a compiled lambda class, with its arity).
package unnamed;

public abstract class LambdaBase extends ArityLambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
