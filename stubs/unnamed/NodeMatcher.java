// Stands for a matcher of nodes (unidentified).
package unnamed;

public interface NodeMatcher {
    boolean matches(MatchCandidate candidate);
}
