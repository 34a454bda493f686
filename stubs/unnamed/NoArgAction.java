// Stands for kotlin.jvm.functions.Function0.
package unnamed;

public interface NoArgAction extends kotlin.jvm.functions.Function0 {
}
