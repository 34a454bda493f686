// Stands for CameraX's supported-size sorter callback, merged by R8 with other one-method
// interfaces; each implementer takes only the calls of its own kind.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface FutureResolver {
    default List buildFrames(int requestedFps, ArrayList sizes) {
        throw new UnsupportedOperationException("not a size sorter");
    }

    default void onComplete() {
        throw new UnsupportedOperationException("not a completion callback");
    }
}
