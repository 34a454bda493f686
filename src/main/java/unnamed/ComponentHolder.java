/*
 * Holds one ComponentDelegate, which is set at construction and never replaced.
 */
package unnamed;

public final class ComponentHolder {
    public final ComponentDelegate delegate;

    public ComponentHolder(ComponentDelegate componentDelegate) {
        this.delegate = componentDelegate;
    }
}
