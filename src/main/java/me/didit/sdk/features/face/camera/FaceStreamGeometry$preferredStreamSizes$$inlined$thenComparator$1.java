/*
 * Tie-breaker for ordering stream sizes: it asks the wrapped comparator first and, only when that
 * reports a tie, orders the two sizes by pixel area, smaller first when the first size covers the
 * 960×540 target and larger first otherwise.
 */
package me.didit.sdk.features.face.camera;

import java.util.Comparator;

import unnamed.BitmapIdentityChecker;

public final class FaceStreamGeometry$preferredStreamSizes$$inlined$thenComparator$1<T> implements Comparator {
    final Comparator $this_thenComparator;

    public FaceStreamGeometry$preferredStreamSizes$$inlined$thenComparator$1(Comparator comparator) {
        this.$this_thenComparator = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        int compare = this.$this_thenComparator.compare(first, second);
        if (compare != 0) {
            return compare;
        }
        PixelSize secondSize = (PixelSize) second;
        PixelSize firstSize = (PixelSize) first;
        // Widening to long before multiplying keeps large sizes from overflowing int, e.g.
        // 50000×50000 pixels.
        long firstArea = (long) firstSize.getWidth() * firstSize.getHeight();
        long secondArea = (long) secondSize.getWidth() * secondSize.getHeight();
        // Covering sizes: smallest area first; others: largest area first.
        if (FaceStreamGeometry.INSTANCE.covers(firstSize)) {
            return BitmapIdentityChecker.compare(firstArea, secondArea);
        }
        return BitmapIdentityChecker.compare(secondArea, firstArea);
    }
}
