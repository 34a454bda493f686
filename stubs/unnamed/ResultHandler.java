// Stands for androidx.camera.core.Preview.SurfaceProvider, merged by R8 with a Function1; each
// implementer takes only the calls of its own kind.
package unnamed;

public interface ResultHandler {
    default void setupSurface(SurfaceRequest request) {
        throw new UnsupportedOperationException("not a surface provider");
    }

    default Object invoke(Object value) {
        throw new UnsupportedOperationException("not a function");
    }
}
