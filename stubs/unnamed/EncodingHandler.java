// Stands for com.google.firebase.encoders.proto.AtProtobuf's Protobuf instance (tag and encoding).
package unnamed;

import java.lang.annotation.Annotation;

/**
 * Equality is by identity here, while the library's Protobuf instance compares tag and encoding.
 */
public final class EncodingHandler implements EncodedModel {
    private final int tag;
    private final EncodingMode mode;

    public EncodingHandler(int tag, EncodingMode mode) {
        this.tag = tag;
        this.mode = mode;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public EncodingMode mode() {
        return mode;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return EncodedModel.class;
    }
}
