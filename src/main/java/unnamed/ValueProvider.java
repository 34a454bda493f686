/*
 * Abstract source whose resolve produces a ResolvedValue.
 */
package unnamed;

public abstract class ValueProvider {
    public abstract ResolvedValue resolve();
}
