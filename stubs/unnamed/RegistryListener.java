// Stands for a listener unregistered from a registry when its job completes.
package unnamed;

public interface RegistryListener {
}
