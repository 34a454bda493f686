// Stands for kotlin.collections.AbstractCollection.
package unnamed;

public abstract class BaseCollection<E> extends kotlin.collections.AbstractCollection<E> {
}
