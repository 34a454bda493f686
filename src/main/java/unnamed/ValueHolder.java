/*
 * Declares a readiness check and a single byte value for implementers.
 */
package unnamed;

public interface ValueHolder {
    byte getValue();

    boolean isReady();
}
