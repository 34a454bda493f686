// Stands for com.google.firebase.encoders.proto.AtProtobuf's Protobuf instance (obfuscated).
package unnamed;

import java.lang.annotation.Annotation;

/**
 * Equality here is Object identity, unlike the library's Protobuf instance, which compares tag and
 * intEncoding as annotations do.
 */
public final class rj5 implements lk5 {
    private final int tag;
    private final hk5 intEncoding;

    public rj5(int tag, hk5 intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public hk5 intEncoding() {
        return intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return lk5.class;
    }
}
