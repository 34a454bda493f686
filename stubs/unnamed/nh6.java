// Stands for the class of androidx.compose.runtime.Composer.Empty, the empty-slot marker. The compiled code types
// it as nh6, so qo0.O() (rememberedValue) hands the runtime's marker on as this one instance (io0.a).
package unnamed;

public final class nh6 {
    static final nh6 EMPTY = new nh6();

    private nh6() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
