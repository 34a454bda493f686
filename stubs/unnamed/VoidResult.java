// Stands for kotlin.Unit in LocalProvider's R8 group (kotlin.Unit is final, so this is its own one value).
package unnamed;

public final class VoidResult {
    public static final VoidResult INSTANCE = new VoidResult();

    private VoidResult() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
