package me.didit.sdk.autodetection.tinydetect.face;

import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.Inflater;

import unnamed.Checks;
import unnamed.FailedResult;
import unnamed.Guards;
import unnamed.Producer;
import unnamed.ResultSupport;

/** Unpacks the packed face model. */
public final class FaceModelPack {
    public static final int $stable = 0;

    private static final int HEADER_BYTES = 16;

    public static final FaceModelPack INSTANCE = new FaceModelPack();

    private FaceModelPack() {
    }

    /**
     * Unpacks the model supplied by {@code packed}; if that fails for any reason,
     * the bytes supplied by {@code fallback} are returned instead.
     */
    public final byte[] resolve(
            final Producer packed,
            final Producer fallback) {
        Object checked;
        try {
            // Any throwable from the producer or from unpack ends up in the failed branch, so a
            // bad pack never escapes as an exception.
            checked = unpack((byte[]) packed.invoke());
        } catch (final Throwable failure) {
            checked = new FailedResult(failure);
        }
        // Fallback is invoked outside the try, so a failure while producing the fallback bytes
        // propagates to the caller.
        return (byte[]) (ResultSupport.exceptionOf(checked) != null ? (byte[]) fallback.invoke() : checked);
    }

    /**
     * Restore the original model bytes from {@code pack}.
     *
     * Header: {@code jitLen}, {@code total}, {@code crc32} as little-endian int32s at bytes 4, 8 and 12.
     * The deflated payload holds [ raw prefix of jitLen bytes | even-length body split into
     * its second bytes followed by its first bytes | odd tail byte ]; interleaving the two
     * halves again yields the original model. Truncated, altered, or wrong-length data fails,
     * and so does a checksum mismatch.
     */
    public final byte[] unpack(final byte[] pack) {
        // All three header fields are read from the first 16 bytes, so a shorter array cannot be
        // parsed. Bytes 0 to 3 are not read here.
        if (pack.length < HEADER_BYTES) {
            Guards.reject("packed face model is truncated");
            return null;
        }
        final java.nio.ByteBuffer header =
                java.nio.ByteBuffer.wrap(pack, 0, HEADER_BYTES)
                        .order(java.nio.ByteOrder.LITTLE_ENDIAN);
        final int jitLen = header.getInt(4);
        final int total = header.getInt(8);
        // Masked to an unsigned value so it compares correctly with CRC32.getValue(), which lies
        // in 0 to 2^32-1.
        final long crc32 = (long) header.getInt(12) & 0xFFFFFFFFL;
        // Rejecting these keeps bodyLen non-negative and every array size and copy length valid.
        if (total < 0 || jitLen < 0 || jitLen > total) {
            Guards.reject("packed face model has an invalid header");
            return null;
        }

        final byte[] staged = inflateRaw(pack, total);
        final int bodyLen = total - jitLen;
        // Worked example: total 11 and jitLen 4 give bodyLen 7, evenLen 6 and halfBody 3.
        // restored[4..9] becomes staged 7,4,8,5,9,6, and restored[10] takes staged[10].
        final int evenLen = bodyLen & ~1;
        final int halfBody = evenLen >> 1;
        final byte[] restored = new byte[total];
        System.arraycopy(staged, 0, restored, 0, jitLen);
        for (int i = 0; i < halfBody; i++) {
            final int out = jitLen + (i * 2);
            restored[out] = staged[jitLen + halfBody + i];
            restored[out + 1] = staged[jitLen + i];
        }
        // Copies the single odd tail byte, or nothing when bodyLen is even.
        System.arraycopy(staged, jitLen + evenLen, restored, jitLen + evenLen, bodyLen - evenLen);

        final CRC32 checksum = new CRC32();
        checksum.update(restored);
        // The checksum covers the whole restored model, including the raw prefix and the tail.
        if (checksum.getValue() != crc32) {
            Checks.fail("packed face model failed its checksum");
            return null;
        }
        return restored;
    }

    /** Inflate the raw-deflate payload into exactly {@code expected} bytes; truncation or trailing data throws. */
    private final byte[] inflateRaw(final byte[] pack, final int expected) {
        // Passing true selects raw deflate, with no zlib header or trailer around the payload.
        final Inflater inflater = new Inflater(true);
        try {
            // The copy carries one extra zero byte, which raw inflation needs after the payload.
            inflater.setInput(Arrays.copyOf(pack, pack.length + 1), HEADER_BYTES, pack.length - HEADER_BYTES + 1);
            final byte[] out = new byte[expected];
            int filled = 0;
            // The loop stops early only when a call produces no bytes and the inflater cannot make
            // progress. A short result is then caught by the check below.
            while (filled < expected) {
                final int n = inflater.inflate(out, filled, expected - filled);
                if (n == 0 && (inflater.finished() || inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                filled += n;
            }
            // A byte produced past expected means the stream is longer than the header claims. Not
            // finished means the stream is cut short.
            if (filled != expected || inflater.inflate(new byte[1]) != 0 || !inflater.finished()) {
                throw new IllegalStateException("packed face model failed its checksum");
            }
            return out;
        } catch (final java.util.zip.DataFormatException e) {
            // DataFormatException is checked, so it is rethrown unchecked. resolve still catches
            // it and switches to the fallback.
            throw rethrow(e);
        } finally {
            // Frees the inflater's native memory on every path, including after a throw.
            inflater.end();
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased, so the checked exception is thrown unchanged. The return type
        // exists only so callers can write "throw rethrow(e)".
        throw (T) thrown;
    }
}
