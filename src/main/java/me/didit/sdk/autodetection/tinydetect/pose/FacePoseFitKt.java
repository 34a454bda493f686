/*
 * Turns a face landmark record into three head-pose angles in degrees. poseFromLandmarks undoes
 * the region's rotation and offset and maps the points onto a camera plane sized by a 63-degree
 * vertical field of view. weightedProcrustes then aligns the canonical mesh to those points,
 * taking the rotation from the quaternion that largestEigenvector finds with Jacobi steps applied
 * by rotate. Three Procrustes passes are chained: the first two only fix the scale used by
 * transformPoints, and the third supplies the rotation. All methods are static and keep no state.
 */
package me.didit.sdk.autodetection.tinydetect.pose;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.didit.sdk.features.face.detection.FacePose;

import unnamed.CollectionsKt;

public final class FacePoseFitKt {
    private static final double FIELD_OF_VIEW = 63.0;

    private static final int JACOBI_SWEEPS = 50;

    private static final double LANDMARK_SCALE = 256.0;

    private static final double NEAR = 1.0;

    /**
     * Eigenvector of the largest eigenvalue of a 4x4 symmetric matrix, by cyclic Jacobi
     * rotations (at most 50 sweeps).
     */
    private static final double[] largestEigenvector(double[][] symmetric) {
        // Works on a copy so kMat is left intact. v starts as the identity and collects every
        // rotation, so its column best ends as the unit-length eigenvector, with an arbitrary
        // overall sign.
        double[][] a = new double[4][];
        for (int i = 0; i < 4; i++) {
            a[i] = Arrays.copyOf(symmetric[i], symmetric[i].length);
        }
        double[][] v = new double[4][];
        for (int i = 0; i < 4; i++) {
            double[] row = new double[4];
            for (int j = 0; j < 4; j++) {
                row[j] = j == i ? 1.0d : 0.0d;
            }
            v[i] = row;
        }
        // Each sweep first sums the squares of the six above-diagonal entries and stops once that
        // sum is below 1e-30. Otherwise it zeroes each pair (p, q) in turn, for at most 50 sweeps.
        for (int sweep = 0; sweep < 50; sweep++) {
            double off = 0.0d;
            for (int p = 0; p < 3; p++) {
                for (int q = p + 1; q < 4; q++) {
                    off += a[p][q] * a[p][q];
                }
            }
            if (off < 1.0E-30d) {
                break;
            }
            for (int p = 0; p < 3; p++) {
                for (int q = p + 1; q < 4; q++) {
                    if (!(Math.abs(a[p][q]) < 1.0E-300d)) {
                        double theta = (a[q][q] - a[p][p]) / (2.0d * a[p][q]);
                        // t is the smaller-magnitude root of t^2 + 2 theta t - 1 = 0, which keeps
                        // the rotation angle within 45 degrees. A theta of 0 or NaN takes sign +1,
                        // so theta = 0 gives t = 1 and c = s = 0.7071. Near-zero pairs are skipped
                        // above, so the division for theta never uses zero.
                        double t = (theta == 0.0d || Double.isNaN(theta) ? 1.0d : Math.signum(theta)) / (Math.sqrt((theta * theta) + 1.0d) + Math.abs(theta));
                        double c = 1.0d / Math.sqrt((t * t) + 1.0d);
                        double s = t * c;
                        rotate(a, p, q, c, s, true);
                        rotate(a, p, q, c, s, false);
                        rotate(v, p, q, c, s, true);
                    }
                }
            }
        }
        int best = 0;
        for (int j = 1; j < 4; j++) {
            if (a[j][j] > a[best][best]) {
                best = j;
            }
        }
        double[] eigenvector = new double[4];
        for (int i = 0; i < 4; i++) {
            eigenvector[i] = v[i][best];
        }
        return eigenvector;
    }

