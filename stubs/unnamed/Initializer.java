// Stands for the SDK's compiler-made lazy-initializer lambda group; kind 2 is VideoSegmentRecorder's
// main-thread Handler.
package unnamed;

import kotlin.jvm.functions.Function0;

import me.didit.sdk.core.ml.VideoSegmentRecorder;

public final class Initializer implements Function0<Object> {
    private final byte id;

    public Initializer(byte id) {
        this.id = id;
    }

    @Override
    public Object invoke() {
        switch (id) {
            case 2:
                return VideoSegmentRecorder.newMainHandler();
            default:
                throw new IllegalStateException("Initializer kind " + id);
        }
    }
}
