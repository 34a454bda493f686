/*
 * Pairs an original string with a substitute, a flag for which one is shown, and a ye3 cache.
 * Equality compares all four fields.
 */
package unnamed;

public final class TextSubstitution {
    public final String originalText;
    public String substitutedText;
    public boolean isShowingSubstitution;
    public ye3 layoutCache;

    public TextSubstitution(String originalText, String substitutedText) {
        this.originalText = originalText;
        this.substitutedText = substitutedText;
        isShowingSubstitution = false;
        layoutCache = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextSubstitution)) return false;
        TextSubstitution o = (TextSubstitution)other;
        if (!bg2.a(originalText, o.originalText)) return false;
        if (!bg2.a(substitutedText, o.substitutedText)) return false;
        if (this.isShowingSubstitution != o.isShowingSubstitution) return false;
        // substitutedText, isShowingSubstitution and layoutCache can be reassigned, and equals and
        // hashCode both read them, so their results change with those fields.
        if (!bg2.a(layoutCache, o.layoutCache)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, passing 31 as the multiplier. A null
        // layoutCache adds 0.
        int i = ToStringFormatter.c(
                ToStringFormatter.b(originalText.hashCode() * 31, 31, substitutedText),
                31, isShowingSubstitution);
        return i + (layoutCache == null ? 0 : layoutCache.hashCode());
    }

    @Override
    public final String toString() {
        // Prints only layoutCache and the flag, not either text.
        return "TextSubstitution(layoutCache=" + layoutCache + ", isShowingSubstitution=" + isShowingSubstitution + ")";
    }
}
