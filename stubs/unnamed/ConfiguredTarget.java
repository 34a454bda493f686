// Stands for a CameraX use-case config built from a frozen option bundle.
package unnamed;

public class ConfiguredTarget {
    public final ConfigBundle config;

    public ConfiguredTarget(ConfigBundle config) {
        this.config = config;
    }
}
