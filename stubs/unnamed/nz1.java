// Stands for kotlin.jvm.functions.Function2.
package unnamed;

public interface nz1 extends kotlin.jvm.functions.Function2 {
}
