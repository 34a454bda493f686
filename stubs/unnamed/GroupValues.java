// Stands for the group values list of kotlin.text.MatchResult (groupValues).
package unnamed;

import java.util.AbstractList;
import java.util.regex.MatchResult;

public final class GroupValues extends AbstractList<String> {
    private final MatchResult result;

    GroupValues(MatchResult result) {
        this.result = result;
    }

    /** An unmatched group reads as the empty string. */
    @Override
    public String get(int index) {
        String group = result.group(index);
        return group != null ? group : "";
    }

    @Override
    public int size() {
        return result.groupCount() + 1;
    }
}
