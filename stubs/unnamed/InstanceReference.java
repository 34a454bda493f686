// Stands for webview_flutter_android's identifier-carrying weak reference.
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class InstanceReference extends WeakReference<Object> {
    public final long identifier;

    public InstanceReference(Object referent, ReferenceQueue<Object> queue, long identifier) {
        super(referent, queue);
        this.identifier = identifier;
    }
}
