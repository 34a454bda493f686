// Stands for androidx.camera.lifecycle.ProcessCameraProvider (CameraX, not served here): one back
// camera ("0") and one front camera ("1"), each made of image files (see FileCamera). Use cases
// bound to a lifecycle get frames while it is at least STARTED; a destroyed lifecycle unbinds them.
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Rect;
import android.util.Rational;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.core.UseCaseGroup;
import androidx.camera.core.ViewPort;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ProcessCameraProvider {
    private static ProcessCameraProvider instance;

    private final List<FileCamera> cameras = Arrays.asList(
        new FileCamera("0", CameraSelector.LENS_FACING_BACK),
        new FileCamera("1", CameraSelector.LENS_FACING_FRONT));
    private final Map<LifecycleOwner, FileCamera> bound = new HashMap<>();
    private final Set<LifecycleOwner> observed = new HashSet<>();

    private ProcessCameraProvider() {
    }

    /**
     * The future is already resolved when returned and the context is ignored, whereas CameraX's
     * future may complete only after its initialisation ends.
     */
    public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        if (instance == null) instance = new ProcessCameraProvider();
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(instance);
        return future;
    }

    public List<CameraInfo> getAvailableCameraInfos() {
        return new ArrayList<>(cameras);
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCaseGroup group) {
        return bind(owner, selector, group.getViewPort(), group.getUseCases());
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        return bind(owner, selector, null, Arrays.asList(useCases));
    }

    private Camera bind(LifecycleOwner owner, CameraSelector selector, ViewPort viewPort, List<UseCase> useCases) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create use case mediator with destroyed lifecycle.");
        }
        List<CameraInfo> matching = selector.filter(getAvailableCameraInfos());
        if (matching.isEmpty()) {
            throw new IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case");
        }
        FileCamera camera = (FileCamera) matching.get(0);
        FileCamera previous = bound.get(owner);
        if (previous != null && previous != camera) {
            throw new IllegalStateException("A lifecycle owner can use only one camera at a time");
        }
        // Only use cases held by the other camera are rejected: a use case bound to this same
        // camera through another owner passes here, while CameraX rejects a use case already bound
        // to a different lifecycle.
        for (FileCamera other : cameras) {
            for (UseCase useCase : useCases) {
                if (other != camera && other.isBound(useCase)) {
                    throw new IllegalStateException("Use case " + useCase + " already bound to a different lifecycle.");
                }
            }
        }
        for (UseCase useCase : useCases) {
            useCase.setViewPortCropRect(viewPort == null ? null : cropFor(camera, viewPort.getAspectRatio()));
            camera.attach(useCase);
        }
        bound.put(owner, camera);
        if (observed.add(owner)) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                FileCamera current = bound.get(source);
                if (event == Lifecycle.Event.ON_DESTROY) observed.remove(source);
                if (current == null) return;
                if (event == Lifecycle.Event.ON_START) current.open();
                else if (event == Lifecycle.Event.ON_STOP) current.close();
                else if (event == Lifecycle.Event.ON_DESTROY) release(source, current);
            });
        }
        if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) camera.open();
        return camera;
    }

    /** The centred part of the camera's frame with the view port's aspect ratio. */
    private static Rect cropFor(FileCamera camera, Rational aspect) {
        // Only the aspect ratio is used, so the view port's scale type, rotation and layout
        // direction, which CameraX applies, are ignored; with no readable frame file the crop is
        // null.
        android.graphics.Bitmap frame = camera.latestFrame();
        if (frame == null || aspect == null || aspect.floatValue() <= 0f) return null;
        int w = frame.getWidth();
        int h = frame.getHeight();
        float ratio = aspect.floatValue();
        if ((float) w / h > ratio) {
            int cw = Math.round(h * ratio);
            return new Rect((w - cw) / 2, 0, (w - cw) / 2 + cw, h);
        }
        int ch = Math.round(w / ratio);
        return new Rect(0, (h - ch) / 2, w, (h - ch) / 2 + ch);
    }

    private void release(LifecycleOwner owner, FileCamera camera) {
        if (bound.remove(owner) == null) return;
        camera.close();
        camera.detachAll();
    }

    public void unbind(UseCase... useCases) {
        for (FileCamera camera : cameras) {
            for (UseCase useCase : useCases) camera.detach(useCase);
            if (!camera.hasUseCases()) camera.close();
        }
    }

    public void unbindAll() {
        for (FileCamera camera : cameras) {
            camera.close();
            camera.detachAll();
        }
        bound.clear();
    }
}
