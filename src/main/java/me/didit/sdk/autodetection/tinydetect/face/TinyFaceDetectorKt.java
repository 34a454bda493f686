/*
 * Turns the face model's two raw output arrays into pixel-space detections. Each of the anchor
 * slots gets a fixed normalized center, computed once from the grid layout; decodeFaces scores
 * each anchor and offsets its box and keypoints from that center. Surviving candidates are sorted
 * by score and clustered greedily by IoU, and each cluster is averaged with score weights.
 * toDetection then maps each result through the frame's Projection.
 */
package me.didit.sdk.autodetection.tinydetect.face;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import me.didit.sdk.autodetection.tinydetect.Projection;
import me.didit.sdk.autodetection.tinydetect.TinyBoundingBox;
import me.didit.sdk.autodetection.tinydetect.TinyCategory;
import me.didit.sdk.autodetection.tinydetect.TinyDetection;
import me.didit.sdk.autodetection.tinydetect.TinyFrame;
import me.didit.sdk.autodetection.tinydetect.TinyKeypoint;
import me.didit.sdk.autodetection.tinydetect.TinyMathKt;

import unnamed.ErrorCode;
import unnamed.IntClamper;
import unnamed.ListUtils;
import unnamed.SortUtils;

/**
 * Face-model specific decoding and post-processing.
 */
public final class TinyFaceDetectorKt {

    // Anchor layout as (grid size, anchors per cell) pairs, in index order.
    private static final List<ErrorCode> FACE_ANCHOR_GRIDS = ListUtils.listOf(
            new ErrorCode(16, 2),
            new ErrorCode(8, 6));
    /**
     * Raw box and keypoint offsets are divided by this to get normalized image fractions, so an
     * offset of 64 moves a coordinate by 0.5.
     */
    private static final float FACE_SCALE = 128f;
    /**
     * Must equal the slot count built from FACE_ANCHOR_GRIDS: 16*16*2 + 8*8*6 = 512 + 384 = 896.
     * Otherwise decodeFaces reads past FACE_ANCHOR_CENTERS.
     */
    private static final int FACE_ANCHORS = 896;
    /**
     * Per-anchor stride in the box output: 4 box values followed by FACE_KEYPOINTS x/y pairs (4 +
     * 12 = 16).
     */
    private static final int FACE_COORDS = 16;
    private static final int FACE_KEYPOINTS = 6;
    // Raw scores are clamped to plus/minus this value before the sigmoid.
    private static final float FACE_SCORE_CLIPPING = 100f;

    /**
     * Holds x and y interleaved, so anchor a's center is at entries 2a and 2a+1.
     */
    private static final float[] FACE_ANCHOR_CENTERS;

    static {
        // The first pass only counts slots, so the centers array can be sized exactly.
        int slots = 0;
        for (ErrorCode g : FACE_ANCHOR_GRIDS) {
            final int grid = ((Number) g.first).intValue();
            final int per = ((Number) g.second).intValue();
            slots += grid * grid * per;
        }
        float[] centers = new float[slots * 2];
        int i = 0;
        for (ErrorCode g : FACE_ANCHOR_GRIDS) {
            final int grid = ((Number) g.first).intValue();
            final int per = ((Number) g.second).intValue();
            // The loops run row-major, and every anchor in a cell shares that cell's center. For
            // example, cell (0,0) of the 16 grid gives (0.03125, 0.03125) twice.
            for (int y = 0; y < grid; y++) {
                for (int x = 0; x < grid; x++) {
                    for (int k = 0; k < per; k++) {
                        centers[i++] = (x + 0.5f) / grid;
                        centers[i++] = (y + 0.5f) / grid;
                    }
                }
            }
        }
        FACE_ANCHOR_CENTERS = centers;
    }

    private static List<FaceCandidate> decodeFaces(
            final float[] boxes,
            final float[] scores,
            final float minScore) {
        List<FaceCandidate> out = new ArrayList<>();
        for (int a = 0; a < FACE_ANCHORS; a++) {
            // Clamping keeps the sigmoid input finite. NaN may still pass through, which the check
            // below handles.
            final float sig = IntClamper.clamp(scores[a], -FACE_SCORE_CLIPPING, FACE_SCORE_CLIPPING);
            float score = TinyMathKt.sigmoid(sig);
            // NaN or negative infinity becomes the lowest finite score.
            if (!(-Float.MAX_VALUE < score)) {
                score = -Float.MAX_VALUE;
            }
            if (score < minScore) continue;
            // The offset o points at this anchor's 16-value block in the flat boxes array.
            final int o = a * FACE_COORDS;
            final float aCx = FACE_ANCHOR_CENTERS[a * 2];
            final float aCy = FACE_ANCHOR_CENTERS[a * 2 + 1];
            // Box center offsets are relative to the anchor center, while width and height are
            // absolute fractions. All of them are scaled by FACE_SCALE.
            final float cx = aCx + boxes[o] / FACE_SCALE;
            final float cy = aCy + boxes[o + 1] / FACE_SCALE;
            final float w = boxes[o + 2] / FACE_SCALE;
            final float h = boxes[o + 3] / FACE_SCALE;
            final float xmin = cx - w / 2f;
            final float ymin = cy - h / 2f;
            final float width = cx + w / 2f - xmin;
            final float height = cy + h / 2f - ymin;
            // Negative or NaN sizes drop the anchor.
            if (width < 0f || height < 0f || Float.isNaN(width) || Float.isNaN(height)) continue;
            final float[] kp = new float[FACE_KEYPOINTS * 2];
            for (int p = 0; p < FACE_KEYPOINTS * 2; p++) {
                // Even indexes are x coordinates and are offset from the anchor's x center. Odd
                // indexes are y coordinates and are offset from its y center.
                final float anchor = (p % 2 == 0) ? aCx : aCy;
                kp[p] = anchor + boxes[o + 4 + p] / FACE_SCALE;
            }
            final FaceCandidate c = new FaceCandidate(score, xmin, ymin, width, height, kp);
            out.add(c);
        }
        return out;
    }

