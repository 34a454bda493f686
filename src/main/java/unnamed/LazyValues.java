/*
 * Holds one shared lazy handle, created in mode NONE from Initializers.valueInitializer.
 */
package unnamed;

public abstract class LazyValues {
    public static final LazyHandle LAZY = LazyFactory.create(ThreadSafetyMode.NONE, Initializers.valueInitializer);
}
