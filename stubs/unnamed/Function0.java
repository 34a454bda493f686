// Stands for kotlin.jvm.functions.Function0 (one more name; see xy1).
package unnamed;

public interface Function0 extends xy1 {
}
