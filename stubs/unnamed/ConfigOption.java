// Stands for androidx.camera.core.impl.Config.Option: a named option of a value class.
package unnamed;

public final class ConfigOption {
    public final String id;
    public final Class<?> valueClass;

    public ConfigOption(String id, Class<?> valueClass) {
        this.id = id;
        this.valueClass = valueClass;
    }
}
