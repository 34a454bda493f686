// Stands for the companion object CombinedService names as DEFAULT (unidentified).
package unnamed;

public final class ServiceDefaults {
    public static final ServiceDefaults INSTANCE = new ServiceDefaults();

    private ServiceDefaults() {
    }
}
