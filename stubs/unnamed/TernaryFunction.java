// Stands for kotlin.jvm.functions.Function3 (a three-argument composable content; the same type as
// ThreeArgFunction, so a value of this name fits where that one is expected).
package unnamed;

public interface TernaryFunction<P1, P2, P3, R> extends ThreeArgFunction<P1, P2, P3, R> {
}
