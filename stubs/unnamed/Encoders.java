// Stands for com.google.firebase.encoders.FieldDescriptor.Builder as the generated encoders use
// it: a property (annotation type -> annotation) and the descriptor built from the properties.
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Encoders {
    private Encoders() {
    }

    public static Map<Class<?>, Object> entry(Class<?> type, Object property) {
        Map<Class<?>, Object> properties = new HashMap<>();
        properties.put(type, property);
        return properties;
    }

    /**
     * The name is always null here. FieldDescriptor.Builder takes the name first and keeps it, so
     * code that reads a descriptor's name gets null in this stub.
     */
    public static EncoderField register(Map<Class<?>, Object> properties) {
        return new EncoderField(null, Collections.unmodifiableMap(new HashMap<>(properties)));
    }

    public static Map<Class<?>, Object> tagged(Class<?> type, Object property) {
        return entry(type, property);
    }

    public static Map<Class<?>, Object> taggedSecondary(Class<?> type, Object property) {
        return entry(type, property);
    }

    public static Map<Class<?>, Object> describe(Class<?> type, Object property) {
        return entry(type, property);
    }

    public static Map<Class<?>, Object> describeEncoded(Class<?> type, Object property) {
        return entry(type, property);
    }

    public static Map<Class<?>, Object> describeSecondary(Class<?> type, Object property) {
        return entry(type, property);
    }

    public static Map<Class<?>, Object> secondaryEntry(Class<?> type, Object property) {
        return entry(type, property);
    }

    public static Map<Class<?>, Object> encoderFor(Class<?> type, Object property) {
        return entry(type, property);
    }

    public static Map<Class<?>, Object> property(Class<?> type, Object property) {
        return entry(type, property);
    }

    public static Map<Class<?>, Object> bindHandler(Class<?> type, Object property) {
        return entry(type, property);
    }

    public static Map<Class<?>, Object> annotated(Class<?> type, Object property) {
        return entry(type, property);
    }

    public static EncoderField build(Map<Class<?>, Object> properties) {
        return register(properties);
    }

    public static EncoderField registerEncoder(Map<Class<?>, Object> properties) {
        return register(properties);
    }
}
