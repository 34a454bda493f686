// Stands for com.google.firebase.encoders.proto.Protobuf under the name the event encoder uses.
package unnamed;

public @interface ProtoFieldTag {
    int tag();
}
