// Stands for kotlin.jvm.functions.Function4.
package unnamed;

import kotlin.jvm.functions.Function4;

public interface RowReader extends Function4<Object, Object, Object, Object, Object> {
}
