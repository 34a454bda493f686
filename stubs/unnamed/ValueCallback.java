// Stands for kotlin.jvm.functions.Function1 (one more name: a callback handed one value).
package unnamed;

public interface ValueCallback extends zy1 {
}
