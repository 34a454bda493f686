// Stands for the compiler's string concatenation of a number between two literals.
package unnamed;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(int value, String before, String after) {
        return before + value + after;
    }
}
