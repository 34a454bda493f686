// Stands for Dagger's InstanceFactory: a provider of one given instance.
package unnamed;

public final class InstanceHolder {
    public final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }
}
