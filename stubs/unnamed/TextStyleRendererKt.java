// Stands for kotlin.jvm.internal.Intrinsics (stringPlus, the compiled string concatenation).
package unnamed;

public final class TextStyleRendererKt {
    private TextStyleRendererKt() {
    }

    public static String concat(String first, Object second) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(first, second);
    }
}
