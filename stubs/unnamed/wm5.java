// Stands for another library's copy of com.google.firebase.encoders.proto.Protobuf (obfuscated).
package unnamed;

public @interface wm5 {
    int tag();

    um5 intEncoding() default um5.DEFAULT;
}
