// Stands for the unidentified cancellable handle that LocalProvider's kind 22 cancels.
package unnamed;

public interface CancelHandle {
}
