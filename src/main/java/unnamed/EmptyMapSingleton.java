/*
 * Holds one shared instance, created in the static block and published through INSTANCE.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyMapSingleton {
    public static final EmptyMapSingleton INSTANCE;

    static {
        EmptyMapSingleton instance = new EmptyMapSingleton();
        Map map = Collections.EMPTY_MAP;
        INSTANCE = instance;
    }
}
