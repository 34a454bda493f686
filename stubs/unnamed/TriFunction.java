// Stands for kotlin.jvm.functions.Function3 (the same type as oz1, so a value of either name fits where the other is expected).
package unnamed;

public interface TriFunction extends oz1 {
}
