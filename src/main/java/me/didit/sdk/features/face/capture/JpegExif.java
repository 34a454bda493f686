package me.didit.sdk.features.face.capture;

import java.util.Map;
import java.util.Set;

import unnamed.BitmapIdentityChecker;
import unnamed.ErrorCode;
import unnamed.LongHolder;
import unnamed.MapFactory;
import unnamed.SetFactory;

/**
 * Captured-photo EXIF. Finds the Exif `APP1` TIFF block of a JPEG and reads a small
 * 0th/Exif-IFD tag subset from it.
 */
public final class JpegExif {

    public static final JpegExif INSTANCE = new JpegExif();

    // Only this many leading bytes of the image are scanned.
    private static final int SCAN_BYTES = 256 * 1024;

    private static final int TAG_MAKE = 0x010F;
    private static final int TAG_MODEL = 0x0110;
    private static final int TAG_ORIENTATION = 0x0112;
    private static final int TAG_EXIF_IFD = 0x8769;
    private static final int TAG_EXPOSURE_TIME = 0x829A;
    private static final int TAG_ISO = 0x8827;
    private static final int TAG_DATETIME_ORIGINAL = 0x9003;
    private static final int TAG_EXPOSURE_BIAS = 0x9204;
    private static final int TAG_FLASH = 0x9209;
    private static final int TAG_PIXEL_X = 0xA002;
    private static final int TAG_PIXEL_Y = 0xA003;

    // TIFF field-type byte widths.
    private static final Map<Integer, Integer> TYPE_SIZE = MapFactory.mapOf(
        new ErrorCode(1, 1), new ErrorCode(2, 1), new ErrorCode(3, 2), new ErrorCode(4, 4),
        new ErrorCode(5, 8), new ErrorCode(7, 1), new ErrorCode(9, 4), new ErrorCode(10, 8)
    );

    // `" "`, NBSP, tab, LF, VT, FF, CR — the trimmed latin1 padding bytes ([readAscii]).
    private static final Set<Integer> JS_TRIMMED_LATIN1 =
        SetFactory.of(9, 10, 11, 12, 13, 32, 160);

    // Returns null when no Exif block is found.
    public final Map<String, Object> read(byte[] bytes) {
        // Only the first SCAN_BYTES are visible. An Exif block or IFD value past 256 KiB reads as
        // absent, or as a JsRangeError. A 1 MB image gives a view of byteLength 262144.
        return parse(new DataView(bytes, (int) Math.min(bytes.length, SCAN_BYTES)));
    }

    // The EXIF orientation tag, or 1 when it is absent or unreadable.
    public final int orientation(byte[] bytes) {
        Integer orientation;
        try {
            // read can throw JsRangeError on a malformed entry. Catching Throwable here turns any
            // such failure into the default.
            Map<String, Object> exif = read(bytes);
            Object value = exif != null ? exif.get("orientation") : null;
            Number number = value instanceof Number ? (Number) value : null;
            orientation = number != null ? number.intValue() : null;
        } catch (Throwable e) {
            orientation = null;
        }
        // 1 is the EXIF "normal" orientation, so callers always get a usable value.
        return orientation != null ? orientation : 1;
    }

    // A tiny DataView over the byte slice: offset-bounded byte/int reads that throw a JS
    // `RangeError` and little/big-endian multi-byte reads.
    public static final class DataView {
        private final byte[] bytes;
        private final int byteLength;

        public DataView(byte[] bytes, int byteLength) {
            this.bytes = bytes;
            this.byteLength = byteLength;
        }

        public int getByteLength() {
            return this.byteLength;
        }

        private void check(long offset, int width) {
            // The sum is taken in long, so offsets up to the full u32 range cannot overflow the
            // check.
            if ((offset < 0L) || (offset + width > byteLength)) {
                throw new JsRangeError();
            }
        }

        public int u8(long o) {
            this.check(o, 1);
            return this.bytes[(int)o] & 0xFF;
        }

        public int u16(long offset, boolean le) {
            this.check(offset, 2);
            int b0 = this.u8(offset);
            int b1 = this.u8(offset + 1);
            // Bytes 0x12 0x34 give 0x3412 little-endian and 0x1234 big-endian.
            return le ? b1 << 8 | b0 : b0 << 8 | b1;
        }

        public int s32(long offset, boolean le) {
            this.check(offset, 4);
            int[] b = new int[4];
            for(int i = 0; i < 4; i += 1) {
                b[i] = this.u8(offset + i);
            }
            // The result is a signed int. Bytes FF FF FF FF give -1, and u32 turns that into
            // 4294967295.
            int n = le ? ((b[0] | b[1] << 8) | b[2] << 16) | b[3] << 24 : ((b[0] << 24 | b[1] << 16) | b[2] << 8) | b[3];
            return n;
        }

