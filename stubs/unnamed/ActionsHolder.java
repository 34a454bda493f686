// Stands for kotlin.jvm.functions.Function1.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ActionsHolder extends Function1<Object, Object> {
    @Override
    Object invoke(Object arg);
}
