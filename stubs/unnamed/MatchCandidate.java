// Stands for what a NodeMatcher is asked about (unidentified).
package unnamed;

public interface MatchCandidate {
}
