// Stands for firebase-messaging's ProxyNotificationInitializer.setEnableProxyNotification runnable
// (kind 0): on API 29+ it makes Play services the app's notification delegate (or clears it),
// records that it ran and completes the task.
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class DelegationTask implements Runnable {
    private final Context context;
    private final TaskCompletionSource<Void> completion;
    private final boolean enabled;

    public DelegationTask(byte kind, Context context, TaskCompletionSource<Void> completion, boolean enabled) {
        this.context = context;
        this.completion = completion;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        try {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (enabled) {
                manager.setNotificationDelegate("com.google.android.gms");
            } else if ("com.google.android.gms".equals(manager.getNotificationDelegate())) {
                manager.setNotificationDelegate(null);
            }
            ProxyNotificationPreferences.getPreferences(context).edit().putBoolean("proxy_notification_initialized", true).apply();
        } finally {
            completion.trySetResult(null);
        }
    }
}
