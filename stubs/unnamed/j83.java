// Stands for the string concatenation R8 outlined (a + b + c).
package unnamed;

public final class j83 {
    private j83() {
    }

    public static String B(String a, String b, String c) {
        return a + b + c;
    }
}
