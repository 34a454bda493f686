// Stands for kotlin.jvm.functions.Function1 (a Result consumer).
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ResultConsumer extends Function1 {
}