    /**
     * Estimates the face's head pose from the raw landmark record.
     *
     * [landmarks] holds x, y, z per canonical point (in units of 1/256), followed by the
     * mean depth; [region] maps model coords back to the frame, [imageWidth]/[imageHeight]
     * give the frame's aspect ratio.
     *
     * The landmarks are un-rotated into the frame and back-projected to camera space,
     * then the canonical mesh is aligned to them by weighted Procrustes; the scale is
     * refined once before the final rotation is turned into angles in degrees.
     */
    public static final FacePose poseFromLandmarks(float[] landmarks, FaceRegion region, double imageWidth, double imageHeight, PoseGeometry geometry) {
        double cosA = StrictMath.cos(region.getRotation());
        double sinA = StrictMath.sin(region.getRotation());
        // 0.5497787143782138 is half of FIELD_OF_VIEW, in radians
        double halfHeight = StrictMath.tan(0.5497787143782138) * 2.0d;
        double halfWidth = (halfHeight * imageWidth) / imageHeight;
        int count = geometry.getCanon().size();
        List<double[]> base = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            // Landmarks are centred on the model crop, so 128 maps to 0, 0 maps to -0.5 and 256
            // maps to 0.5.
            double nx = ((double) landmarks[(index * 3) + 0]) / 256.0d - 0.5d;
            double ny = ((double) landmarks[(index * 3) + 1]) / 256.0d - 0.5d;
            double px = region.getCx() + (region.getWidth() * ((nx * cosA) - (ny * sinA)));
            double py = (ny * cosA) + (nx * sinA);
            // Normalised frame x in [0, 1] becomes [-halfWidth/2, halfWidth/2], so px = 0.5 gives
            // 0. y is flipped by 1 - value so that up is positive. Depth is scaled by region width
            // and halfWidth. For a 1280x720 frame, halfHeight is about 1.2256 and halfWidth about
            // 2.1788.
            base.add(new double[]{(px * halfWidth) - (halfWidth / 2.0d), (1.0d - (region.getCy() + (region.getHeight() * py))) * halfHeight - (halfHeight / 2.0d), region.getWidth() * (((double) landmarks[(index * 3) + 2]) / 256.0d) * halfWidth});
        }
        // The mean depth sits right after the count x, y, z triples. The landmarks array therefore
        // needs at least 3 * count + 1 values, or this read throws ArrayIndexOutOfBoundsException.
        double avgDepth = ((double) landmarks[geometry.getCanon().size() * 3]) / 256.0d;
        double translateZ = region.getWidth() * avgDepth * halfWidth;
        List<double[]> mirrored = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(base));
        for (double[] p : base) {
            mirrored.add(new double[]{p[0], p[1], -p[2]});
        }
        double initialScale = weightedProcrustes(geometry.getCanon(), mirrored, geometry.getWeights()).getScale();
        // Scaling the points by initialScale and aligning again yields a correction factor. Their
        // product is the scale for the final pass, and only that pass's rotation is kept.
        double preScale = weightedProcrustes(geometry.getCanon(), transformPoints(base, translateZ, initialScale), geometry.getWeights()).getScale();
        double estimateScale = initialScale * preScale;
        Procrustes result = weightedProcrustes(geometry.getCanon(), transformPoints(base, translateZ, estimateScale), geometry.getWeights());
        double[][] rotation = result.getRotation();
        double r00 = rotation[0][0];
        double r10 = rotation[1][0];
        double r20 = rotation[2][0];
        double r21 = rotation[2][1];
        double r22 = rotation[2][2];
        // 57.2957... is 180 / pi. r20 is clamped to [-1, 1] so rounding cannot push asin to NaN.
        // The first angle lies in [-90, 90] and the other two in [-180, 180].
        return new FacePose(57.29577951308232d * StrictMath.asin(-Math.max(-1.0d, Math.min(1.0d, r20))), 57.29577951308232d * StrictMath.atan2(r21, r22), 57.29577951308232d * StrictMath.atan2(r10, r00));
    }

    private static final List<double[]> transformPoints(List<double[]> points, double translateZ, double scale) {
        List<double[]> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(points));
        for (double[] p : points) {
            double x = p[0];
            double y = p[1];
            // Depth is the shifted z plus one, divided by scale, and x and y are multiplied by it,
            // so a point with z equal to translateZ lands at depth 1 / scale. The output stores
            // that depth negated.
            double depth = ((p[2] - translateZ) + 1.0d) / scale;
            destination.add(new double[]{(x * depth) / 1.0d, (y * depth) / 1.0d, -depth});
        }
        return destination;
    }

    /**
     * With alongRows true, columns p and q of each row are mixed, which multiplies m by the
     * rotation on the right. Otherwise rows p and q are mixed, which multiplies by the transposed
     * rotation on the left. Both old values are read before either is written.
     */
    private static final void rotate(double[][] m, int p, int q, double c, double s, boolean alongRows) {
        for (int k = 0; k < 4; k++) {
            double akp = alongRows ? m[k][p] : m[p][k];
            double akq = alongRows ? m[k][q] : m[q][k];
            if (alongRows) {
                m[k][p] = (c * akp) - (s * akq);
                m[k][q] = (akq * c) + (akp * s);
            } else {
                m[p][k] = (c * akp) - (s * akq);
                m[q][k] = (akq * c) + (akp * s);
            }
        }
    }

    /**
     * Weighted Procrustes alignment of [canon] onto [observed] through the quaternion
     * eigenproblem: returns the rotation and the scale.
     */
    private static final Procrustes weightedProcrustes(List<double[]> canon, List<double[]> observed, double[] weights) {
        double wSum = 0.0d;
        double[] cCen = new double[3];
        int nextIndex = 0;
        for (double[] q : canon) {
            int index = nextIndex;
            nextIndex++;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            wSum += weights[index];
            for (int i = 0; i < 3; i++) {
                cCen[i] = (weights[index] * q[i]) + cCen[i];
            }
        }
        for (int i = 0; i < 3; i++) {
            cCen[i] = cCen[i] / wSum;
        }
        double[][] sMat = new double[3][];
        for (int i = 0; i < 3; i++) {
            sMat[i] = new double[3];
        }
        double sTT = 0.0d;
        int nextNumber = 0;
        for (double[] q : canon) {
            int number = nextNumber;
            nextNumber++;
            if (number < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            double[] centered = new double[3];
            for (int i = 0; i < 3; i++) {
                centered[i] = q[i] - cCen[i];
            }
            for (int i = 0; i < 3; i++) {
                for (int k = 0; k < 3; k++) {
                    double[] row = sMat[i];
                    // Observed points are not centred, which gives the same sum because the
                    // weighted, centred canon points add up to zero.
                    row[k] = (weights[number] * observed.get(number)[i] * centered[k]) + row[k];
                }
            }
            // By the same zero sum, sTT equals the weighted squared spread of the canon about its
            // centroid.
            sTT += weights[number] * ((centered[2] * q[2]) + ((centered[1] * q[1]) + (centered[0] * q[0])));
        }
        double s00 = sMat[0][0];
        double s01 = sMat[0][1];
        double s02 = sMat[0][2];
        double s10 = sMat[1][0];
        double s11 = sMat[1][1];
        double s12 = sMat[1][2];
        double s20 = sMat[2][0];
        double s21 = sMat[2][1];
        double s22 = sMat[2][2];
        // This symmetric matrix is built from the cross-covariance sMat. The eigenvector of its
        // largest eigenvalue is the unit quaternion (w, x, y, z) whose rotation maximises the
        // weighted sum of observed points dotted with rotated canon points.
        double[][] kMat = {new double[]{s00 + s11 + s22, s21 - s12, s02 - s20, s10 - s01}, new double[]{s21 - s12, (s00 - s11) - s22, s10 + s01, s02 + s20}, new double[]{s02 - s20, s10 + s01, (-s00 + s11) - s22, s21 + s12}, new double[]{s10 - s01, s02 + s20, s21 + s12, (-s00 - s11) + s22}};
        double[] q3 = largestEigenvector(kMat);
        double w = q3[0];
        double x = q3[1];
        double y = q3[2];
        double z = q3[3];
        double ww = w * w;
        double xx = x * x;
        double yy = y * y;
        double zz = z * z;
        double xy = x * y;
        double wz = w * z;
        double xz = x * z;
        double wy = w * y;
        double[][] rMat = new double[3][];
        rMat[0] = new double[]{((ww + xx) - yy) - zz, (xy - wz) * 2.0d, (xz + wy) * 2.0d};
        double wx = w * x;
        double yz = y * z;
        rMat[1] = new double[]{(xy + wz) * 2.0d, ((ww - xx) + yy) - zz, (yz - wx) * 2.0d};
        rMat[2] = new double[]{(xz - wy) * 2.0d, (yz + wx) * 2.0d, ((ww - xx) - yy) + zz};
        double sR = 0.0d;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                sR += rMat[i][j] * sMat[i][j];
            }
        }
        // The scale is trace(R^T S) / sTT, the least-squares factor that maps the rotated, centred
        // canon onto the observed points. Because q and -q build the same R, the eigenvector's
        // sign does not matter.
        return new Procrustes(rMat, sR / sTT);
    }
}
