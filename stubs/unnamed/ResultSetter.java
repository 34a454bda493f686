// Stands for the method reference completer::set as a Consumer (CameraX's TextureViewImplementation hands it to SurfaceRequest.provideSurface).
package unnamed;

import androidx.core.util.Consumer;

public final class ResultSetter implements Consumer<Object> {
    private final Completer completer;

    public ResultSetter(Completer completer) {
        this.completer = completer;
    }

    @Override
    public void accept(Object result) {
        completer.set(result);
    }
}
