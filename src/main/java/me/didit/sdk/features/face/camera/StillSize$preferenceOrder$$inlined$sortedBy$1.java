/*
 * Compares two PixelSizes by the StillSize.l1 value each gets with the selected size's width and
 * height, lower values first.
 */
package me.didit.sdk.features.face.camera;

import java.util.Comparator;

/** The sortedBy comparator of StillSize.preferenceOrder: nearest to the selected size first. */
public final class StillSize$preferenceOrder$$inlined$sortedBy$1<T> implements Comparator {
    final PixelSize $selected$inlined;

    public StillSize$preferenceOrder$$inlined$sortedBy$1(PixelSize selected) {
        this.$selected$inlined = selected;
    }

    @Override
    public final int compare(Object first, Object second) {
        int width = this.$selected$inlined.getWidth();
        int height = this.$selected$inlined.getHeight();
        // Integer.compare gives the order without a subtraction that could overflow.
        return Integer.compare(StillSize.l1((PixelSize) first, width, height), StillSize.l1((PixelSize) second, width, height));
    }
}
