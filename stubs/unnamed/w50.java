// Stands for androidx.camera.camera2.interop.Camera2Interop.Extender (the builder it adds Camera2
// options to).
package unnamed;

import androidx.camera.core.ExtendableBuilder;

public final class w50 {
    public ExtendableBuilder a;
}
