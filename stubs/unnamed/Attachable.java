// Stands for a holder of a reflected type (Gson's TypeToken-style getType).
package unnamed;

import java.lang.reflect.Type;

public interface Attachable {
    Type getType();
}
