// Stands for androidx.camera.core.internal.TargetConfig's options (target class and name).
package unnamed;

public final class TargetOptions {
    public static final ConfigOption TARGET_CLASS = new ConfigOption("camerax.core.target.class", Class.class);
    public static final ConfigOption TARGET_NAME = new ConfigOption("camerax.core.target.name", String.class);

    private TargetOptions() {
    }
}
