// Stands for kotlin.Lazy.
package unnamed;

public interface LazyHolder extends kotlin.Lazy {
}
