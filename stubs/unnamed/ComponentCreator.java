// Stands for firebase-components' ComponentFactory: makes a component's instance from the lookup of its dependencies.
package unnamed;

public interface ComponentCreator {
    Object create(ComponentLookup lookup);
}
