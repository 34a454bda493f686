// Stands for the request a TimeProvider answers: its mode.
package unnamed;

public final class VisibilityRequest {
    public final int mode;

    public VisibilityRequest(int mode) {
        this.mode = mode;
    }
}
