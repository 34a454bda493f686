// Stands for the SDK's compiler-made Runnable that runs VideoSegmentRecorder's audio loop.
package unnamed;

import android.media.AudioRecord;
import android.media.MediaCodec;

import me.didit.sdk.core.ml.VideoSegmentRecorder;

public final class AudioLoopTask implements Runnable {
    private final VideoSegmentRecorder recorder;
    private final AudioRecord record;
    private final MediaCodec codec;
    private final int bufferSize;

    public AudioLoopTask(VideoSegmentRecorder recorder, AudioRecord record, MediaCodec codec, int bufferSize) {
        this.recorder = recorder;
        this.record = record;
        this.codec = codec;
        this.bufferSize = bufferSize;
    }

    @Override
    public void run() {
        VideoSegmentRecorder.startAudioLoop(recorder, record, codec, bufferSize);
    }
}
