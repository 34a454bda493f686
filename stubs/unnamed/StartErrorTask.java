// Stands for the SDK's compiler-made Runnable lambda group; kind 16 hands VideoSegmentRecorder's
// start error to its callback.
package unnamed;

import me.didit.sdk.core.ml.VideoSegmentRecorder;

public final class StartErrorTask implements Runnable {
    private final Object first;
    private final Object second;
    private final byte id;

    public StartErrorTask(Object first, Object second, byte id) {
        this.first = first;
        this.second = second;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 16:
                VideoSegmentRecorder.deliverStartError((ActionsHolder) first, (Throwable) second);
                return;
            default:
                throw new IllegalStateException("StartErrorTask kind " + id);
        }
    }
}
