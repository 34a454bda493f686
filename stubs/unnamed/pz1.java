// Stands for kotlin.jvm.functions.Function4.
package unnamed;

public interface pz1 extends kotlin.jvm.functions.Function4 {
}
