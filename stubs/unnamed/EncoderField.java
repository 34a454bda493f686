// Stands for com.google.firebase.encoders.FieldDescriptor: a field's name and its properties by
// annotation type.
package unnamed;

import java.util.Map;

public final class EncoderField {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public EncoderField(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }
}
