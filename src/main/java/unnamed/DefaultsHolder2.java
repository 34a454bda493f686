/*
 * Gives implementers the shared DefaultsHolder2Companion instance as the constant DEFAULTS.
 */
package unnamed;

public interface DefaultsHolder2 {
    DefaultsHolder2Companion DEFAULTS = DefaultsHolder2Companion.INSTANCE;
}
