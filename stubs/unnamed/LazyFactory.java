// Stands for kotlin.LazyKt (lazy, synchronized).
package unnamed;

public final class LazyFactory {
    private LazyFactory() {}

    public static <T> LazyValue<T> create(kotlin.jvm.functions.Function0<? extends T> initializer) {
        kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(initializer);
        // Doesn't forward toString, which the library's lazy overrides.
        return new LazyValue<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
