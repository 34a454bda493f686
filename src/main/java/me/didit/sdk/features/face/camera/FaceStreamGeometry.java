package me.didit.sdk.features.face.camera;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.KeyComparator;
import unnamed.SizeKeyFunction;
import unnamed.UnaryFunction;
import unnamed.ValuePair;

/**
 * Face-capture stream geometry: ordering of stream sizes around the {@code 960×540} target, the
 * letterbox region of a frame, and the canvas crop of a stream frame.
 */
public final class FaceStreamGeometry {

    public static final FaceStreamGeometry INSTANCE = new FaceStreamGeometry();

    /** Target stream width/height (16:9). */
    public static final int TARGET_WIDTH = 960;
    public static final int TARGET_HEIGHT = 540;
    public static final int FRAME_RATE = 20;
    public static final int $stable = 0;

    private FaceStreamGeometry() {
    }

    public static Comparable aspectSelector(PixelSize size) {
        return preferredStreamSizes$lambda$0(size);
    }

    public static Comparable coverageSelector(PixelSize size) {
        return preferredStreamSizes$lambda$1(size);
    }

    private static Comparable preferredStreamSizes$lambda$0(PixelSize size) {
        return INSTANCE.aspectDistance(size);
    }

    private static Comparable preferredStreamSizes$lambda$1(PixelSize size) {
        return INSTANCE.covers(size) ? 0 : 1;
    }

    /**
     * Sizes ordered by closeness to 16:9, then sizes covering the target first, then by area (ascending
     * for covering sizes, descending otherwise).
     */
    public static List<PixelSize> preferredStreamSizes(List<PixelSize> availableSizes) {
        UnaryFunction[] selectors = {new SizeKeyFunction((byte) 3), new SizeKeyFunction((byte) 4)};
        KeyComparator byKeys = new KeyComparator(selectors, (byte) 0);
        return CollectionUtils.sortedWith(availableSizes,
                new FaceStreamGeometry$preferredStreamSizes$$inlined$thenComparator$1<>(byKeys));
    }

    /**
     * Crop window of the {@code streamW × streamH} frame that matches the canvas aspect (the stream size
     * stands in for a zero canvas dimension), centered on the cropped axis. Returns null for an empty frame.
     */
    public static CanvasCrop canvasCrop(int streamW, int streamH, int canvasW, int canvasH) {
        if (streamW == 0 || streamH == 0) {
            return null;
        }
        // A zero canvas dimension is replaced by the stream dimension, so a 0×0 canvas gives the
        // stream's own aspect and no crop.
        double targetAspect = (double) (canvasW != 0 ? canvasW : streamW) / (canvasH != 0 ? canvasH : streamH);
        double width;
        double height;
        double offsetX = 0.0;
        double offsetY = 0.0;
        // Example: a 1920×1080 stream on a 1080×1920 canvas has a target aspect of 0.5625. The
        // crop keeps height 1080, takes width 607.5, and uses offsetX 656.25; the rounded width is
        // 608.
        if ((double) streamW / streamH > targetAspect) {
            // Frame wider than the canvas: keep the height, crop the width.
            height = streamH;
            width = targetAspect * height;
            offsetX = (streamW - width) / 2.0;
        } else {
            width = streamW;
            height = width / targetAspect;
            offsetY = (streamH - height) / 2.0;
        }
        // Offsets and sizes stay fractional; only the last two values are rounded to whole pixels.
        return new CanvasCrop(offsetX, offsetY, width, height, (int) Math.round(width), (int) Math.round(height));
    }

    /** Absolute distance of a size's aspect ratio from exact 16:9; 0 = exact. */
    private double aspectDistance(PixelSize size) {
        // The target ratio is 1.777…. For example, 1280×720 gives 0, and 640×480 gives about
        // 0.444.
        return Math.abs(((double) size.getWidth() / size.getHeight()) - ((double) TARGET_WIDTH / TARGET_HEIGHT));
    }

    /** True when the size is at least {@code 960×540}. */
    boolean covers(PixelSize size) {
        return size.getWidth() >= TARGET_WIDTH && size.getHeight() >= TARGET_HEIGHT;
    }

    /**
     * The centered region of {@code frame} with the aspect ratio of {@code content}, bounded by the frame.
     * Empty when {@code content} has no area.
     */
    private static PixelRect letterboxRegion(PixelSize frame, PixelSize content) {
        if (content.getWidth() <= 0 || content.getHeight() <= 0) {
            return new PixelRect(0, 0, 0, 0);
        }
        // Cross-multiplying in long compares the aspects exactly, without division or int
        // overflow. The result is true when the content is wider than the frame, so the full frame
        // width is kept.
        boolean letterboxTop = (long) content.getHeight() * frame.getWidth()
                < (long) content.getWidth() * frame.getHeight();
        PixelSize overlap = letterboxTop
                ? new PixelSize(frame.getWidth(), roundedDivision((long) content.getHeight() * frame.getWidth(), content.getWidth()))
                : new PixelSize(roundedDivision((long) content.getWidth() * frame.getHeight(), content.getHeight()), frame.getHeight());
        // Keeps the region inside the frame if rounding pushes the overlap one pixel past it.
        int rectWidth = Math.min(frame.getWidth(), overlap.getWidth());
        int rectHeight = Math.min(frame.getHeight(), overlap.getHeight());
        return new PixelRect(
                (frame.getWidth() - rectWidth) / 2,
                (frame.getHeight() - rectHeight) / 2,
                rectWidth,
                rectHeight);
    }


    /** The letterbox region aligned to even coordinates and even dimensions. */
    public static PixelRect letterboxRect(PixelSize frame, PixelSize content) {
        PixelRect region = letterboxRegion(frame, content);
        int crop = 1;
        // Clearing bit 0 rounds x and y down to even.
        int x = region.getX() & ~crop;
        int y = region.getY() & ~crop;
        // The width rounds up to even only while the region ends before the frame edge. Since x +
        // width ≤ frameWidth − 1, adding 1 still fits. At the edge it rounds down instead.
        // Example: x 3 → 2 with width 7 in a 12-wide frame gives width 8.
        int width = x + region.getWidth() < frame.getWidth()
                ? (region.getWidth() + crop) & ~crop
                : region.getWidth() & ~crop;
        int height = y + region.getHeight() < frame.getHeight()
                ? (region.getHeight() + crop) & ~crop
                : region.getHeight() & ~crop;
        return new PixelRect(x, y, width, height);
    }

    private static int roundedDivision(long value, int divisor) {
        // Rounds half up for non-negative values, e.g. 7 / 2 gives 4.
        return (int) ((value + divisor / 2) / divisor);
    }

    /** The crop rect of {@code frame} paired with the target-bounded content size. */
    public static ValuePair<PixelRect, PixelSize> adapt(PixelSize frame) {
        // Example: a 1920×1440 frame gives content 960×540 and a crop of 1920×1080 at y = 180. A
        // 640×480 frame keeps its own size as content, so the crop is the full frame.
        PixelSize content = new PixelSize(
                Math.min(frame.getWidth(), TARGET_WIDTH),
                Math.min(frame.getHeight(), TARGET_HEIGHT));
        PixelRect crop = letterboxRect(frame, content);
        return new ValuePair<>(crop, content);
    }

}
