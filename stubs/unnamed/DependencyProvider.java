// Stands for javax.inject.Provider as a Dagger factory's dependency.
package unnamed;

public interface DependencyProvider extends Provider {
}
