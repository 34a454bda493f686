// Stands for the dimension defaults DefaultsHolder reads so that they load with it (unidentified).
package unnamed;

public final class DimensionDefaults {
    public static final int BASE = 0;

    private DimensionDefaults() {
    }
}
