// Stands for com.google.firebase.encoders.ObjectEncoder (encode a value into an encoder context).
package unnamed;

import java.io.IOException;

public interface ClassEncoder {
    void encode(Object value, Object context) throws IOException;
}
