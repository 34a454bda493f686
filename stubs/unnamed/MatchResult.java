// Stands for kotlin.text.MatchResult: one match, whose groups are read by number.
package unnamed;

public interface MatchResult {
    MatchGroups groups();
}
