// Stands for kotlin.Lazy.
package unnamed;

public interface LazyValue<T> extends kotlin.Lazy<T> {
}
