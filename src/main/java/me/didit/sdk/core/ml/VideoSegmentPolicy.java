package me.didit.sdk.core.ml;

import unnamed.BinaryFunction;
import unnamed.ErrorCode;

/**
 * Encoder geometry policy for upload segments: either the raw frame geometry
 * or the geometry aligned to 16-pixel boundaries.
 */
public final class VideoSegmentPolicy {

    private VideoSegmentPolicy() {}

    public static final VideoSegmentPolicy INSTANCE = new VideoSegmentPolicy();

    public static final int $stable = 0;

    /**
     * Choose the width/height pair encoded in each raw video segment.
     *
     * @param rawWidth frame width before encoder alignment.
     * @param rawHeight frame height before encoder alignment.
     * @param useUnalignedGeometry whether the raw geometry should be used when accepted.
     * @param encoderGeometryAccepted checks whether the encoder accepts the raw geometry;
     * consulted only when [useUnalignedGeometry] is true.
     */
    public ErrorCode encoderSize(
        int rawWidth,
        int rawHeight,
        boolean useUnalignedGeometry,
        BinaryFunction encoderGeometryAccepted
    ) {
        // The callback runs only when useUnalignedGeometry is true. It must return a Boolean,
        // because null fails on unboxing. If the callback rejects the size, the aligned geometry
        // is used.
        if (useUnalignedGeometry && (Boolean) encoderGeometryAccepted.invoke(rawWidth, rawHeight)) {
            return new ErrorCode(rawWidth, rawHeight);
        }
        return new ErrorCode(alignTo16(rawWidth), alignTo16(rawHeight));
    }

    // Rounds up to the next multiple of 16.
    private int alignTo16(int value) {
        // 1080 becomes 1088, 720 stays 720 and 0 stays 0. The mask also clears the sign bit, so
        // the result is never negative.
        return (value + 15) & 0x7FFFFFF0;
    }
}
