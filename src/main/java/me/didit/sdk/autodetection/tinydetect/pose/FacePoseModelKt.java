/*
 * Turns a face detection into a rotated square crop region, cuts that region out of a photo as
 * RGBA bytes, and reads landmark geometry from a pose model's byte trailer. faceRegion yields a
 * normalized rotated square. regionBounds turns it into a clamped, axis-aligned pixel rectangle.
 * regionPixels then copies or area-averages that rectangle to the requested size, using areaTaps
 * for the weights and flushRow to write each row. readGeometry stands apart from that chain.
 */
package me.didit.sdk.autodetection.tinydetect.pose;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.didit.sdk.autodetection.tinydetect.TinyBoundingBox;
import me.didit.sdk.autodetection.tinydetect.TinyDetection;
import me.didit.sdk.autodetection.tinydetect.TinyKeypoint;
import me.didit.sdk.autodetection.tinydetect.TinyMathKt;

import unnamed.CollectionOps;
import unnamed.EnterManuallyClick;
import unnamed.IntClamper;
import unnamed.ListOps;
import unnamed.TargetCursor;
import unnamed.Unit;

public final class FacePoseModelKt {
    private static final double AREA_EPSILON = 0.001d;
    private static final int GEOMETRY_MAGIC = 1297040711;
    private static final double MAX_REGION_SIDE = 512.0d;
    private static final double PITCH_OFFSET_DEGREES = 3.29d;
    private static final double REGION_MARGIN = 2.0d;
    private static final double REGION_SCALE = 1.5d;

    /**
     * Returns null with fewer than two keypoints. Keypoints are scaled by width and height, so
     * they are treated as normalized, while the box is in pixels. Example: a 100x80 box at (200,
     * 300) in a 640x480 image gives side 150, center (0.390625, 0.708) and size 0.234375 by
     * 0.3125, which is a square in pixels.
     */
    public static final FaceRegion faceRegion(TinyDetection detection, int width, int height) {
        if (detection.getKeypoints().size() < 2) {
            return null;
        }
        TinyBoundingBox box = detection.getBoundingBox();
        TinyKeypoint leftEye = detection.getKeypoints().get(0);
        TinyKeypoint rightEye = detection.getKeypoints().get(1);
        // Equals atan2(dy·height, dx·width): the pixel-space angle from keypoint 0 to keypoint 1,
        // positive when keypoint 1 is lower in the image; level keypoints give 0.
        double angle = -StrictMath.atan2(-((double) rightEye.getY() - leftEye.getY()) * ((double) height), ((double) rightEye.getX() - leftEye.getX()) * ((double) width));
        double side = Math.max((double) box.getWidth(), (double) box.getHeight()) * REGION_SCALE;
        double cx = (box.getOriginX() + box.getWidth() / 2.0d) / ((double) width);
        double cy = (box.getOriginY() + box.getHeight() / 2.0d) / ((double) height);
        double width2 = side / ((double) width);
        double height2 = side / ((double) height);
        double moduloTau = 6.283185307179586d;
        // Rotation normalized into [-PI, PI)
        return new FaceRegion(cx, cy, width2, height2, angle - (moduloTau * Math.floor((angle + 3.141592653589793d) / moduloTau)));
    }

    // The geometry trailer is the magic, a point count, then three coordinates per point followed by one value per point.
    public static final PoseGeometry readGeometry(byte[] bytes) {
        // Scans backward one byte at a time for the magic whose point count makes the trailer end
        // exactly at the array's end, so stray matches are skipped. Each point uses 16 bytes:
        // three coordinate floats and one value float.
        ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        int i = bytes.length - 8;
        while (true) {
            int magicOffset = i;
            if (magicOffset <= -1) {
                EnterManuallyClick.report("pose model has no geometry");
                return null;
            } else if (buffer.getInt(magicOffset) == GEOMETRY_MAGIC) {
                // The count is read unsigned and checked in long, so a large count cannot wrap
                // into a false match. Example: count 2 needs 8 + 32 bytes, so the magic must sit
                // at length - 40.
                long pointCount = ((long) buffer.getInt(magicOffset + 4)) & 4294967295L;
                if (((long) magicOffset) + 8 + (pointCount * 16) == ((long) bytes.length)) {
                    int count = (int) pointCount;
                    ArrayList<double[]> coords = new ArrayList<>(count);
                    for (int point = 0; point < count; point++) {
                        int base = point * 3;
                        // Point p uses floats 3p to 3p+2, so point 1 reads floats 3 to 5 at bytes
                        // magic+20 to magic+31. The values follow at float index 3·count + k.
                        coords.add(new double[]{readFloat(buffer, magicOffset, base), readFloat(buffer, magicOffset, base + 1), readFloat(buffer, magicOffset, base + 2)});
                    }
                    double[] values = new double[count];
                    for (int k = 0; k < count; k++) {
                        values[k] = readFloat(buffer, magicOffset, (count * 3) + k);
                    }
                    return new PoseGeometry(coords, values);
                }
            }
            i = magicOffset - 1;
        }
    }

