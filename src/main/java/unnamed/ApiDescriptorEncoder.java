/*
 * Encodes a Payload by adding its value to an EncoderContext under one shared field named "api".
 * The field is built once, in the static initializer, with a single EncodingHandler keyed by
 * EncodedModel.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ApiDescriptorEncoder implements ClassEncoder {
    public static final ApiDescriptorEncoder INSTANCE = new ApiDescriptorEncoder();
    public static final EncoderField apiDescriptor;

    static {
        Class<EncodedModel> modelClass = EncodedModel.class;
        EncodingMode mode = EncodingMode.DEFAULT;
        HashMap map = HashMaps.of(modelClass, new EncodingHandler(1, mode));
        apiDescriptor = new EncoderField("api", Maps.immutable(map));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without checks, so a different type throws ClassCastException.
        Payload payload = (Payload) obj;
        ((EncoderContext) obj2).add(apiDescriptor, payload.value);
    }
}
