// Stands for kotlin.jvm.functions.Function0 (one more name).
package unnamed;

public interface Function0 extends kotlin.jvm.functions.Function0 {
}
