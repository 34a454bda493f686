// Stands for androidx.camera.core.ExtendableBuilder (CameraX, not served here): a use case builder
// whose options others (Camera2Interop.Extender) can add to.
package androidx.camera.core;

import androidx.camera.core.impl.MutableOptionsBundle;

public interface ExtendableBuilder {
    MutableOptionsBundle getMutableConfig();

    /** getMutableConfig under the name FaceStreamSession calls. */
    default MutableOptionsBundle g() {
        return getMutableConfig();
    }
}
