// Stands for an unidentified factory that ThrowHelper's R8 group implements: it wraps a node in a mode.
package unnamed;

public interface NodeWrapperFactory {
    WrappedNode wrap(BaseNode node);
}
