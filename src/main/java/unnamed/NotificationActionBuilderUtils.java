/*
 * Sets the emphasis hint or the style hint of a notification action builder to zero.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationActionBuilderUtils {
    public static final void resetEmphasisHint(Notification.Action.Builder builder) {
        builder.setEmphasisHint(0);
    }

    public static final void resetStyleHint(Notification.Action.Builder builder) {
        builder.setStyleHint(0);
    }
}
