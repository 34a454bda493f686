// Stands for kotlin.internal.ProgressionUtilKt (the last element a stepped int range reaches).
package unnamed;

public final class ProgressionLast {
    private ProgressionLast() {
    }

    public static int getProgressionLastElement(int start, int end, int step) {
        return kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }
}
