/*
 * Node matcher that rejects every candidate and prints as the text it was built with.
 */
package unnamed;

public final class ConstantMatcher implements NodeMatcher {
    public final String text;

    public ConstantMatcher(String str) {
        this.text = str;
    }

    @Override // unnamed.NodeMatcher
    public final boolean matches(MatchCandidate candidate) {
        return false;
    }

    @Override
    public final String toString() {
        return this.text;
    }
}
