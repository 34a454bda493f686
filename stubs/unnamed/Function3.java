// Stands for kotlin.jvm.functions.Function3 (one more name; see ThreeArgFunction).
package unnamed;

public interface Function3 extends ThreeArgFunction {
}
