// Stands for the string concatenation Kotlin compiles a template to (four parts).
package unnamed;

public final class TextUtil {
    private TextUtil() {
    }

    public static String concat(Object a, Object b, Object c, Object d) {
        return String.valueOf(a) + b + c + d;
    }
}
