// Stands for the generated message ProtoConfigMessage holds as its header field.
package unnamed;

public final class ProtoHeader {
}
