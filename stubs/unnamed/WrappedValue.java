// Stands for the unidentified value that LocalProvider's kind 18 hands back as it is.
package unnamed;

public interface WrappedValue {
}
