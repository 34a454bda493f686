// Stands for CameraX's DynamicRange as DefaultSurfaceProcessor reads a request's: whether it is 10-bit HDR, which the camera gives as YUV.
package unnamed;

public final class DynamicRangeInfo {
    /** Standard dynamic range, the default of a request. */
    public static final DynamicRangeInfo SDR = new DynamicRangeInfo(false);

    private final boolean tenBit;

    public DynamicRangeInfo(boolean tenBit) {
        this.tenBit = tenBit;
    }

    public boolean supportsYuv() {
        return tenBit;
    }
}
