// Stands for com.google.firebase.encoders.FieldDescriptor.of(name).
package unnamed;

import java.util.Collections;

public final class FieldDescriptors {
    private FieldDescriptors() {
    }

    public static EncoderField of(String name) {
        return new EncoderField(name, Collections.emptyMap());
    }
}
