// Stands for webview_flutter_android's PigeonInstanceManager: weak and strong instances by
// identifier, the queue of collected references and the periodic release.
package unnamed;

import android.os.Handler;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.WeakHashMap;

public class PigeonInstanceManager {
    public boolean stopped;
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public final WeakHashMap<Object, Long> weakReferencesToIdentifiers = new WeakHashMap<>();
    public final HashMap<Long, Object> weakInstances = new HashMap<>();
    public final HashMap<Long, Object> strongInstances = new HashMap<>();
    public FinalizationListener finalizationListener;
    public Handler handler;
    public Runnable releaseRunnable;
    public long cleanupIntervalMillis = 3000L;
}
