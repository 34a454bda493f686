// Stands for a Dagger factory of an injected instance (a javax.inject.Provider).
package unnamed;

public interface InstanceFactory extends Provider {
}
