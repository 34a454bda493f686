// Stands for kotlin.jvm.functions.Function1 (under the name the multiplexed classes use).
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ResultCallback extends Function1 {
}
