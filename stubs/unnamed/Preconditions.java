// Stands for the Kotlin throw helpers of require and check.
package unnamed;


public final class Preconditions {
    private Preconditions() {}

    public static void failArgument(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    /** check / error: an IllegalStateException. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void abortWith(String message) {
        throw new IllegalStateException(message);
    }

    /** A warning that does not stop the caller: logged under the SDK's tag. */
    public static void warn(String message) {
        android.util.Log.w("DiditSDK", message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
