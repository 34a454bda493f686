// Stands for kotlin.jvm.functions.Function1 (one more name: a callback handed one value).
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ValueCallback extends Function1 {
}
