// Stands for kotlin.jvm.functions.Function0.
package unnamed;

public interface ActionCallback extends xy1 {
}
