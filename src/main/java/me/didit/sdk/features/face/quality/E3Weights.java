/*
 * Decodes a weights file into one E3Net per stored net. parse checks the header, reads a mean and
 * standard deviation per net, inflates a payload of half-precision values stored as a plane of
 * high bytes followed by a plane of low bytes, and converts them to floats. loadNet then slices
 * each net's share into layers in the order netScore uses them. VALUES_PER_NET, computed once from
 * E3ModelKt.WIDTHS, fixes both the inflated size and each net's share.
 */
package me.didit.sdk.features.face.quality;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.Inflater;

import unnamed.ArrayOps;
import unnamed.Bounds;
import unnamed.CameraErrorReporter;
import unnamed.CollectionOps;
import unnamed.Cursor;
import unnamed.EnterManuallyClick;
import unnamed.IntClamper;
import unnamed.IntProgression;
import unnamed.ListOps;
import unnamed.ProgressionIterator;

/**
 * Reads DE3W weights and turns them back into the scoring networks.
 */
public final class E3Weights {
    public static final E3Weights INSTANCE = new E3Weights();
    private static final byte[] MAGIC = new byte[]{68, 69, 51, 87};
    private static final int VERSION = 1;
    private static final int VALUES_PER_NET;
    private E3Weights() {
    }

    static {
        // Counts the floats loadNet takes per net: the stem's 9*16 weights plus 16 biases make
        // WIDTHS[0]*10, each block adds 9*inCh+inCh for depthwise and inCh*width+width for
        // pointwise, and the score layer adds the last width plus one bias.
        int total = E3ModelKt.WIDTHS[0] * 10;
        for (int block : ListOps.drop(ArrayOps.getIndices(E3ModelKt.WIDTHS), 1)) {
            int inCh = block == 1 ? E3ModelKt.WIDTHS[0] + 2 : E3ModelKt.WIDTHS[block - 1];
            total = CameraErrorReporter.mulAdd(inCh + 1, E3ModelKt.WIDTHS[block], inCh * 10, total);
        }
        if (E3ModelKt.WIDTHS.length == 0) EnterManuallyClick.failEmpty("Array is empty.");
        VALUES_PER_NET = total + E3ModelKt.WIDTHS[E3ModelKt.WIDTHS.length - 1] + 1;
    }

    private final float halfToFloat(int bits) {
        // Decodes an IEEE 754 half: 0x3C00 has exponent 15 and fraction 0, giving 1.0; exponent 0
        // gives subnormals scaled by 2^-14, and exponent 31 gives infinity or NaN.
        double sign = (bits & 32768) != 0 ? -1.0 : 1.0;
        int exp = (bits >> 10) & 31;
        int frac = bits & 1023;
        return (float) (exp != 0 ? exp != 31 ? sign * Math.scalb(1.0 + (frac / 1024.0), exp - 15) : frac != 0 ? Double.NaN : sign * Double.POSITIVE_INFINITY : sign * Math.scalb(frac / 1024.0, -14));
    }

