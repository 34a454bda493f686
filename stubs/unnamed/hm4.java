// Stands for kotlin.text.StringsKt (r = startsWith).
package unnamed;

import kotlin.text.StringsKt;

public final class hm4 {
    private hm4() {
    }

    public static boolean r(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
