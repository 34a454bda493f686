// Stands for kotlin.jvm.functions.Function0.
package unnamed;

public interface NoArgAction extends xy1 {
}
