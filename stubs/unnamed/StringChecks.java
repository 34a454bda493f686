// Stands for kotlin.jvm.internal.Intrinsics (areEqual).
package unnamed;

public final class StringChecks {
    private StringChecks() {}

    public static boolean stringsEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
