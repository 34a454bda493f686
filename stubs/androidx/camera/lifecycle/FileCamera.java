// Part of the CameraX stand-in (CameraX is not served here): a camera whose frames are image files.
// The files come from the system property "didit.camera.frames" (one image, or a folder whose
// images are shown in name order, over and over; "didit.camera.frames.front" for the front
// camera, else the same); "didit.camera.zoom" = "min,max" sets the zoom range (default 1,4).
// While open it shows one frame every 33 ms to each bound use case.
package androidx.camera.lifecycle;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class FileCamera implements CameraInternal, CameraInfoInternal, CameraControl {
    /**
     * Frames come at a fixed pace of about 30 a second on this class's own daemon thread, whatever
     * the use cases ask for, whereas a CameraX camera's frame rate depends on the device and its
     * settings.
     */
    private static final long FRAME_INTERVAL_MS = 33;

    private final String id;
    private final int lensFacing;
    private final List<UseCase> useCases = new CopyOnWriteArrayList<>();
    private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>();
    private final MutableLiveData<CameraState> cameraState =
        new MutableLiveData<>(CameraState.create(CameraState.Type.CLOSED));
    private final float minZoom;
    private final float maxZoom;
    private volatile Thread streaming;
    private volatile Bitmap latestFrame;
    private volatile File latestFile;

    FileCamera(String id, int lensFacing) {
        this.id = id;
        this.lensFacing = lensFacing;
        float[] range = zoomRange();
        minZoom = range[0];
        maxZoom = range[1];
        zoomState.setValue(new Zoom(1f, minZoom, maxZoom));
    }

    void attach(UseCase useCase) {
        if (!useCases.contains(useCase)) useCases.add(useCase);
        useCase.bindToCamera(this);
    }

    void detach(UseCase useCase) {
        useCases.remove(useCase);
        useCase.unbindFromCamera(this);
    }

    void detachAll() {
        for (UseCase useCase : useCases) detach(useCase);
    }

    boolean isBound(UseCase useCase) {
        return useCases.contains(useCase);
    }

    boolean hasUseCases() {
        return !useCases.isEmpty();
    }

    synchronized void open() {
        if (streaming != null) return;
        // The state jumps straight from CLOSED to OPEN and back, skipping the PENDING_OPEN,
        // OPENING and CLOSING states a CameraX camera reports.
        postState(CameraState.Type.OPEN);
        Thread thread = new Thread(this::stream, "stand-in camera " + id);
        thread.setDaemon(true);
        streaming = thread;
        thread.start();
    }

    synchronized void close() {
        Thread thread = streaming;
        if (thread == null) return;
        streaming = null;
        thread.interrupt();
        postState(CameraState.Type.CLOSED);
    }

    private void stream() {
        List<File> files = frameFiles();
        int index = 0;
        while (streaming == Thread.currentThread() && !files.isEmpty()) {
            File file = files.get(index++ % files.size());
            Bitmap frame = decode(file);
            if (frame != null) {
                latestFile = file;
                latestFrame = frame;
                long timestampNs = System.nanoTime();
                for (UseCase useCase : useCases) useCase.onCameraFrame(frame, timestampNs);
            }
            try {
                Thread.sleep(FRAME_INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private List<File> frameFiles() {
        String path = System.getProperty(lensFacing == CameraSelector.LENS_FACING_FRONT
            ? "didit.camera.frames.front" : "didit.camera.frames");
        if (path == null) path = System.getProperty("didit.camera.frames");
        if (path == null || path.isEmpty()) return new ArrayList<>();
        File source = new File(path);
        File[] listed = source.isDirectory() ? source.listFiles(File::isFile) : new File[] {source};
        List<File> files = new ArrayList<>(listed == null ? new ArrayList<>() : Arrays.asList(listed));
        files.sort(null);
        return files;
    }

    private static Bitmap decode(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    private static float[] zoomRange() {
        String[] parts = System.getProperty("didit.camera.zoom", "1,4").split(",");
        return new float[] {Float.parseFloat(parts[0].trim()), Float.parseFloat(parts[1].trim())};
    }

    private void postState(CameraState.Type type) {
        CameraState state = CameraState.create(type);
        if (Looper.myLooper() == Looper.getMainLooper()) cameraState.setValue(state);
        else new Handler(Looper.getMainLooper()).post(() -> cameraState.setValue(state));
    }

    // ── CameraInternal ──

    @Override
    public Bitmap latestFrame() {
        Bitmap frame = latestFrame;
        if (frame != null) return frame;
        List<File> files = frameFiles();
        if (files.isEmpty()) return null;
        latestFile = files.get(0);
        return decode(files.get(0));
    }

    @Override
    public File latestFrameFile() {
        return latestFrame() != null ? latestFile : null;
    }

    @Override public CameraInfoInternal getCameraInfoInternal() { return this; }
    @Override public CameraControl getCameraControl() { return this; }
    @Override public CameraInfo getCameraInfo() { return this; }

    // ── CameraInfo ──

    @Override public String getCameraId() { return id; }
    @Override public int getLensFacing() { return lensFacing; }
    // The back camera has a torch, the front one none.
    @Override public boolean hasFlashUnit() { return lensFacing == CameraSelector.LENS_FACING_BACK; }
    @Override public LiveData<ZoomState> getZoomState() { return zoomState; }
    @Override public LiveData<CameraState> getCameraState() { return cameraState; }

    // ── CameraControl ──

    @Override
    public ListenableFuture<Void> enableTorch(boolean torch) {
        ResolvableFuture<Void> future = ResolvableFuture.create();
        if (!hasFlashUnit()) future.setException(new IllegalStateException("No flash unit"));
        else if (streaming == null) future.setException(new IllegalStateException("Camera is not active."));
        else future.set(null);
        return future;
    }

    @Override
    public ListenableFuture<Void> setZoomRatio(float ratio) {
        ResolvableFuture<Void> future = ResolvableFuture.create();
        if (ratio < minZoom || ratio > maxZoom) {
            future.setException(new IllegalArgumentException(
                "Requested zoomRatio " + ratio + " is not within valid range [" + minZoom + " , " + maxZoom + "]"));
            return future;
        }
        Zoom zoom = new Zoom(ratio, minZoom, maxZoom);
        if (Looper.myLooper() == Looper.getMainLooper()) zoomState.setValue(zoom);
        else zoomState.postValue(zoom);
        future.set(null);
        return future;
    }

    private static final class Zoom implements ZoomState {
        private final float ratio;
        private final float min;
        private final float max;

        Zoom(float ratio, float min, float max) {
            this.ratio = ratio;
            this.min = min;
            this.max = max;
        }

        @Override public float getZoomRatio() { return ratio; }
        @Override public float getMaxZoomRatio() { return max; }
        @Override public float getMinZoomRatio() { return min; }
        /**
         * Linear zoom is a straight proportion of the ratio here (range 1 to 4, ratio 2 gives
         * 1/3), whereas CameraX derives it from the cropped width, so the two differ between the
         * ends of the range.
         */
        @Override public float getLinearZoom() { return max == min ? 0f : (ratio - min) / (max - min); }
    }
}
