// Stands for kotlin.text.RegexOption.
package unnamed;

import kotlin.text.RegexOption;

public enum nv3 {
    /**
     * Only IGNORE_CASE; kotlin.text.RegexOption has more.
     */
    IGNORE_CASE(RegexOption.IGNORE_CASE);

    public final RegexOption option;

    nv3(RegexOption option) {
        this.option = option;
    }
}
