// Stands for the SDK's compiler-made two-argument lambda group; kind 14 asks the video encoder
// whether it takes a frame size.
package unnamed;

import android.media.MediaCodecInfo;

import me.didit.sdk.core.ml.VideoSegmentRecorder;

public final class CapabilityChecker implements BinaryFunction {
    private final Object captured;
    private final byte id;

    public CapabilityChecker(Object captured, byte id) {
        this.captured = captured;
        this.id = id;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (id) {
            case 14:
                return VideoSegmentRecorder.isSizeSupported((MediaCodecInfo.VideoCapabilities) captured,
                        (Integer) first, (Integer) second);
            default:
                throw new IllegalStateException("CapabilityChecker kind " + id);
        }
    }
}
