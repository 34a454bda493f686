// Stands for kotlin.text.MatchResult.
package unnamed;

public interface RegexMatch {
    Object getGroupValues();
}
