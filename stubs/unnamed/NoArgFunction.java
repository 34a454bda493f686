// Stands for kotlin.jvm.functions.Function0 (one more name, the same type as xy1).
package unnamed;

public interface NoArgFunction extends xy1 {
}
