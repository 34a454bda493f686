// Stands for androidx.compose.runtime.ComposablesKt (currentCompositeKeyHash).
package unnamed;

public final class df6 {
    private df6() {
    }

    public static int c(androidx.compose.runtime.Composer composer) {
        return composer.getCompoundKeyHash();
    }
}
