// Stands for kotlin.jvm.internal.Intrinsics (equality, comparison and uninitialized-property checks).
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapIdentityChecker {
    private BitmapIdentityChecker() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean a(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean matches(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean isSame(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean same(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean sameValue(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static int compare(int a, int b) {
        return Intrinsics.compare(a, b);
    }

    public static int compare(long a, long b) {
        return Intrinsics.compare(a, b);
    }

    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    /**
     * Throws Kotlin's uninitialized-property-access exception for name, like the two methods
     * below; it makes no null check.
     */
    public static void rejectNull(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void reportUninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void throwUninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    /** currentCompositeKeyHash (see df6), under the info note's name. */
    public static int getCompositeKeyHash(androidx.compose.runtime.Composer composer) {
        return df6.c(composer);
    }
}
