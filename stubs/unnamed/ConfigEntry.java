// Stands for the generated message class ProtoConfigMessage's schema names for a repeated field.
package unnamed;

public final class ConfigEntry {
}
