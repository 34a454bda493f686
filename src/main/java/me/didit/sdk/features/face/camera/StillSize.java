package me.didit.sdk.features.face.camera;

import java.util.Iterator;
import java.util.List;

import me.didit.sdk.features.face.capture.JsMathKt;

import unnamed.CollectionUtils;
import unnamed.ThrowHelper;

/**
 * Still-photo capture sizing: width/height ranges from the supported sizes, the size to request for a
 * viewport aspect, and the supported candidate closest to a requested size.
 */
public final class StillSize {

    public static final StillSize INSTANCE = new StillSize();

    /** Width and height ranges spanned by the supported sizes, or null when there are none. */
    public static PhotoCapabilities capabilities(List<PixelSize> sizes) {
        // Returning early on an empty list means the throw branches below never run for one.
        if (sizes.isEmpty()) {
            return null;
        }
        Iterator<PixelSize> it = sizes.iterator();
        if (!it.hasNext()) {
            ThrowHelper.throwNoSuchElement();
            return null;
        }
        // Width and height bounds are taken independently, so the minimum width and minimum height
        // may come from different sizes. The step is always 1.
        int min = it.next().getWidth();
        while (it.hasNext()) {
            int next = it.next().getWidth();
            if (min > next) {
                min = next;
            }
        }
        it = sizes.iterator();
        if (!it.hasNext()) {
            ThrowHelper.throwNoSuchElement();
            return null;
        }
        int max = it.next().getWidth();
        while (it.hasNext()) {
            int next = it.next().getWidth();
            if (max < next) {
                max = next;
            }
        }
        int maxWid = max;
        PhotoRange width = new PhotoRange(min, maxWid, 1);
        it = sizes.iterator();
        if (!it.hasNext()) {
            ThrowHelper.throwNoSuchElement();
            return null;
        }
        int min2 = it.next().getHeight();
        while (it.hasNext()) {
            int next2 = it.next().getHeight();
            if (min2 > next2) {
                min2 = next2;
            }
        }
        it = sizes.iterator();
        if (!it.hasNext()) {
            ThrowHelper.throwNoSuchElement();
            return null;
        }
        int max2 = it.next().getHeight();
        while (it.hasNext()) {
            int next3 = it.next().getHeight();
            if (max2 < next3) {
                max2 = next3;
            }
        }
        PhotoRange height = new PhotoRange(min2, max2, 1);
        return new PhotoCapabilities(width, height);
    }

    /**
     * Candidate sizes ordered by distance to {@code selected} when known, else as supplied.
     */
    public static List<PixelSize> preferenceOrder(List<PixelSize> candidates, PixelSize selected) {
        return selected == null ? candidates : CollectionUtils.sortedWith(candidates, new StillSize$preferenceOrder$$inlined$sortedBy$1<>(selected));
    }

    /**
     * The size to request for a {@code width × height} viewport: bound either by the maximum width or by
     * the maximum height, derive the other dimension from the viewport aspect within the capabilities,
     * and keep the result whose aspect is closer. Returns null for a missing viewport or empty capabilities.
     */
    public static PixelSize request(int width, int height, PhotoCapabilities capabilities) {
        // Bounds of 0 also give null, so a zero range never reaches the division below.
        if (capabilities == null || width == 0 || height == 0) {
            return null;
        }
        PhotoRange imageWidth = capabilities.getImageWidth();
        PhotoRange imageHeight = capabilities.getImageHeight();
        if (imageWidth.getMax() == 0 || imageWidth.getMin() == 0
                || imageHeight.getMax() == 0 || imageHeight.getMin() == 0) {
            return null;
        }
        // Example: a 3×4 viewport with widths 640..4000 and heights 480..3000. Width-bound gives
        // 4000×3000 (aspect off by 0.583); height-bound gives 2250×3000 (aspect exact), so
        // 2250×3000 is returned.
        double aspect = (double) width / height;
        int widthStep = imageWidth.getStep() == 0 ? 1 : imageWidth.getStep();
        int heightStep = imageHeight.getStep() == 0 ? 1 : imageHeight.getStep();
        double maxWidth = imageWidth.getMax();
        double boundedHeight = validDimension(maxWidth / aspect, imageHeight.getMin(), imageHeight.getMax(), heightStep);
        double maxHeight = imageHeight.getMax();
        double boundedWidth = validDimension(maxHeight * aspect, imageWidth.getMin(), imageWidth.getMax(), widthStep);
        // Strict comparison: when both results are equally close, the height-bound size wins.
        if (Math.abs(maxWidth / boundedHeight - aspect) < Math.abs(boundedWidth / maxHeight - aspect)) {
            return new PixelSize((int) maxWidth, (int) boundedHeight);
        }
        return new PixelSize((int) boundedWidth, (int) maxHeight);
    }

    /** Snaps {@code raw} to the step grid starting at {@code min}, clamped to {@code [min, max]}. */
    private static double validDimension(double raw, int min, int max, int step) {
        int safeStep = step <= 0 ? 1 : step;
        // Example: raw 1010, min 480, step 16 gives 530 / 16 = 33.125, rounded to 33, so the
        // result is 480 + 528 = 1008.
        return Math.max(min, Math.min(max, min + JsMathKt.jsRound((raw - min) / safeStep) * safeStep));
    }

    /** The still candidate closest to {@code (width, height)} by summed per-axis distance. */
    public static PixelSize select(List<PixelSize> candidates, PixelSize request) {
        // A null request makes both targets 0, so every distance is 0 and the first candidate is
        // returned. An empty list returns null.
        int targetWidth = request != null ? ((PixelSize) request).getWidth() : 0;
        int targetHeight = request != null ? ((PixelSize) request).getHeight() : 0;
        PixelSize best = null;
        int min = Integer.MAX_VALUE;
        for (PixelSize candidate : candidates) {
            int dist = l1(candidate, targetWidth, targetHeight);
            // Strict comparison keeps the earliest candidate among equal distances.
            if (dist < min) {
                min = dist;
                best = candidate;
            }
        }
        return best;
    }

    /** Summed per-axis pixel distance between a size and (width, height); a non-positive axis is ignored. */
    static int l1(PixelSize size, int width, int height) {
        return (width > 0 ? Math.abs(size.getWidth() - width) : 0) + (height > 0 ? Math.abs(size.getHeight() - height) : 0);
    }

    private StillSize() {
    }

    public static final int $stable = 0;
}
