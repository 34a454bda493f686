// Stands for kotlin.text.MatchGroupCollection: a match's groups by number (a group's text, or null).
package unnamed;

public final class MatchGroups {
    private final java.util.regex.MatchResult match;

    public MatchGroups(java.util.regex.MatchResult match) {
        this.match = match;
    }

    public Object get(int index) {
        return index <= match.groupCount() ? match.group(index) : null;
    }
}
