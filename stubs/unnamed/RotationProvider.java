// Stands for androidx.camera.view.RotationProvider: the orientation listener and the listeners of
// the current rotation.
package unnamed;

import android.view.OrientationEventListener;

import java.util.HashMap;
import java.util.Map;

public class RotationProvider {
    public final Object lock = new Object();
    public OrientationEventListener orientationListener;
    public final Map<Object, Object> listeners = new HashMap<>();
    public int rotation = -1;
}
