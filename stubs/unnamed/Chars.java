// Stands for kotlin.text.CharsKt.
package unnamed;

import kotlin.text.CharsKt;

public final class Chars {
    private Chars() {
    }

    public static boolean isWhitespace(char c) {
        return CharsKt.isWhitespace(c);
    }

    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
