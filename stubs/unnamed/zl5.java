// Stands for the AtProtobuf instance of wm5 (tag and encoding; obfuscated).
package unnamed;

import java.lang.annotation.Annotation;

public final class zl5 implements wm5 {
    private final int tag;
    private final um5 intEncoding;

    public zl5(int tag, um5 intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public um5 intEncoding() {
        return intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return wm5.class;
    }
}
