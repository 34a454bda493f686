// Stands for a provider of a long value that also answers a visibility request (unidentified).
package unnamed;

public interface TimeProvider {
    long getValue();

    VisibilityResult resolveVisibility(VisibilityRequest request);
}