    private final byte[] inflate(byte[] data, int offset, int expected) {
        try {
            Inflater inflater = new Inflater();
            try {
                inflater.setInput(data, offset, data.length - offset);
                // One spare byte lets an overlong stream be caught: if it gets written, written
                // exceeds expected and the check below fails.
                byte[] out = new byte[expected + 1];
                int written = 0;
                while (!inflater.finished() && written < out.length) {
                    int n = inflater.inflate(out, written, out.length - written);
                    // Stops instead of spinning when input runs out or a preset dictionary is
                    // requested; the check below then rejects the result.
                    if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break;
                    written += n;
                }
                // The stream must end at exactly expected bytes with no input left after it.
                if (inflater.finished() && written == expected && inflater.getRemaining() == 0) {
                    return Arrays.copyOf(out, expected);
                }
                throw new IllegalArgumentException("weights stream is truncated or too long");
            } finally {
                // Releases the Inflater's native resources on every path.
                inflater.end();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private final E3Net loadNet(double mu, double sd, float[] values) {
        Cursor cursor = new Cursor();
        // The cursor is shared, so layers come out in stored order: stem, then each block's
        // depthwise and pointwise layers (Java evaluates the constructor arguments left to right),
        // then the score layer, each as weights followed by biases.
        E3Layer c1 = loadLayer(values, cursor, 9, E3ModelKt.WIDTHS[0]);

        IntProgression blockIndices = IntClamper.range(1, E3ModelKt.WIDTHS.length);
        ArrayList<E3Block> blocks = new ArrayList<>(CollectionOps.sizeOrDefault(blockIndices));
        ProgressionIterator indices = (ProgressionIterator) blockIndices.iterator();
        while (indices.hasNext) {
            int k = indices.nextInt();
            int inCh = k == 1 ? E3ModelKt.WIDTHS[0] + 2 : E3ModelKt.WIDTHS[k - 1];
            E3Block block = new E3Block(
                    loadLayer(values, cursor, 9, inCh),
                    loadLayer(values, cursor, inCh, E3ModelKt.WIDTHS[k])
            );
            blocks.add(block);
        }
        if (E3ModelKt.WIDTHS.length == 0) {
            EnterManuallyClick.failEmpty("Array is empty.");
            return null;
        }
        E3Layer score = loadLayer(values, cursor, E3ModelKt.WIDTHS[E3ModelKt.WIDTHS.length - 1], 1);
        return new E3Net(mu, sd, c1, blocks, score);
    }

    private static final E3Layer loadLayer(float[] values, Cursor cursor, int fanIn, int fanOut) {
        return new E3Layer(takeFloats(values, cursor, fanIn * fanOut), takeFloats(values, cursor, fanOut));
    }

    private static final float[] takeFloats(float[] values, Cursor cursor, int count) {
        int start = cursor.offset;
        int end = start + count;
        Bounds.checkRangeEnd(end, values.length);
        float[] piece = Arrays.copyOfRange(values, start, end);
        cursor.offset += count;
        return piece;
    }

    public final List<E3Net> parse(byte[] data) {
        ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // Layout: four magic bytes, a version byte, a net count at byte 5, then per net 16 bytes
        // of little-endian doubles (mean, then standard deviation) from offset 6, then the
        // compressed payload.
        if (data.length <= 6 || !Arrays.equals(ArrayOps.copyOfRange(data, 0, 4), MAGIC) || data[4] != VERSION) {
            EnterManuallyClick.fail("not a DE3W v1 weights file");
            return null;
        }
        // The count is unsigned, from 1 to 255; with 2 nets the moments fill bytes 6 to 37 and the
        // payload starts at 38.
        int count = data[5] & 255;
        if (count <= 0) {
            EnterManuallyClick.fail("no nets");
            return null;
        }
        double[] moments = new double[2 * count];
        for (int i = 0; i < moments.length; i++) moments[i] = buf.getDouble(6 + (i * 8));
        byte[] payload = inflate(data, 6 + (count * 16), 2 * count * VALUES_PER_NET);
        // the high bytes of all values come first, then all the low bytes
        int each = count * VALUES_PER_NET;
        float[] values = new float[each];
        for (int i = 0; i < values.length; i++) {
            values[i] = halfToFloat(((payload[i] & 255) << 8) | (payload[each + i] & 255));
        }
        List<E3Net> nets = new ArrayList<>(count);
        for (int n = 0; n < count; n++) {
            double mu = moments[2 * n];
            double sd = moments[(2 * n) + 1];
            // Net n takes values from n*VALUES_PER_NET up to the next multiple.
            int end = (n + 1) * VALUES_PER_NET;
            Bounds.checkRangeEnd(end, each);
            nets.add(loadNet(
                    mu,
                    sd,
                    Arrays.copyOfRange(values, n * VALUES_PER_NET, end)
            ));
        }
        return nets;
    }

    // Lets the Inflater's checked exception pass through undeclared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
