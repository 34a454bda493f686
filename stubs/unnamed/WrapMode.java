// Stands for the unidentified mode a WrappedNode holds (ThrowHelper's factory uses the default one).
package unnamed;

public enum WrapMode {
    DEFAULT
}
