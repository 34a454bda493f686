// Stands for a Kotlin lambda class (kotlin.jvm.functions.Function1): the detection loop's frame tick, frameTimeNanos -> Unit.
package unnamed;

import me.didit.sdk.features.face.detection.FaceDetectionLoop;

public final class FrameTask implements ActionsHolder {
    private final FaceDetectionLoop loop;
    private final int generation;

    public FrameTask(FaceDetectionLoop loop, int generation) {
        this.loop = loop;
        this.generation = generation;
    }

    @Override
    public Object invoke(Object frameTimeNanos) {
        return FaceDetectionLoop.runScheduledFrame(loop, generation, ((Number) frameTimeNanos).longValue());
    }
}
