// Stands for com.google.protobuf.ProtoSyntax.
package unnamed;

public enum ProtoSyntax {
    PROTO3
}
