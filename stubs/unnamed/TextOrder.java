// Stands for the text comparison that orders pairs by their first value (unidentified): natural String order.
package unnamed;

public final class TextOrder {
    private TextOrder() {
    }

    public static int compare(String first, String second) {
        return first.compareTo(second);
    }
}
