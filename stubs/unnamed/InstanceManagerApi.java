// Stands for webview_flutter_android's PigeonInternalInstanceManager API: its messenger and its
// lazily made codec.
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public class InstanceManagerApi {
    public static final Lazy<PigeonCodec> codec = LazyKt.lazy(PigeonCodec::new);
    public final BinaryMessenger binaryMessenger;

    public InstanceManagerApi(BinaryMessenger binaryMessenger) {
        this.binaryMessenger = binaryMessenger;
    }
}