    private static final double readFloat(ByteBuffer buffer, int geom, int floatIndex) {
        return (double) buffer.getFloat(geom + 8 + (floatIndex * 4));
    }

    /**
     * Rotates the region's corners, in pixels, about its center, takes their axis-aligned hull,
     * pads 2 pixels per side and clamps to the image. Example: unrotated, center x 250 and half
     * width 75 span 175 to 325, so x0 = 173 and the exclusive end min(640, 328) gives width 155. A
     * region off the image can give a size of zero or less.
     */
    public static final RegionBounds regionBounds(FaceRegion region, int width, int height) {
        double cosR = StrictMath.cos(region.getRotation());
        double sinR = StrictMath.sin(region.getRotation());
        double halfWidth = (region.getWidth() * ((double) width)) / 2.0d;
        double halfHeight = (region.getHeight() * ((double) height)) / 2.0d;
        double[] signs = {-1.0d, 1.0d};
        List<Double> xs = new ArrayList<>();
        for (double sx : signs) {
            List<Double> corners = new ArrayList<>(signs.length);
            for (double sy : signs) {
                corners.add(Double.valueOf(sx * halfWidth * cosR + region.getCx() * ((double) width) - sy * halfHeight * sinR));
            }
            ListOps.addAll(xs, corners);
        }
        List<Double> ys = new ArrayList<>();
        for (double sx2 : signs) {
            List<Double> corners2 = new ArrayList<>(signs.length);
            for (double sy2 : signs) {
                corners2.add(Double.valueOf(sy2 * halfHeight * cosR + (sx2 * halfWidth * sinR + region.getCy() * ((double) height))));
            }
            ListOps.addAll(ys, corners2);
        }
        double x0 = Math.max(0.0d, Math.floor(CollectionOps.min(xs)) - REGION_MARGIN);
        double y0 = Math.max(0.0d, Math.floor(CollectionOps.min(ys)) - REGION_MARGIN);
        return new RegionBounds((int) x0, (int) y0, (int) (Math.min((double) width, Math.ceil(CollectionOps.max(xs)) + REGION_MARGIN + 1.0d) - x0), (int) (Math.min((double) height, Math.ceil(CollectionOps.max(ys)) + REGION_MARGIN + 1.0d) - y0));
    }

