// Stands for kotlin.jvm.internal.Lambda (the base of compiled lambda classes; arity as given).
package unnamed;

public abstract class jk2 extends kotlin.jvm.internal.Lambda {
    public jk2(int arity) {
        super(arity);
    }
}