        public long u32(long offset, boolean le) {
            return this.s32(offset, le) & 0xFFFFFFFFL;
        }
    }

    // JS `RangeError: …` for a DataView offset off the end.
    public static final class JsRangeError extends RuntimeException {
        public JsRangeError() { super("Offset is outside the bounds of the DataView"); }
        @Override public String toString() { return "RangeError: " + getMessage(); }
    }

    // Locate the TIFF header inside a JPEG's Exif APP1 segment by walking its marker
    // stream; -1 when there is none.
    private long findTiffOffset(DataView v) {
        if (v.getByteLength() < 4) return -1;
        // 0xFFD8 is the JPEG SOI marker, which must be the first two bytes.
        if (v.u16(0, false) != 0xFFD8) return -1; // not a JPEG

        // Walk the markers for an APP1 `Exif` one → TIFF starts after its 6-byte `Exif\0\0` header.
        long offset = 2;
        // Four bytes are needed here: the marker plus its 2-byte length.
        while (offset + 4 <= v.getByteLength()) {
            int marker = v.u16(offset, false);
            // EOI or SOS ends the walk.
            if (marker == 0xFFD9 /*EOI*/ || marker == 0xFFDA /*SOS*/) return -1;
            // The length counts its own 2 bytes but not the marker. A marker at 2 with length 16
            // puts the next marker at 20.
            int segment_length = v.u16(offset + 2, false);
            if (marker == 0xFFE1 && BitmapIdentityChecker.areEqual(readAscii(v, offset + 4, 4), "Exif")) {
                // Only "Exif" is compared. The TIFF header is taken to start 10 bytes past the
                // marker: 2 length bytes, 4 "Exif" bytes, then 2 padding bytes.
                return offset + 4 + 6;

            }
            // An APP segment declaring fewer than 2 length bytes is impossible;
            // report absence rather than spin in place.
            if (segment_length < 2) return -1;
            offset += 2 + segment_length;
        }
        return -1;
    }

    private Map<String, Object> parse(DataView v) {
        long tiff_offset = findTiffOffset(v);
        if (tiff_offset < 0) return null;
        // The TIFF header is 8 bytes: byte order, magic 42 and the first IFD offset.
        if (tiff_offset + 8 > (long) v.getByteLength()) return null; // TIFF header truncated

        long bom = v.u16(tiff_offset, false);
        // Only "II" selects little-endian. Any other byte-order mark, including "MM", is read
        // big-endian.
        boolean le = bom == 0x4949;
        int magic = v.u16(tiff_offset + 2, le);
        // In the wrong byte order the magic would read 0x2A00, so this also rejects an
        // unrecognised byte-order mark.
        if (magic != 0x2A) return null; // not parseable TIFF

        // The linked map fixes key order and keeps every key present. A key stays null when its
        // tag is missing or unreadable.
        Map<String, Object> result = MapFactory.linkedMapOf(
            new ErrorCode("exposureTimeS", null), new ErrorCode("iso", null),
            new ErrorCode("exposureBiasEv", null), new ErrorCode("flash", null),
            new ErrorCode("orientation", null), new ErrorCode("make", null),
            new ErrorCode("model", null), new ErrorCode("datetimeOriginal", null),
            new ErrorCode("pixelX", null), new ErrorCode("pixelY", null)
        );

        LongHolder exif_ifd_offset = new LongHolder();
        // The -1 sentinel, like a zero pointer, fails the > 0 test, so the Exif-IFD pass is
        // skipped.
        exif_ifd_offset.value = -1;

        // All IFD offsets are relative to the TIFF header start, not to the file.
        long first_ifd = v.u32(tiff_offset + 4, le);
        // This pass must run first, because it is the one that finds the Exif-IFD pointer.
        parseIfd(tiff_offset, v, le, result, exif_ifd_offset, first_ifd, /*collectExif=*/false);
        if (exif_ifd_offset.value > 0) {
            parseIfd(tiff_offset, v, le, result, exif_ifd_offset, exif_ifd_offset.value, true);
        }
        return result;
    }

