// Stands for kotlin.text.Regex.
package unnamed;

import kotlin.text.Regex;

public final class mv3 {
    /** The compiled pattern (Regex.nativePattern). */
    public final java.util.regex.Pattern a;

    public mv3(String pattern, nv3 option) {
        this.a = new Regex(pattern, option.option).toPattern();
    }
}