    /**
     * Detector pipeline: decode, drop candidates below the minimum confidence,
     * merge overlapping candidates with weighted non-max suppression, then map
     * the kept candidates to pixel-space detections.
     */
    public static List<TinyDetection> faceDetections(
            final TinyFrame frame,
            final FaceDetectorOptions options) {
        // Output 0 must be the box array and output 1 the score array. Score filtering happens
        // inside decodeFaces, before suppression.
        final List<FaceCandidate> kept = weightedNonMaxSuppression(decodeFaces(
                (float[]) frame.getOutputs().get(0),
                (float[]) frame.getOutputs().get(1),
                options.getMinDetectionConfidence()), options.getMinSuppressionThreshold());
        List<TinyDetection> result = new ArrayList<>(ListUtils.sizeOf(kept));
        for (FaceCandidate c : kept) {
            result.add(toDetection(c, frame.getProjection(), frame.getWidth(), frame.getHeight()));
        }
        return result;
    }

    private static TinyDetection toDetection(
            final FaceCandidate c,
            final Projection projection,
            final int width,
            final int height) {
        // A single category per face, carrying the candidate's score with index 0.
        final List<TinyCategory> category = ListUtils.singletonList(new TinyCategory(c.getScore(), 0, ""));
        // Project canonical keypoints to pixels through the frame's Projection.
        ArrayList<TinyKeypoint> kps = new ArrayList<>(FACE_KEYPOINTS);
        for (int i = 0; i < FACE_KEYPOINTS; i++) {
            final float x = c.getKeypoints()[i * 2];
            final float y = c.getKeypoints()[i * 2 + 1];
            kps.add(new TinyKeypoint(projection.x(x, y), projection.y(x, y)));
        }
        // The box is projected separately by pixelBox, using the frame size along with the
        // projection.
        final TinyBoundingBox box = TinyMathKt.pixelBox(c, projection, width, height);
        return new TinyDetection(category, kps, box);
    }

    /**
     * Combines the boxes and keypoints of the cluster, weighting each
     * candidate by its score. The merged candidate keeps the seed's score.
     */
    private static FaceCandidate weightedMerge(
            final FaceCandidate seed,
            final List<FaceCandidate> cluster) {
        // Each candidate counts in proportion to its score. For example, xmin values 0.2 (score
        // 0.9) and 0.3 (score 0.6) average to (0.18 + 0.18) / 1.5 = 0.24.
        float totalWeight = 0f;
        float xminSum = 0f, yminSum = 0f, rightSum = 0f, bottomSum = 0f;
        final float[] kp = new float[FACE_KEYPOINTS * 2];
        for (FaceCandidate c : cluster) {
            final float w = c.getScore();
            totalWeight += w;
            xminSum += c.getXmin() * w;
            yminSum += c.getYmin() * w;
            // Right and bottom edges are averaged rather than widths, so the merged width is
            // derived from the averaged edges.
            rightSum += (c.getXmin() + c.getWidth()) * w;
            bottomSum += (c.getYmin() + c.getHeight()) * w;
            for (int i = 0; i < kp.length; i++) kp[i] += c.getKeypoints()[i] * w;
        }
        final float outXmin = xminSum / totalWeight;
        final float outYmin = yminSum / totalWeight;
        final float outWidth = rightSum / totalWeight - outXmin;
        final float outHeight = bottomSum / totalWeight - outYmin;
        for (int i = 0; i < kp.length; i++) kp[i] /= totalWeight;
        return new FaceCandidate(seed.getScore(), outXmin, outYmin, outWidth, outHeight, kp);
    }

    /**
     * Greedy weighted NMS: take the highest-scoring remaining candidate as seed,
     * merge every remaining candidate whose IoU with the seed exceeds the threshold
     * into a single box via {@link #weightedMerge}, and continue with the rest.
     */
    private static List<FaceCandidate> weightedNonMaxSuppression(
            final List<FaceCandidate> input,
            final float minSuppressionThreshold) {
        // The sort is descending by score, so the seed at index 0 is always the best remaining
        // candidate.
        List<FaceCandidate> remaining = SortUtils.sortedWith(input, new Comparator<FaceCandidate>() {
            @Override
            public int compare(FaceCandidate a, FaceCandidate b) {
                return Float.compare(b.getScore(), a.getScore());
            }
        });
        List<FaceCandidate> out = new ArrayList<>();
        while (remaining.isEmpty() == false) {
            final FaceCandidate seed = remaining.get(0);
            List<FaceCandidate> cluster = new ArrayList<>();
            List<FaceCandidate> rest = new ArrayList<>();
            // The seed is tested against itself too. Its IoU with itself is normally above the
            // threshold, so the seed usually lands in its own cluster and leaves the pool.
            for (FaceCandidate c : remaining) {
                if (TinyMathKt.intersectionOverUnion(c, seed) > minSuppressionThreshold) {
                    cluster.add(c);
                } else {
                    rest.add(c);
                }
            }
            // An empty cluster means even the seed fell outside it. The seed is then kept
            // unchanged, and the break below ends the loop.
            FaceCandidate kept =
                    cluster.isEmpty() ? seed : weightedMerge(seed, cluster);
            out.add(kept);
            // No candidate left the pool (e.g. degenerate IoU): stop to avoid looping forever.
            if (rest.size() == remaining.size()) break;
            remaining = rest;
        }
        return out;
    }
}
