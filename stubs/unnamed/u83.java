// Stands for com.google.firebase.encoders.ObjectEncoder under its obfuscated name.
package unnamed;

import java.io.IOException;

public interface u83 {
    void encode(Object value, Object context) throws IOException;
}
