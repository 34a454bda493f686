// Stands for a nested generated message of ProtoMessage (a message field).
package unnamed;

public final class NestedMessage {
}
