// Stands for androidx.camera.core.ImageAnalysis (CameraX, not served here): each camera frame goes
// to the analyzer as an RGBA_8888 image; with STRATEGY_KEEP_ONLY_LATEST a frame that comes while
// the previous image is still open is dropped, with STRATEGY_BLOCK_PRODUCER the camera waits.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import androidx.camera.core.impl.MutableOptionsBundle;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;
    public static final int OUTPUT_IMAGE_FORMAT_YUV_420_888 = 1;
    public static final int OUTPUT_IMAGE_FORMAT_RGBA_8888 = 2;

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private final int backpressureStrategy;
    private final int outputImageFormat;
    private final Semaphore open = new Semaphore(1);
    private volatile Executor executor;
    private volatile Analyzer analyzer;

    ImageAnalysis(int backpressureStrategy, int outputImageFormat) {
        this.backpressureStrategy = backpressureStrategy;
        this.outputImageFormat = outputImageFormat;
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public void clearAnalyzer() {
        analyzer = null;
        executor = null;
    }

    @Override
    public void onCameraFrame(Bitmap frame, long timestampNs) {
        final Analyzer target = analyzer;
        Executor runner = executor;
        if (target == null || runner == null) return;
        // Unlike CameraX, whose STRATEGY_KEEP_ONLY_LATEST holds the newest frame and hands it over
        // once the open image closes, a frame that arrives here while the image is open is lost.
        if (backpressureStrategy == STRATEGY_BLOCK_PRODUCER) {
            open.acquireUninterruptibly();
        } else if (!open.tryAcquire()) {
            return;
        }
        if (outputImageFormat != OUTPUT_IMAGE_FORMAT_RGBA_8888) {
            // Only RGBA frames are made from image files.
            open.release();
            throw new UnsupportedOperationException("stand-in camera gives RGBA_8888 frames only");
        }
        ByteBuffer pixels = ByteBuffer.allocateDirect(frame.getByteCount());
        frame.copyPixelsToBuffer(pixels);
        pixels.rewind();
        final ImageProxy image = new BufferImageProxy(PixelFormat.RGBA_8888, frame.getWidth(), frame.getHeight(),
            pixels, frame.getWidth() * 4, 4, timestampNs, getViewPortCropRect(), open::release);
        try {
            runner.execute(() -> target.analyze(image));
        } catch (RuntimeException e) {
            // A shut-down executor takes no more frames.
            image.close();
        }
    }

    public static final class Builder implements ExtendableBuilder {
        private int backpressureStrategy = STRATEGY_KEEP_ONLY_LATEST;
        private int outputImageFormat = OUTPUT_IMAGE_FORMAT_YUV_420_888;

        public Builder setBackpressureStrategy(int strategy) {
            backpressureStrategy = strategy;
            return this;
        }

        public Builder setOutputImageFormat(int format) {
            outputImageFormat = format;
            return this;
        }

        /**
         * build ignores everything set through getMutableConfig, such as a resolution selector,
         * which the CameraX builder applies to the use case.
         */
        public ImageAnalysis build() {
            return new ImageAnalysis(backpressureStrategy, outputImageFormat);
        }

        private final MutableOptionsBundle options = MutableOptionsBundle.create();

        @Override
        public MutableOptionsBundle getMutableConfig() {
            return options;
        }

        /** The options under the name FaceStreamSession reads. */
        public MutableOptionsBundle getA() {
            return options;
        }
    }
}
