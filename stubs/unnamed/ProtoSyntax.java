// Stands for com.google.protobuf.ProtoSyntax.
package unnamed;

public enum ProtoSyntax {
    PROTO2, PROTO3
}
