/*
 * Scores one camera frame with a small convolutional network: windowPlanes crops a square window
 * where a face is expected, converts it to Y, Cb and Cr planes with edge reflection and resizes
 * each to 256×256, and netScore runs those planes through a stride-2 stem, a chain of depthwise
 * and pointwise blocks and a pooled linear head. Layouts alternate: the stem and pointwise write
 * channel-planar arrays, while depthwise reads planar and writes interleaved, which pointwise
 * reads. WIDTHS is shared with E3Weights, which sizes each net's values from it.
 */
package me.didit.sdk.features.face.quality;

import me.didit.sdk.features.face.capture.JsMathKt;

import unnamed.CameraErrorReporter;

public final class E3ModelKt {
    /**
     * Side of the planes the network takes; HALF is the stem's output side.
     */
    private static final int SIDE = 256;
    /**
     * Stem width at index 0, then each block's output width; E3Weights sizes and slices the
     * weights from this array, so editing it changes the file layout.
     */
    static final int[] WIDTHS = new int[]{16, 32, 64, 96, 128};
    private static final int HALF = 128;
    /**
     * Box sizes as fractions of the shorter side for portrait, landscape and near-square frames;
     * the box centre sits at 0.465 of the height and the crop is enlarged by CROP_SCALE.
     */
    private static final double WINDOW_PORTRAIT = 0.69;
    private static final double WINDOW_LANDSCAPE = 0.6;
    private static final double WINDOW_SQUARE = 0.49;
    private static final double WINDOW_CENTRE_Y = 0.465;
    private static final double CROP_SCALE = 1.3;
    // normalise(b) as a single table lookup: (b/255 - 0.5)
    private static final float[] UNIT = new float[256];
    /**
     * Which original-resolution pixels feed each output pixel when a plane is
     * resized down (start = first source index, weights = contribution of each).
     */
    private static final AreaTaps[] areaTable(int inN, int outN) {
        // Output cell o covers source interval [o*scale, (o+1)*scale); each weight is its overlap
        // with one source cell divided by scale, so they sum to 1. For inN=300, outN=256, o=1
        // spans 1.171875 to 2.34375, giving start 1 and weights about 0.707 and 0.293.
        double scale = ((double) inN) / outN;
        AreaTaps[] out = new AreaTaps[outN];
        for (int o = 0; o < outN; o++) {
            double lo = o * scale;
            double hi = lo + scale;
            int start = (int) Math.floor(lo);
            int end = start;
            while (hi > ((double) end) && end < inN) end++;
            double[] weights = new double[end - start];
            for (int k = 0; k < weights.length; k++) {
                double cell = (double) (start + k);
                weights[k] = (Math.min(hi, cell + 1) - Math.max(lo, cell)) / scale;
            }
            out[o] = new AreaTaps(start, weights);
        }
        return out;
    }
    /**
     * 3×3 depthwise convolution, stride 2, ReLU: reads planar input (c*inSize*inSize + row*inSize
     * + col), writes interleaved output ((row*outSize + col)*channels + c), with nine row-ordered
     * weights per channel at 9*c. Output row oy reads rows 2oy-1 to 2oy+1, so with an even inSize
     * only the top and left taps can fall outside.
     */
    private static final float[] depthwise(float[] x, int channels, int inSize, E3Layer layer) {
        float[] weight = layer.getW();
        float[] bias = layer.getB();
        int outSize = inSize >> 1;
        float[] out = new float[(outSize * outSize) * channels];
        for (int c = 0; c < channels; c++) {
            int plane = (c * inSize) * inSize;
            int wBase = 9 * c;
            for (int oy = 0; oy < outSize; oy++) {
                int rowIn = plane + (2 * oy * inSize);
                int rowUp = rowIn - inSize;
                int rowDown = rowIn + inSize;
                for (int ox = 0; ox < outSize; ox++) {
                    int col = 2 * ox;
                    // three taps per row, added left to right; the top row and left column are zero padding
                    double acc = 0;
                    if (oy > 0) {
                        if (ox > 0) acc += (double) x[(rowUp + col) - 1] * weight[wBase];
                        acc += (double) x[rowUp + col] * weight[wBase + 1];
                        acc += (double) x[rowUp + col + 1] * weight[wBase + 2];
                    }
                    if (ox > 0) acc += (double) x[(rowIn + col) - 1] * weight[wBase + 3];
                    acc += (double) x[rowIn + col] * weight[wBase + 4];
                    acc += (double) x[rowIn + col + 1] * weight[wBase + 5];
                    if (ox > 0) acc += (double) x[(rowDown + col) - 1] * weight[wBase + 6];
                    acc += (double) x[rowDown + col] * weight[wBase + 7];
                    acc += (double) x[rowDown + col + 1] * weight[wBase + 8];
                    double v = acc + bias[c];
                    // ReLU; the sum stays in double until it is stored.
                    out[((oy * outSize + ox) * channels) + c] = v > 0 ? (float) v : 0f;
                }
            }
        }
        return out;
    }
    /**
     * Stem: 3×3 stride-2 convolution with ReLU from the 256×256 luma plane into outChannels planar
     * 128×128 channels (16384 values each) at the front of out; the nine taps are gathered once
     * per position and reused for every channel, whose weights lie nine per channel in order.
     */
    private static final void firstConv(float[] x, E3Layer layer, int outChannels, float[] out) {
        float[] weight = layer.getW();
        float[] bias = layer.getB();
        double[] input = new double[9];
        for (int oy = 0; oy < HALF; oy++) {
            for (int ox = 0; ox < HALF; ox++) {
                for (int ky = 0; ky < 3; ky++) {
                    for (int kx = 0; kx < 3; kx++) {
                        int sy = (2 * oy) - 1 + ky;
                        int sx = (2 * ox) - 1 + kx;
                        input[(ky * 3) + kx] = (sy < 0 || sx < 0) ? 0.0 : (double) x[(sy * SIDE) + sx];
                    }
                }
                int pos = (oy * HALF) + ox;
                int w = 0;
                for (int co = 0; co < outChannels; co++) {
                    // the nine taps in order, then the bias
                    double acc = 0;
                    for (int k = 0; k < 8; k++) acc += (double) weight[w + k] * input[k];
                    acc += (double) weight[w + 8] * input[8];
                    acc += (double) bias[co];
                    out[(co * 16384) + pos] = acc > 0 ? (float) acc : 0f;
                    w += 9;
                }
            }
        }
    }
    /**
     * Samples the window at native size, reflecting coordinates outside the frame so a window past
     * the edge still reads real pixels.
     */
    private static final E3Planes nativePlanes(E3Image image, Window box) {
        int side = box.getSide();
        float[] y = new float[side * side];
        float[] u = new float[side * side];
        float[] v = new float[side * side];
        // column index map into the captured frame, mirrored at the edges
        int[] xs = new int[side];
        for (int i = 0; i < side; i++) xs[i] = reflect(box.getLeft() + i, image.getWidth());
        for (int oy = 0; oy < side; oy++) {
            int rowBase = image.getWidth() * reflect(box.getTop() + oy, image.getHeight());
            int out = oy * side;
            for (int ox = 0; ox < side; ox++) {
                int rgb = image.rgb(rowBase + xs[ox]);
                int r = rgb >> 16;
                int g = (rgb >> 8) & 255;
                int b = rgb & 255;
                // BT.601 luma in 14-bit fixed point, rounded
                int bt601 = CameraErrorReporter.mulAdd(b, 1868, (g * 9617) + (r * 4899), 8192) >> 14;
                y[out] = bt601;
                // Cb and Cr use BT.601 colour-difference scaling about 128, computed from the
                // rounded luma, and stay unrounded floats.
                u[out] = (float) (128 + (0.564 * (b - bt601)));
                v[out] = (float) (128 + (0.713 * (r - bt601)));
                out++;
            }
        }
        return new E3Planes(y, u, v);
    }
    /**
     * Takes three 256×256 planes as windowPlanes returns; x holds 18 planar 128×128 channels, the
     * stem's 16 followed by Cb and Cr.
     */
    public static final double netScore(E3Net net, E3Planes planes) {
        // stem: Y at 256, Cb/Cr at 128 — all normalised byte-wise, concatenated on channels
        float[] y = new float[SIDE * SIDE];
        for (int i = 0; i < y.length; i++) y[i] = UNIT[toByte(planes.getY()[i])];
        int channels = WIDTHS[0] + 2;
        float[] x = new float[(HALF * HALF) * channels];
        firstConv(y, net.getC1(), WIDTHS[0], x);
        float[][] chromas = {planes.getU(), planes.getV()};
        for (int ch = 0; ch < chromas.length; ch++) {
            float[] plane = chromas[ch];
            int channel = WIDTHS[0] + ch;
            // 2x2 box mean
            for (int y2 = 0; y2 < HALF; y2++) {
                for (int x2 = 0; x2 < HALF; x2++) {
                    // base is the top-left of each 2×2 block in the 256-wide plane; +1, +256 and
                    // +257 are its other three cells.
                    int base = (2 * y2 * 256) + (2 * x2);
                    double mean = (((double) plane[base] + plane[base + 1]) + plane[base + 256] + plane[base + 257]) / 4;
                    x[CameraErrorReporter.mulAdd(y2, 128, channel * 16384, x2)] = UNIT[toByte(mean)];
                }
            }
        }
        int size = HALF;
        float[] h = x;
        // Sides go from 128 to 64, 32, 16 and 8, and channels from 18 to 32, 64, 96 and 128;
        // WIDTHS[k+1] is read, so a net can hold at most four blocks.
        for (int k = 0; k < net.getBlocks().size(); k++) {
            h = depthwise(h, channels, size, net.getBlocks().get(k).getDepthwise());
            size >>= 1;
            h = pointwise(h, channels, size * size, net.getBlocks().get(k).getPointwise(), WIDTHS[k + 1]);
            channels = WIDTHS[k + 1];
        }
        // global average pool, then the linear score, standardised with the net's mu and sd
        int tokens = size * size;
        // With four blocks each channel averages 64 tokens; an sd of zero gives an infinite or NaN
        // result by double arithmetic.
        double score = net.getScoreLayer().getB()[0];
        for (int c = 0; c < channels; c++) {
            double sum = 0;
            for (int t = 0; t < tokens; t++) sum += (double) h[(c * tokens) + t];
            score += (sum / tokens) * net.getScoreLayer().getW()[c];
        }
        return (score - net.getMu()) / net.getSd();
    }
    /**
     * 1×1 convolution with ReLU: reads interleaved input at t*inChannels, takes weights row-major
     * per output at o*inChannels, and writes planar output (o*tokens + t) for depthwise and the
     * final pooling.
     */
    private static final float[] pointwise(float[] x, int inChannels, int tokens, E3Layer layer, int outCh) {
        float[] weight = layer.getW();
        float[] bias = layer.getB();
        float[] out = new float[(tokens * outCh)];
        for (int t = 0; t < tokens; t++) {
            int inBase = t * inChannels;
            for (int o = 0; o < outCh; o++) {
                double acc = (double) bias[o];
                int wBase = o * inChannels;
                for (int i = 0; i < inChannels; i++) acc += (double) weight[wBase + i] * x[inBase + i];
                out[(o * tokens) + t] = acc > 0 ? (float) acc : 0f;
            }
        }
        return out;
    }
    /** Rounds to the nearest integer, ties to even. */
    public static final double pyRound(double value) {
        // Examples: 2.5 gives 2, 3.5 gives 4, and -0.5 has floor -1, whose remainder by 2 is -1,
        // so it gives 0.
        double fl = Math.floor(value);
        double frac = value - fl;
        if (frac != 0.5) return frac > 0.5 ? fl + 1 : fl;
        // frac == 0.5 exactly: ties go to the even neighbour, like Python's round()
        return fl % 2.0 == 0 ? fl : fl + 1;
    }
    /** Mirrors an out-of-range index back into [0, size), without repeating the edge. */
    private static final int reflect(int index, int size) {
        // Without this case, size 1 would bounce index 1 to -1 and back forever.
        if (size == 1) return 0;
        int p = index;
        while (p < 0 || p >= size) p = p < 0 ? -p : (2 * size) - 2 - p;
        return p;
    }
    private static final float[] resize(float[] plane, int inSize) {
        // A 256 window returns the same array, not a copy; larger ones are area-averaged and
        // smaller ones upsampled bilinearly.
        if (inSize == 256) return plane;
        return inSize > 256 ? resizeArea(plane, inSize, 256) : resizeLinear(plane, inSize, 256);
    }
    private static final float[] resizeArea(float[] src, int inN, int outN) {
        // One tap table serves both passes because the plane is square; temp holds inN rows of
        // outN columns between the passes.
        AreaTaps[] taps = areaTable(inN, outN);
        float[] temp = new float[inN * outN];
        float[] out = new float[outN * outN];
        // horizontal pass, then vertical
        for (int y = 0; y < inN; y++) {
            for (int ox = 0; ox < outN; ox++) {
                AreaTaps tap = taps[ox];
                double acc = 0;
                for (int k = 0; k < tap.getWeights().length; k++) {
                    acc += (double) tap.getWeights()[k] * src[(y * inN) + tap.getStart() + k];
                }
                temp[(y * outN) + ox] = (float) acc;
            }
        }
        for (int oy = 0; oy < outN; oy++) {
            AreaTaps tap = taps[oy];
            for (int ox = 0; ox < outN; ox++) {
                double acc = 0;
                for (int k = 0; k < tap.getWeights().length; k++) {
                    acc += (double) tap.getWeights()[k] * temp[((tap.getStart() + k) * outN) + ox];
                }
                out[(oy * outN) + ox] = (float) acc;
            }
        }
        return out;
    }
    /** Bilinear resize with half-pixel centres and border clamp. */
    private static final float[] resizeLinear(float[] src, int inN, int outN) {
        float[] out = new float[outN * outN];
        double scale = ((double) inN) / outN;
        int[] axisLo = new int[outN];
        int[] axisHi = new int[outN];
        float[] axisFrac = new float[outN];
        for (int i = 0; i < outN; i++) {
            // For inN=128, outN=256: i=0 gives -0.25, clamped to 0; i=1 gives 0.25; i=255 gives
            // 127.25, clamped to 127 with fraction 0 so axisHi stays in range.
            double coord = ((i + 0.5) * scale) - 0.5;
            if (coord < 0.0) coord = 0.0;
            double lo = Math.floor(coord);
            if (lo >= inN - 1) {
                lo = inN - 1;
                coord = lo;
            }
            axisLo[i] = (int) lo;
            axisHi[i] = Math.min(((int) lo) + 1, inN - 1);
            axisFrac[i] = (float) (coord - lo);
        }
        for (int oy = 0; oy < outN; oy++) {
            int rowLo = axisLo[oy] * inN;
            int rowHi = axisHi[oy] * inN;
            double wy = axisFrac[oy];
            for (int ox = 0; ox < outN; ox++) {
                double wx = axisFrac[ox];
                int xl = axisLo[ox];
                int xh = axisHi[ox];
                double top = (src[rowLo + xl] * (1.0 - wx)) + (src[rowLo + xh] * wx);
                double bottom = (src[rowHi + xl] * (1.0 - wx)) + (src[rowHi + xh] * wx);
                out[(oy * outN) + ox] = (float) ((top * (1.0 - wy)) + (bottom * wy));
            }
        }
        return out;
    }
    /** Clamps to [0, 255] and rounds the way JavaScript's Math.round does. */
    private static final int toByte(double value) {
        if (value < 0) return 0;
        if (value > 255) return 255;
        return (int) JsMathKt.jsRound(value);
    }
    /** The inference window for a frame, in original pixel coordinates. */
    private static final Window windowGeometry(int width, int height) {
        // For 720×1280, aspect is 560/1280 = 0.4375, so the portrait ratio gives a 496.8 box
        // centred at (360, 595.2); times 1.3 the side is 645.84, so left is 37, top 272 and side
        // 646. The window can run past the frame; nativePlanes reflects those pixels.
        double aspect = ((double) Math.abs(width - height)) / Math.max(width, height);
        double faceRatio = aspect < 0.1 ? WINDOW_SQUARE : height > width ? WINDOW_PORTRAIT : WINDOW_LANDSCAPE;
        double boxSize = faceRatio * Math.min(width, height);
        double left0 = (width * 0.5) - (boxSize / 2);
        double top0 = (height * WINDOW_CENTRE_Y) - (boxSize / 2);
        double right0 = (width * 0.5) + (boxSize / 2);
        double bottom0 = (height * WINDOW_CENTRE_Y) + (boxSize / 2);
        double side = Math.max(right0 - left0, bottom0 - top0) * CROP_SCALE;
        int left = (int) pyRound(((left0 + right0) / 2) - (side / 2));
        int top = (int) pyRound(((top0 + bottom0) / 2) - (side / 2));
        return new Window(left, top, (int) Math.max(2, pyRound(side)));
    }
    /**
     * Public entry producing the planes netScore takes; the window depends only on the frame's
     * width and height.
     */
    public static final E3Planes windowPlanes(E3Image image) {
        Window box = windowGeometry(image.getWidth(), image.getHeight());
        E3Planes planes = nativePlanes(image, box);
        return new E3Planes(
                resize(planes.getY(), box.getSide()),
                resize(planes.getU(), box.getSide()),
                resize(planes.getV(), box.getSide())
        );
    }

    static {
        // For example, UNIT[0] is -0.5, UNIT[51] is -0.3 and UNIT[255] is 0.5.
        for (int i = 0; i < 256; i++) UNIT[i] = (float) ((((double) i) / 255.0) - 0.5);
    }
}
