// Stands for com.google.protobuf.UnknownFieldSetLite (a message's unknown fields).
package unnamed;

public final class UnknownFieldSet {
}
