// Stands for androidx.compose.ui.text.font.FontWeight (its weight, compared by weight).
package unnamed;


public final class FontWeightValue implements Comparable<FontWeightValue> {
    public static final FontWeightValue LOWER_THRESHOLD = new FontWeightValue(400);
    public static final FontWeightValue UPPER_THRESHOLD = new FontWeightValue(500);

    public final int weight;

    /**
     * No range check here, unlike Compose's FontWeight, which throws for weights outside 1 to
     * 1000.
     */
    public FontWeightValue(int weight) {
        this.weight = weight;
    }

    public int compareWeight(FontWeightValue other) {
        return Integer.compare(weight, other.weight);
    }

    @Override
    public int compareTo(FontWeightValue other) {
        return compareWeight(other);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontWeightValue && ((FontWeightValue) other).weight == weight;
    }

    @Override
    public int hashCode() {
        return weight;
    }

    /** FontWeight.Normal and FontWeight.SemiBold: the bank input's text and number weights. */
    public static final FontWeightValue BASE = new FontWeightValue(400);
    public static final FontWeightValue STRONG = new FontWeightValue(600);
}
