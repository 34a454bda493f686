// Stands for the companion object of DefaultsHolder2 (unidentified).
package unnamed;

public final class DefaultsHolder2Companion {
    public static final DefaultsHolder2Companion INSTANCE = new DefaultsHolder2Companion();

    private DefaultsHolder2Companion() {
    }
}
