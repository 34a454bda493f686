// Stands for a function from an index to a value (kotlin.jvm.functions.Function1 over Int).
package unnamed;

public interface IndexSelector {
    Object select(Integer index);
}
