// Stands for kotlin.jvm.functions.Function3.
package unnamed;

public interface oz1 extends kotlin.jvm.functions.Function3 {
}
