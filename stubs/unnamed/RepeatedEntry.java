// Stands for the generated message class ProtoMessage's schema names for a repeated field.
package unnamed;

public final class RepeatedEntry {
}
