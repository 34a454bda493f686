// Stands for CameraX's FutureCallback (androidx.camera.core.impl.utils.futures.FutureCallback).
package unnamed;

public interface FutureListener {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
