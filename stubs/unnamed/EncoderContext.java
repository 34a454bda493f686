// Stands for com.google.firebase.encoders.ObjectEncoderContext.
package unnamed;

import java.io.IOException;

public interface EncoderContext {
    EncoderContext add(EncoderField field, Object value) throws IOException;
}
