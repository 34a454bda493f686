// Stands for kotlin.jvm.functions.Function1 (a CallableFunction too, as every Function1 is a kotlin.Function).
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ActionsHolder extends Function1, CallableFunction {
}
