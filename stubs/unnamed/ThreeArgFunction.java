// Stands for kotlin.jvm.functions.Function3.
package unnamed;

public interface ThreeArgFunction<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
