// Stands for CameraX's surface processor node input as it reads its processor.
package unnamed;

public final class OutputRegistration {
    public final Object sink;

    public OutputRegistration(Object sink) {
        this.sink = sink;
    }
}
