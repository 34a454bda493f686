// Stands for kotlin.jvm.functions.Function1.
package unnamed;

public interface CompletionCallback extends zy1 {
}
