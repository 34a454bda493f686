// Stands for kotlin.jvm.functions.Function1 (mobile_scanner's analyzer error callback).
package unnamed;

import kotlin.jvm.functions.Function1;

public interface AnalyzeErrorCallback extends Function1 {
}
