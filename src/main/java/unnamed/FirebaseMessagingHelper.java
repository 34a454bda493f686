/*
 * Holds two static helpers: a hash-keyed lookup over a HashedArray with sorted hashes, and a
 * one-time step that reads the app's notification delegation flag from manifest metadata and hands
 * it to a DelegationTask.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

public abstract class FirebaseMessagingHelper {
    /**
     * Binary-searches the hashes, then scans the run of equal hashes forward, then backward, for
     * an equal key. Example: hashes [3, 5, 5, 8], hash 5, key absent: the forward scan stops at
     * end 3, the backward scan finds nothing, and ~3, which is -4, is returned.
     */
    public static final int indexOf(HashedArray array, Object key, int hash) {
        int size = array.size;
        // An empty array gives -1, which is ~0, insertion at the front.
        if (size == 0) {
            return -1;
        }
        int index;
        try {
            index = ContainerSearch.binarySearch(size, hash, array.hashes);
        } catch (IndexOutOfBoundsException e) {
            EnterManuallyClick.onLookupFailure();
            // After the failure hook runs, 0 is returned, which reads like a found index.
            return 0;
        }
        // A negative search result is returned as is as the not-found encoding.
        if (index < 0 || BitmapIdentityChecker.areEqual(key, array.items[index])) {
            return index;
        }
        int end;
        for (end = index + 1; end < size && array.hashes[end] == hash; end++) {
            if (BitmapIdentityChecker.areEqual(key, array.items[end])) {
                return end;
            }
        }
        index--;
        for (; index >= 0 && array.hashes[index] == hash; index--) {
            if (BitmapIdentityChecker.areEqual(key, array.items[index])) {
                return index;
            }
        }
        // Not found: encode the insertion point.
        return ~end;
    }

    public static void initializeProxyNotification(Context context) {
        // Runs only while the preference flag is false; nothing in this method sets it.
        if (!ProxyNotificationPreferences.getPreferences(context).getBoolean("proxy_notification_initialized", false)) {
            boolean delegationEnabled;
            try {
                Context applicationContext = context.getApplicationContext();
                PackageManager packageManager = applicationContext.getPackageManager();
                if (packageManager != null) {
                    // 128 is PackageManager.GET_META_DATA, which makes metaData get filled in.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext.getPackageName(), 128);
                    if (applicationInfo != null) {
                        BaseBundle metaData = applicationInfo.metaData;
                        if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                            delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                        } else {
                            // Delegation defaults to true whenever the key, the metadata, the
                            // application info or the package manager is missing, or the package
                            // is not found.
                            delegationEnabled = true;
                        }
                    } else {
                        delegationEnabled = true;
                    }
                } else {
                    delegationEnabled = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                delegationEnabled = true;
            }
            // On API 29 and above the DelegationTask runs synchronously on the calling thread;
            // below that a completed task is created and dropped.
            if (Build.VERSION.SDK_INT >= 29) {
                com.google.android.gms.tasks.TaskCompletionSource resultCallback = new com.google.android.gms.tasks.TaskCompletionSource();
                new DelegationTask((byte) 0, context, resultCallback, delegationEnabled).run();
            } else {
                TaskUtils.completed(null);
            }
        }
    }
}
