// Stands for the answer to a VisibilityRequest.
package unnamed;

public enum VisibilityResult {
    MATCH, NO_MATCH
}
