// Stands for firebase-components' ComponentContainer: where a factory gets its dependencies.
package unnamed;

public interface ComponentLookup {
}
