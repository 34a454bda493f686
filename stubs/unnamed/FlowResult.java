// Stands for Play services' Fido2 PendingIntent result: the pending intent, or a fallback error.
package unnamed;

import android.app.PendingIntent;

public final class FlowResult {
    public final PendingIntent pendingIntent;
    public final FallbackEntry fallbackEntry;

    public FlowResult(PendingIntent pendingIntent, FallbackEntry fallbackEntry) {
        this.pendingIntent = pendingIntent;
        this.fallbackEntry = fallbackEntry;
    }
}