    /**
     * Returns outWidth·outHeight·4 bytes in R, G, B, A order, and rows holds one source row of
     * packed ints. When the sizes are equal, rows are copied without weighting.
     */
    public static final byte[] regionPixels(PosePhoto photo, RegionBounds bounds, int outWidth, int outHeight) {
        byte[] rgba = new byte[((outWidth * outHeight) * 4)];
        int[] rows = new int[bounds.getWidth()];
        if (outWidth == bounds.getWidth() && outHeight == bounds.getHeight()) {
            int height = bounds.getHeight();
            for (int y2 = 0; y2 < height; y2++) {
                photo.getReadRow().invoke(bounds.getX0(), bounds.getY0() + y2, bounds.getWidth(), rows);
                TinyMathKt.toRgba(rows, rgba, y2 * outWidth * 4, bounds.getWidth());
            }
            return rgba;
        }
        // Area-averaged resampling: each source row is reduced horizontally, then rows are summed into the target row.
        List<AreaTap> xTaps = areaTaps(bounds.getWidth(), outWidth);
        double[] rowSum = new double[(outWidth * 4)];
        double[] sum = new double[(outWidth * 4)];
        TargetCursor sumTarget = new TargetCursor();
        int prevSource = -1;
        // Vertical taps arrive grouped by target row, so a new target means the previous sum is
        // complete and is flushed first. The last row is flushed after the loop.
        for (AreaTap t : areaTaps(bounds.getHeight(), outHeight)) {
            if (t.getTarget() != sumTarget.value) {
                flushRow(sumTarget, outWidth, sum, rgba);
                sumTarget.value = t.getTarget();
            }
            // Consecutive taps on the same source row reuse its horizontal reduction. Scaling 5
            // rows to 2, row 2 feeds both targets but is read once.
            if (t.getSource() != prevSource) {
                photo.getReadRow().invoke(bounds.getX0(), bounds.getY0() + t.getSource(), bounds.getWidth(), rows);
                Arrays.fill(rowSum, 0.0d);
                for (AreaTap tx : xTaps) {
                    int pixel = rows[tx.getSource()];
                    int i = (tx.getTarget() * 4) + 0;
                    // Bits 16-23, 8-15, 0-7 and 24-31 of the packed pixel go to slots 0 to 3, each
                    // scaled by the column weight.
                    rowSum[i] = rowSum[i] + (((double) ((pixel >> 16) & 255)) * tx.getWeight());
                    int i2 = (tx.getTarget() * 4) + 1;
                    rowSum[i2] = rowSum[i2] + (((double) ((pixel >> 8) & 255)) * tx.getWeight());
                    int i3 = (tx.getTarget() * 4) + 2;
                    rowSum[i3] = rowSum[i3] + (((double) (pixel & 255)) * tx.getWeight());
                    i = (tx.getTarget() * 4) + 3;
                    rowSum[i] = rowSum[i] + (((double) (pixel >>> 24)) * tx.getWeight());
                }
                prevSource = t.getSource();
            }
            double weight = t.getWeight();
            int n = outWidth * 4;
            for (int i4 = 0; i4 < n; i4++) {
                sum[i4] = sum[i4] + (rowSum[i4] * weight);
            }
        }
        flushRow(sumTarget, outWidth, sum, rgba);
        return rgba;
    }

    /**
     * Writes sum, which is one full output row, to row sumTarget.value, rounding and clamping each
     * value to 0..255 (255.6 becomes 255). It then zeros sum for the next row.
     */
    private static final Unit flushRow(TargetCursor sumTarget, int outWidth, double[] sum, byte[] rgba) {
        int base = sumTarget.value * outWidth * 4;
        for (double v : sum) {
            rgba[base] = (byte) ((int) IntClamper.clamp(Math.rint(v), 0.0d, 255.0d));
            base++;
        }
        Arrays.fill(sum, 0, sum.length, 0.0d);
        return Unit.INSTANCE;
    }

    // Weights of the source cells covering each target cell, including partial cells at both ends.
    private static final List<AreaTap> areaTaps(int sourceSize, int targetSize) {
        // Target t spans [t·ratio, (t+1)·ratio) in source cells, and each weight is divided by the
        // covered length, so a target's weights sum to 1. Example, 5 into 2 with ratio 2.5: target
        // 0 takes cells 0 and 1 at 0.4 and cell 2 at 0.2; target 1 takes cell 2 at 0.2 and cells 3
        // and 4 at 0.4.
        double ratio = ((double) sourceSize) / ((double) targetSize);
        List<AreaTap> taps = new ArrayList<>();
        for (int target = 0; target < targetSize; target++) {
            double start = ((double) target) * ratio;
            double end = start + ratio;
            double firstWhole = Math.ceil(start);
            double lastWhole = Math.floor(end);
            double total = Math.min(ratio, ((double) sourceSize) - start);
            double d = Math.min(firstWhole, end) - start;
            // Slivers up to AREA_EPSILON make no tap, so rounding noise at cell borders is
            // ignored.
            if (d > AREA_EPSILON) {
                taps.add(new AreaTap(target, ((int) firstWhole) - 1, d / total));
            }
            int i2 = (int) firstWhole;
            int i3 = (int) lastWhole;
            while (i2 < i3) {
                taps.add(new AreaTap(target, i2, 1.0d / total));
                i2++;
            }
            double d2 = end - lastWhole;
            // lastWhole < sourceSize keeps the index in range. lastWhole >= firstWhole skips a
            // span lying inside one cell, such as 0.2 to 0.7, which the leading tap already
            // covered at weight 1.
            if (d2 > AREA_EPSILON && lastWhole < ((double) sourceSize) && lastWhole >= firstWhole) {
                double chunk2 = Math.min(d2, 1.0d);
                taps.add(new AreaTap(target, (int) lastWhole, Math.min(chunk2, total) / total));
            }
        }
        return taps;
    }
}
