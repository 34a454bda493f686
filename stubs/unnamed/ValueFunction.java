// Stands for androidx.arch.core.util.Function with a Void result (CameraX's provider setup).
package unnamed;

public interface ValueFunction {
    Object applyVoid(Object input);
}
