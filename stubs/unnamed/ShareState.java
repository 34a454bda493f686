// Stands for share_plus's SharePlusPendingIntent state: whether the share finished and the
// pending result.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class ShareState {
    public final AtomicBoolean finished = new AtomicBoolean(false);
    public PluginResult pendingResult;
}
