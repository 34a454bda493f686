// Stands for the generated message ProtoConfigMessage holds as its last message field.
package unnamed;

public final class ExtensionMessage {
}
