// Stands for an R8-merged holder of two values (CameraX's camera request: its state and capture
// configs, in CallbackHolder2 kind 3).
package unnamed;

public final class StateBundle {
    public Object state;
    public Object items;

    public StateBundle(byte kind) {
    }
}
