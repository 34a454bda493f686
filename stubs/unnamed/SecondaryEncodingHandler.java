// Stands for com.google.firebase.encoders.proto.AtProtobuf's instance of the SecondaryModel
// annotation (tag and encoding).
package unnamed;

import java.lang.annotation.Annotation;

/**
 * No equals or hashCode, so equality is identity, unlike the library's instance.
 */
public final class SecondaryEncodingHandler implements SecondaryModel {
    private final int tag;
    private final SecondaryEncodingMode mode;

    public SecondaryEncodingHandler(int tag, SecondaryEncodingMode mode) {
        this.tag = tag;
        this.mode = mode;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public SecondaryEncodingMode mode() {
        return mode;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return SecondaryModel.class;
    }
}
