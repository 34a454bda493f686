// Stands for com.google.firebase.encoders.FieldDescriptor.Builder under its obfuscated name: i and
// j take a property (annotation type -> annotation), o builds the descriptor.
package unnamed;

import java.util.Map;

public final class d85 {
    private d85() {
    }

    public static Map<Class<?>, Object> i(Class<?> type, Object property) {
        return Encoders.entry(type, property);
    }

    public static Map<Class<?>, Object> j(Class<?> type, Object property) {
        return Encoders.entry(type, property);
    }

    public static EncoderField o(Map<Class<?>, Object> properties) {
        return Encoders.register(properties);
    }
}
