// Stands for kotlin.jvm.functions.Function3 (one more name).
package unnamed;

import kotlin.jvm.functions.Function3;

public interface TriFunction extends Function3 {
}
