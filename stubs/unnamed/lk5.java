// Stands for com.google.firebase.encoders.proto.Protobuf under its obfuscated name.
package unnamed;

public @interface lk5 {
    int tag();

    hk5 intEncoding() default hk5.DEFAULT;
}
