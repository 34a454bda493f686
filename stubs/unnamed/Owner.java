// Stands for the owner RetryingContinuation keeps between attempts (unidentified).
package unnamed;

public interface Owner {
}
