// Stands for kotlin.text.StringsKt (startsWith).
package unnamed;

public final class StringPrefixes implements kotlin.jvm.functions.Function1<Object, CharSequence> {
    private StringPrefixes() {}

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }

    // Also the SDK's lambda class of this name: id 14 turns a JSON element into its text.
    private byte id;

    public StringPrefixes(byte id) {
        this.id = id;
    }

    @Override
    public CharSequence invoke(Object value) {
        if (id == 14) return ((com.google.gson.JsonElement) value).getAsString();
        throw new IllegalStateException("StringPrefixes kind " + id);
    }
}
