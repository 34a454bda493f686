// Stands for firebase-components' Component as its traced factory reads it: the factory.
package unnamed;

public final class ComponentEntry {
    public final ComponentCreator factory;

    public ComponentEntry(ComponentCreator factory) {
        this.factory = factory;
    }
}
