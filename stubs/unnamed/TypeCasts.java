// Stands for kotlin.jvm.internal.TypeIntrinsics (asMutableMap).
package unnamed;

import java.util.Map;

public final class TypeCasts {
    private TypeCasts() {
    }

    public static Map asMutableMap(Object map) {
        return kotlin.jvm.internal.TypeIntrinsics.asMutableMap(map);
    }
}
