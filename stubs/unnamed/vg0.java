// Stands for kotlin.text.Charsets.
package unnamed;

import java.nio.charset.Charset;

public final class vg0 {
    public static final Charset a = kotlin.text.Charsets.UTF_8;

    private vg0() {
    }
}
