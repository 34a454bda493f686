// Stands for androidx.camera.core.impl.OptionsBundle.from: a copy of the options.
package unnamed;

public final class FrozenConfig {
    private FrozenConfig() {
    }

    public static ConfigBundle copyOf(ConfigBundle config) {
        ConfigBundle copy = new ConfigBundle();
        copy.options.putAll(config.options);
        return copy;
    }
}