    // Read one 12-byte-entry IFD. Pass 0 (`collectExif`=false) collects the 0th-IFD
    // make/model/orientation and the Exif-IFD pointer; pass 1 (`collectExif`=true)
    // collects the Exif-IFD parameters.
    private static void parseIfd(long tiffOffset, DataView v, boolean le,
                                 Map<String, Object> result,
                                 LongHolder exifIfdOffset, long ifdOffset, boolean collectExif) {
        long entry = tiffOffset + ifdOffset;
        if (entry + 2 > (long) v.getByteLength()) return;
        // The entry count is u16, so it can be up to 65535. The loop stops at the first entry
        // running past the view.
        int n = v.u16(entry, le);
        for (int i = 0; i < n; i++) {
            // Each entry is 12 bytes: tag, type, count, then value-or-offset. With the IFD at 100,
            // entry 1 starts at 114.
            long e = entry + 2 + i * 12L;
            if (e + 12 > (long) v.getByteLength()) return;
            int tag = v.u16(e, le);
            int type = v.u16(e + 2, le);
            long count = v.u32(e + 4, le);
            // Unknown types count as 1 byte wide. A RATIONAL with count 1 is 8 bytes, so its value
            // lies out of line.
            long size = (long) count * ((Integer) TYPE_SIZE.get(type) != null ? (Integer) TYPE_SIZE.get(type) : 1);
            // Values of 4 bytes or fewer sit inline in the entry's last 4 bytes. Larger ones lie
            // at a TIFF-relative offset.
            long value_offset = (size > 4) ? tiffOffset + v.u32(e + 8, le) : e + 8;
            // At most 8 bytes are checked, enough for one rational. Text reads stop at the view
            // end on their own. A failing entry is skipped, not the whole IFD.
            if (value_offset + Math.min(size, 8) > (long) v.getByteLength()) continue;

            if (!collectExif) {
                // A repeated tag overwrites the earlier value.
                if (tag == TAG_MAKE) result.put("make", INSTANCE.readAscii(v, value_offset, count));
                else if (tag == TAG_MODEL) result.put("model", INSTANCE.readAscii(v, value_offset, count));
                else if (tag == TAG_ORIENTATION) result.put("orientation", readInteger(type, v, value_offset, le));
                else if (tag == TAG_EXIF_IFD) exifIfdOffset.value = v.u32(value_offset, le);
            } else {
                if (tag == TAG_EXPOSURE_TIME) result.put("exposureTimeS", readRational(type, v, value_offset, le));
                else if (tag == TAG_ISO) result.put("iso", readInteger(type, v, value_offset, le));
                else if (tag == TAG_EXPOSURE_BIAS) result.put("exposureBiasEv", readRational(type, v, value_offset, le));
                else if (tag == TAG_FLASH) result.put("flash", readInteger(type, v, value_offset, le));
                else if (tag == TAG_DATETIME_ORIGINAL) result.put("datetimeOriginal", INSTANCE.readAscii(v, value_offset, count));
                else if (tag == TAG_PIXEL_X) result.put("pixelX", readInteger(type, v, value_offset, le));
                else if (tag == TAG_PIXEL_Y) result.put("pixelY", readInteger(type, v, value_offset, le));
            }
        }
    }

    // SHORT (3) / LONG (4) single-value read; null for any other type.
    private static Long readInteger(int type, DataView v, long valueOffset, boolean le) {
        switch (type) {
            // Only the first value of a multi-count field is returned.
            case 3 -> { return (long) v.u16(valueOffset, le); }
            case 4 -> { return v.u32(valueOffset, le); }
            default -> { return null; }
        }
    }

    // RATIONAL (5, u32/u32) / SRATIONAL (10, s32/s32) → numerator / denominator; null
    // on a non-rational type or a zero denominator.
    private static Double readRational(int type, DataView v, long valueOffset, boolean le) {
        if (type != 5 && type != 10) return null;
        // Widening to double avoids integer division. SRATIONAL keeps its sign. 1/125 gives 0.008.
        double n = (double) (type == 10 ? (double) v.s32(valueOffset, le) : (double) v.u32(valueOffset, le));
        double d = (double) (type == 10 ? (double) v.s32(valueOffset + 4, le) : (double) v.u32(valueOffset + 4, le));
        // A zero denominator yields null rather than Infinity or NaN.
        return d == 0 ? null : n / d;
    }

    // Latin-1 chars from bytes up to the first NUL, trimmed of padding whitespace.
    private String readAscii(DataView v, long offset, long count) {
        StringBuilder s = new StringBuilder();
        for (long i = 0; i < count; i++) {
            long b = offset + i;
            // count may exceed the remaining bytes; reading stops at the view end instead of
            // throwing.
            if (b >= (long) v.getByteLength()) break;
            int code = v.u8(b);
            if (code == 0) break;
            // Each byte maps to the char with the same code 0–255, i.e. Latin-1.
            s.append((char) code);
        }
        return trimWs(s.toString());
    }

    // JS `String.trim()` on the latin1 padding bytes ([JS_TRIMMED_LATIN1]).
    private String trimWs(String s) {
        // Only the ends are trimmed; inner whitespace is kept.
        int start = 0, end = s.length();
        while (start < end && JS_TRIMMED_LATIN1.contains((int) s.charAt(start))) start++;
        while (end > start && JS_TRIMMED_LATIN1.contains((int) s.charAt(end - 1))) end--;
        return s.substring(start, end);
    }

}
