// Stands for the string concatenation Kotlin compiles a template to (four parts; url_launcher's
// error details).
package unnamed;

public final class Texts {
    private Texts() {
    }

    public static String join(String a, Object b, String c, String d) {
        return a + b + c + d;
    }
}
