// Stands for kotlin.jvm.functions.Function4.
package unnamed;

public interface FourArgFunction extends kotlin.jvm.functions.Function4 {
}
