// Stands for com.google.firebase.encoders.json.JsonDataEncoderBuilder's settings: encoders by
// class, the fallback and whether nulls are left out.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class EncoderConfig {
    public final Map<Class<?>, Object> objectEncoders = new HashMap<>();
    public final Map<Class<?>, Object> valueEncoders = new HashMap<>();
    public Object fallbackEncoder;
    public boolean ignoreNulls;
}
