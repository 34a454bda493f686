// Stands for androidx.arch.core.util.Function (CameraX's future transform), merged by R8 with
// other one-method interfaces; implementers that transform nothing are never asked to.
package unnamed;

public interface FutureCallback {
    default ResultData apply(Object input) {
        throw new UnsupportedOperationException("not a transform");
    }
}
