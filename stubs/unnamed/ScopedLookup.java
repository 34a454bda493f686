// Stands for firebase-components' RestrictedComponentContainer: the lookup of the dependencies a component declared.
package unnamed;

public interface ScopedLookup extends ComponentLookup {
    Object get(Class type);
}
