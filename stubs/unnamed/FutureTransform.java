// Stands for CameraX's AsyncFunction (camera-core's futures utilities; CameraX is not served): a
// transform of an input into a future.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureTransform {
    ListenableFuture apply(Object input) throws Exception;
}
