// Stands for an R8-merged logging helper: android.util.Log.w(tag, prefix + message).
package unnamed;

public final class q61 {
    private q61() {
    }

    public static void z(String prefix, String message, String tag) {
        android.util.Log.w(tag, prefix + message);
    }
}
