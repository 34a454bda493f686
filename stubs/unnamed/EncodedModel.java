// Stands for com.google.firebase.encoders.proto.Protobuf (a field's tag and its int encoding).
package unnamed;

public @interface EncodedModel {
    int tag();

    EncodingMode mode() default EncodingMode.DEFAULT;
}
